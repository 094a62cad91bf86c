// Stand-in for React Native's PermissionListener: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.modules.core;

public interface PermissionListener {

    boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
