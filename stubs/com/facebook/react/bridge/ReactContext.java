// Stand-in for React Native's ReactContext: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.facebook.react.modules.core.DeviceEventManagerModule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the native modules by name and the current activity. With no JS to take them, events sent
 * through RCTDeviceEventEmitter are logged under that tag as "name payload".
 */
public class ReactContext extends ContextWrapper {
    private final Map<String, NativeModule> mNativeModules = new HashMap<>();
    private final DeviceEventManagerModule.RCTDeviceEventEmitter mDeviceEventEmitter =
            (eventName, data) -> Log.i("RCTDeviceEventEmitter", eventName + " " + data);
    private Activity mCurrentActivity;

    public ReactContext(Context base) {
        super(base);
    }

    /**
     * RCTDeviceEventEmitter is the only JS module here.
     */
    public <T extends JavaScriptModule> T getJSModule(Class<T> jsInterface) {
        if (jsInterface != DeviceEventManagerModule.RCTDeviceEventEmitter.class) {
            throw new IllegalArgumentException("No JS module " + jsInterface.getName());
        }
        return jsInterface.cast(mDeviceEventEmitter);
    }

    public Activity getCurrentActivity() {
        return mCurrentActivity;
    }

    /**
     * Null when no module has that name.
     */
    public NativeModule getNativeModule(String moduleName) {
        return mNativeModules.get(moduleName);
    }

    /**
     * The stand-in's own: ReactInstanceManager hands over the modules its packages created. A later
     * module with the same name replaces the earlier one.
     */
    public void registerNativeModules(List<NativeModule> modules) {
        for (NativeModule module : modules) {
            mNativeModules.put(module.getName(), module);
        }
    }

    public void onHostResume(Activity activity) {
        mCurrentActivity = activity;
    }

    public void onHostDestroy() {
        mCurrentActivity = null;
    }
}
