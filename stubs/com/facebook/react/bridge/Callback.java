// Stand-in for React Native's Callback: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

public interface Callback {

    void invoke(Object... args);
}
