// Stand-in for React Native's ReactRootView: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Shows a placeholder text naming the app and its pageName prop, e.g. "RNApp: Home", or the app
 * alone when there is no pageName.
 */
public class ReactRootView extends FrameLayout {
    private ReactInstanceManager mReactInstanceManager;
    private String mJSModuleName;
    private Bundle mAppProperties;
    private TextView mPlaceholder;

    public ReactRootView(Context context) {
        super(context);
    }

    /**
     * As in React Native, a root view is started once until it is unmounted; a second start throws.
     */
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        if (mReactInstanceManager != null) {
            throw new IllegalStateException("This root view is already attached to a ReactInstanceManager");
        }
        mReactInstanceManager = reactInstanceManager;
        reactInstanceManager.attachRootView(this);
        reactInstanceManager.createReactContextIfNeeded();
        mJSModuleName = moduleName;
        mAppProperties = initialProperties;
        if (mPlaceholder == null) {
            mPlaceholder = new TextView(getContext());
            mPlaceholder.setGravity(Gravity.CENTER);
            addView(mPlaceholder, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        updatePlaceholder();
    }

    /**
     * Before a start the properties are only kept, and the start replaces them.
     */
    public void setAppProperties(Bundle appProperties) {
        mAppProperties = appProperties;
        if (mPlaceholder != null) {
            updatePlaceholder();
        }
    }

    public Bundle getAppProperties() {
        return mAppProperties;
    }

    /**
     * Detaches from the instance manager and removes the placeholder. A later start shows a new one.
     */
    public void unmountReactApplication() {
        if (mReactInstanceManager != null) {
            mReactInstanceManager.detachRootView(this);
            mReactInstanceManager = null;
        }
        if (mPlaceholder != null) {
            removeView(mPlaceholder);
            mPlaceholder = null;
        }
        mJSModuleName = null;
    }

    private void updatePlaceholder() {
        String pageName = mAppProperties == null ? null : mAppProperties.getString("pageName");
        mPlaceholder.setText(pageName == null ? mJSModuleName : mJSModuleName + ": " + pageName);
    }
}
