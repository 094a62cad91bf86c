// Stand-in for the JPush client, which is not served: init registers this install under a
// generated ID kept in the app's SharedPreferences; nothing reaches a network.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.UUID;

public class JPushInterface {
    private static final String TAG = "JPushInterface";
    static final String PREFS = "jpush_stub";
    static final String KEY_REGISTRATION_ID = "registration_id";

    private static boolean debugMode;
    // The application registered by init, and its ID. getRegistrationID answers only for it.
    private static WeakReference<Context> registeredApp;
    private static String registrationID;

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_REGISTRATION_ID, id).commit();
        }
        registeredApp = new WeakReference<>(app);
        registrationID = id;
        if (debugMode) {
            Log.d(TAG, "init, registrationID: " + id);
        }
    }

    public static boolean isPushStopped(Context context) {
        return false;
    }

    /**
     * "" until init has run for this application in this process.
     */
    public static synchronized String getRegistrationID(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return registeredApp != null && registeredApp.get() == app ? registrationID : "";
    }
}
