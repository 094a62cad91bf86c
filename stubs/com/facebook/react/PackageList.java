// Stand-in for React Native's autolinked PackageList: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react;

import android.app.Application;

import java.util.ArrayList;

/**
 * No package is autolinked here, so the list starts empty and the app adds its own.
 */
public class PackageList {

    public PackageList(Application application) {
    }

    /**
     * A new mutable list on every call.
     */
    public ArrayList<ReactPackage> getPackages() {
        return new ArrayList<>();
    }
}
