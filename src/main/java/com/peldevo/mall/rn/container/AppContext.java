/*
 * Sets up process-wide services when the app process starts and keeps a static handle to the
 * application. onCreate stores the instance first and then runs init, which starts Umeng
 * analytics, Bugly crash reporting, the WeChat API and JPush in that order, and then registers
 * activity callbacks that track the current activity. The JPush registration ID is cached in a
 * static field. getRegistrationID asks JPush again while that cache is still empty.
 */
package com.peldevo.mall.rn.container;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.peldevo.mall.utils.Lg;
import com.peldevo.mall.wxapi.WXPayEntryActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;

public class AppContext extends Application {
    /**
     * Null until onCreate runs, so getInstance and getRegistrationID both see null before then.
     */
    private static AppContext instance;
    /**
     * Stays empty until JPush returns a non-empty ID; after that it is never queried again in this
     * process.
     */
    private static String registrationID;
    /**
     * The most recently started activity. It is set in onActivityStarted and cleared in
     * onActivityDestroyed under the rule noted there.
     */
    public Activity currentActivity;
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    private static final String UMENG_ID = "YOUR_UMENG_APP_KEY";

    public static AppContext getInstance() {
        return instance;
    }

    public static String getRegistrationID() {
        // Retries the lookup only when nothing is cached and the application exists; otherwise it
        // returns whatever is cached, which may be empty or null.
        if (TextUtils.isEmpty(registrationID) && null != instance) {
            instance.initRegistrationIDIfNeed();
        }
        return registrationID;
    }

    public IWXAPI getIWXAPI() {
        return api;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init so that the lifecycle callbacks, which go through getInstance(),
        // reach this object.
        instance = this;
        init();
    }

    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);

        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {

                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }

    private void init() {
        initUmeng();
        initBugly();
        regToWx();
        initJPush();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Lg.i("onActivityCreated with : " + activity.getClass().getName());
            }

            @Override
            public void onActivityStarted(Activity activity) {
                Lg.i("onActivityStarted with : " + activity.getClass().getName());
                // Updated on start rather than on resume, so an activity started on top replaces
                // the previous one here.
                getInstance().currentActivity = activity;
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Lg.i("onActivityResumed with : " + activity.getClass().getName());
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outBundle) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Lg.i("onActivityDestroyed with : " + activity.getClass().getName());
                // Destroying WXPayEntryActivity leaves currentActivity as it is. Destroying any
                // other activity clears it only when that activity is the current one.
                if (!(activity instanceof WXPayEntryActivity) && getInstance().currentActivity == activity) {
                    getInstance().currentActivity = null;
                }
            }
        });
    }

    private void initJPush() {
        // 调试时设置为true
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        JPushInterface.isPushStopped(this);
        // Reads the ID straight after JPush starts; if it is still empty, later getRegistrationID
        // calls try again.
        initRegistrationIDIfNeed();
    }

    private void initRegistrationIDIfNeed() {
        if (TextUtils.isEmpty(registrationID)) {
            registrationID = JPushInterface.getRegistrationID(this);
            Lg.i("registrationID: " + registrationID);
            if (TextUtils.isEmpty(registrationID)) {
                Lg.fe("Why JPush registrationID is empty");
            }
        }
    }

    private void initUmeng() {
        ApplicationInfo applicationInfo = null;
        try {
            // GET_META_DATA is needed for applicationInfo.metaData to be filled in; without the
            // flag it is null.
            applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Turns the checked exception into an unchecked one, so startup stops here.
            throw new IllegalStateException("Why never happen exception happen", e);
        }
        String channel = applicationInfo.metaData.getString("UMENG_CHANNEL");
        // A missing or empty channel falls back to "Umeng", so UMConfigure always gets a non-empty
        // channel.
        if (TextUtils.isEmpty(channel)) {
            Lg.fe("Why channel is empty??");
            channel = "Umeng";
        }
        Lg.i("channel: " + channel);
        UMConfigure.init(this, UMENG_ID, channel, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    private void initBugly() {
        // Passes false for Bugly's debug flag.
        CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, false);
    }
}
