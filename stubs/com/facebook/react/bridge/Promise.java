// Stand-in for React Native's Promise: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

public interface Promise {

    void resolve(Object value);
}
