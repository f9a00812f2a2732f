/*
 * Builds the ApiServers service when callers ask for it. The cached service and its base URL are
 * static and shared by all callers.
 */
package com.galbetra.ZhangChengTongBus.interfaces;

import com.galbetra.ZhangChengTongBus.Api.ApiServers;
import com.galbetra.app.bus.interfaces.StaticValues;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 账号与 Wi-Fi 服务（Retrofit）。服务地址每次调用都重新读取，地址变了才重建服务对象。
 * Callbacks of enqueued calls run on the main thread, as the callers (toasts, views) need.
 */
public class ApiManager {

    private static String baseUrl;
    private static ApiServers service;

    /**
     * Synchronized so that concurrent callers share one rebuild and see service and baseUrl
     * together.
     */
    public static synchronized ApiServers getService() {
        // Retrofit needs the trailing slash on a base URL; with server S, a relative path such as
        // login resolves to S/service/login.
        String url = StaticValues.getServer() + "/service/";
        if (service == null || !url.equals(baseUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiServers.class);
            baseUrl = url;
        }
        return service;
    }
}
