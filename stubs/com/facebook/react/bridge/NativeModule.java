// Stand-in for React Native's NativeModule: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();
}
