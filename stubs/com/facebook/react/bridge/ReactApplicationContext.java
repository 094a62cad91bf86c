// Stand-in for React Native's ReactApplicationContext: react-android needs native libraries that no JVM loads; see README.
package com.facebook.react.bridge;

import android.content.Context;

public class ReactApplicationContext extends ReactContext {

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }
}
