package com.th.thyi;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.ParserConfig;

import java.io.IOException;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's HTTP helper: requests go through the current OkHttpClient off the main thread, and the
 * JSON body is parsed into the caller's bean and delivered on the main thread.
 */
public class Thyi {
    /**
     * Reflection only, as fastjson does on Android: its ASM deserializers write a field declared
     * as a type variable (FlyBase.result) under the resolved type and fail with NoSuchFieldError.
     */
    private static final ParserConfig PARSER_CONFIG = new ParserConfig();

    static {
        PARSER_CONFIG.setAsmEnable(false);
    }

    private OkHttpClient okhttp = new OkHttpClient();

    public OkHttpClient getOkhttp() {
        return okhttp;
    }

    /**
     * OkHttpClient is immutable, so a rebuilt client must be set back here to take effect.
     */
    public void setOkhttp(OkHttpClient okhttp) {
        this.okhttp = okhttp;
    }

    /**
     * GET of url with params added as query parameters. A non-2xx status or a body that doesn't
     * parse into cls goes to onError.
     */
    public <T> Observable<T> get(String url, Class<T> cls, Map<String, String> params) {
        return Observable.fromCallable(() -> {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                urlBuilder.addQueryParameter(param.getKey(), param.getValue());
            }
            Request request = new Request.Builder().url(urlBuilder.build()).get().build();
            try (Response response = okhttp.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " for " + request.url());
                }
                T bean = JSON.parseObject(response.body().string(), cls, PARSER_CONFIG);
                if (bean == null) {
                    throw new IOException("empty body for " + request.url());
                }
                return bean;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
