// Stand-in for React Native's DefaultHardwareBackBtnHandler: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
