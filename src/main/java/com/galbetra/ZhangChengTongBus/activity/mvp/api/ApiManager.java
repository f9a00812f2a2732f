/*
 * Builds the Retrofit client for ApiManagerService against the server address from StaticValues
 * plus "/busapi/", converting JSON with Gson and returning RxJava Observables. Calls go over an
 * OkHttpClient with 60-second connect and read timeouts. The no-argument constructor is private,
 * the public one requires an ApiManagerConstructorTag and delegates to it, and getApi returns
 * whatever instance ApiManagerHolder supplies.
 */
package com.galbetra.ZhangChengTongBus.activity.mvp.api;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import unnamed.ApiManagerConstructorTag;
import unnamed.ApiManagerHolder;

public class ApiManager {
    private ApiManagerService service;

    private ApiManager() {
        // The base URL is read once, when this instance is built, so a later change of server
        // needs a new ApiManager.
        service = new Retrofit.Builder()
                .client(createClient())
                .baseUrl(com.galbetra.app.bus.interfaces.StaticValues.getServer() + "/busapi/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiManagerService.class);
    }

    public ApiManager(ApiManagerConstructorTag tag) {
        this();
    }

    private static OkHttpClient createClient() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // 60 * 1000 ms is 60 seconds for both connecting and reading; the write timeout keeps
        // OkHttp's default.
        return okHttpClient.newBuilder()
                .connectTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(60 * 1000, TimeUnit.MILLISECONDS)
                .build();
    }

    public static ApiManager getApi() {
        return ApiManagerHolder.getApiManager();
    }

    public ApiManagerService getService() {
        return service;
    }


}
