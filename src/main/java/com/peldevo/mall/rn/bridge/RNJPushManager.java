/*
 * Exposes AppContext's registration ID to JavaScript under the module name "RNJPushManager". The
 * value goes back through a callback rather than a promise.
 */
package com.peldevo.mall.rn.bridge;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.peldevo.mall.rn.container.AppContext;

public class RNJPushManager extends ReactContextBaseJavaModule {

    RNJPushManager(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "RNJPushManager";
    }

    // 获取极光id
    @ReactMethod
    public void getRegistrationID(Callback callback) {
        // The callback runs once per call with whatever AppContext.getRegistrationID returns at
        // that moment.
        callback.invoke(AppContext.getRegistrationID());
    }

}
