// Stand-in for React Native's ReactInstanceManager: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react;

import android.app.Activity;
import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the packages, the attached root views and, from the first started root view on, one
 * ReactApplicationContext with every package's native modules. No JS runs.
 */
public class ReactInstanceManager {
    private final Application mApplication;
    private final List<ReactPackage> mPackages;
    private Activity mCurrentActivity;
    private DefaultHardwareBackBtnHandler mDefaultBackButtonImpl;
    private ReactApplicationContext mCurrentReactContext;
    private final List<ReactRootView> mAttachedRootViews = new ArrayList<>();

    ReactInstanceManager(Application application, Activity currentActivity, List<ReactPackage> packages) {
        mApplication = application;
        mCurrentActivity = currentActivity;
        mPackages = new ArrayList<>(packages);
    }

    public static ReactInstanceManagerBuilder builder() {
        return new ReactInstanceManagerBuilder();
    }

    /**
     * Null until the first root view starts.
     */
    public ReactContext getCurrentReactContext() {
        return mCurrentReactContext;
    }

    /**
     * Called by ReactRootView.startReactApplication. Only the first call creates the context.
     */
    void createReactContextIfNeeded() {
        if (mCurrentReactContext != null) {
            return;
        }
        ReactApplicationContext reactContext = new ReactApplicationContext(mApplication);
        List<NativeModule> modules = new ArrayList<>();
        for (ReactPackage reactPackage : mPackages) {
            modules.addAll(reactPackage.createNativeModules(reactContext));
        }
        reactContext.registerNativeModules(modules);
        if (mCurrentActivity != null) {
            reactContext.onHostResume(mCurrentActivity);
        }
        mCurrentReactContext = reactContext;
    }

    /**
     * The root views started and not yet unmounted.
     */
    void attachRootView(ReactRootView rootView) {
        mAttachedRootViews.add(rootView);
    }

    void detachRootView(ReactRootView rootView) {
        mAttachedRootViews.remove(rootView);
    }

    /**
     * Nothing runs in JS to pause.
     */
    public void onHostPause(Activity activity) {
    }

    public void onHostResume(Activity activity, DefaultHardwareBackBtnHandler defaultBackButtonImpl) {
        mCurrentActivity = activity;
        mDefaultBackButtonImpl = defaultBackButtonImpl;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostResume(activity);
        }
    }

    /**
     * Only the current activity's destroy counts. Another activity may have resumed already.
     */
    public void onHostDestroy(Activity activity) {
        if (activity != mCurrentActivity) {
            return;
        }
        mCurrentActivity = null;
        mDefaultBackButtonImpl = null;
        if (mCurrentReactContext != null) {
            mCurrentReactContext.onHostDestroy();
        }
    }

    /**
     * No JS takes the press, so it goes to the default handler as when JS leaves it unhandled.
     */
    public void onBackPressed() {
        if (mDefaultBackButtonImpl != null) {
            mDefaultBackButtonImpl.invokeDefaultOnBackPressed();
        }
    }

    /**
     * There is no developer support here.
     */
    public void showDevOptionsDialog() {
    }
}
