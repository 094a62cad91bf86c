/*
 * Reads one string from the app's private "data" SharedPreferences and returns it to JavaScript
 * through a promise. React Native sees this as the "GlobalDataModule" native module.
 */
package com.peldevo.mall.rn.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class RNGlobalDataModule extends ReactContextBaseJavaModule {

    RNGlobalDataModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "GlobalDataModule";
    }

    @ReactMethod
    public void getGlobalData(String key,Promise promise){
        // The "data" file is the application's, so it is read without an activity.
        SharedPreferences sharedPreferences = getReactApplicationContext().getSharedPreferences("data", Context.MODE_PRIVATE);
        // A key that is not stored resolves with the empty-string default rather than null.
        promise.resolve(sharedPreferences.getString(key,""));
    }

}
