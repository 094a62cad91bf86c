// Stand-in for React Native's LifecycleState: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.common;

public enum LifecycleState {
    BEFORE_CREATE,
    BEFORE_RESUME,
    RESUMED,
}
