/*
 * Provides one shared Thyi instance whose OkHttp client adds device and app details as query
 * parameters to every request it sends. The instance is created eagerly when the class loads. The
 * constructor rebuilds Thyi's client with an interceptor and stores it back, so callers should
 * obtain thyi through inst().
 */
package com.peldevo.mall.ds;

import android.os.Build;

import com.peldevo.mall.rn.container.AppContext;
import com.peldevo.mall.utils.DeviceUtils;
import com.th.thyi.Thyi;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class Ds {
    private static Ds _instance = new Ds();
    public Thyi thyi;

    private Ds() {
        thyi = new Thyi();

        Interceptor deviceParamsInterceptor = chain -> {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            builder.url(request.url().newBuilder()
                    .addQueryParameter("deviceId", android.os.Build.BOARD)
                    .addQueryParameter("deviceName", DeviceUtils.getDeviceNameSync())
                    .addQueryParameter("netType", "0.0.0.0".equals(DeviceUtils.getIpAddressSync()) ? "蜂窝网络" : "WIFI")
                    .addQueryParameter("brand", android.os.Build.BRAND)
                    .addQueryParameter("model", android.os.Build.MODEL)
                    .addQueryParameter("systemName", "Android")
                    .addQueryParameter("systemVersion", android.os.Build.VERSION.RELEASE)
                    .addQueryParameter("uniqueId", DeviceUtils.getUniqueIdSync())
                    .addQueryParameter("version", DeviceUtils.getVersion(AppContext.getInstance()))
                    .build());

            return chain.proceed(builder.build());
        };

        OkHttpClient.Builder clientBuilder = thyi.getOkhttp().newBuilder();
        // Index 0 puts this interceptor ahead of any application interceptors already on the
        // client, so those see the URL with the parameters added.
        clientBuilder.interceptors().add(0, deviceParamsInterceptor);
        thyi.setOkhttp(clientBuilder.build());
    }

    public static Ds inst() {
        return _instance;
    }
}
