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
    private String mJSModuleName;
    private Bundle mAppProperties;
    private TextView mPlaceholder;

    public ReactRootView(Context context) {
        super(context);
    }

    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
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

    /**
     * Removes the placeholder. A later start shows a new one.
     */
    public void unmountReactApplication() {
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
