// Stand-in for React Native's DeviceEventManagerModule: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

/**
 * Only its JS module interface is used; ReactContext.getJSModule gives the emitter.
 */
public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
