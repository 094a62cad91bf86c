/*
 * Supplies React Native with the five native bridge modules as one list in a fixed order, each
 * built on the context that React passes in.
 */
package com.peldevo.mall.rn.bridge;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers this package's bridge modules. It lives here because their constructors are
 * package-private.
 */
public class RNPackage implements ReactPackage {

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
        // Each call builds new module objects and keeps none of them, so two calls give two
        // separate sets.
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new RNGlobalDataModule(reactContext));
        modules.add(new RNJPushManager(reactContext));
        modules.add(new RNNavigationModule(reactContext));
        modules.add(new RNPaymentManager(reactContext));
        modules.add(new RNWeChatShareModule(reactContext));
        return modules;
    }
}
