// Stand-in for React Native's Arguments: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

public class Arguments {

    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }
}
