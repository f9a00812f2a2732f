/*
 * Application that builds a Retrofit ApiServers client, held in a static field, against the server
 * address plus "/service/", using OkHttp request logging, Gson conversion and RxJava call
 * adapters. onCreate builds it eagerly, and getService builds it on first use if it is still null.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.app.Application;

import com.galbetra.ZhangChengTongBus.Api.ApiServers;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 建立HTTP服务类
 */
public class HttpApp extends Application {

    private static ApiServers service;
    private static String baseUrl = com.galbetra.app.bus.interfaces.StaticValues.getServer() + "/service/";

    private static void createService() {

        // The second setLevel replaces the first, so full bodies are logged.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC)
                .setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient client = new OkHttpClient().newBuilder()
                .addInterceptor(httpLoggingInterceptor)
                .build();


        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();


        service = retrofit.create(ApiServers.class);
    }

    public static ApiServers getService(){
        if(service==null){
            createService();
        }
        return service;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Rebuilds even when getService has already created one, replacing the stored instance.
        createService();
    }
}
