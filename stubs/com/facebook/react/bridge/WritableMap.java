// Stand-in for React Native's WritableMap: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

public interface WritableMap {

    void putString(String key, String value);

    void putBoolean(String key, boolean value);
}
