// Stand-in for React Native's JavaScriptModule: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

/**
 * Marks an interface whose calls go to JS.
 */
public interface JavaScriptModule {
}
