/*
 * Gives one shared Retrofit service for walking routes and rebuilds it whenever the server address
 * from StaticValues changes. It parses replies with Gson and returns RxJava Observables. Unlike
 * ApiManageDoudou, it adds no Authorization header.
 */
package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaiduRepo;
import com.galbetra.app.bus.interfaces.StaticValues;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit client of the walking-route web service at the server's /baidu/ path.
 */
public class CommontServiceManager {

    private static String serviceUrl;

    private static BaiduService service;

    public interface BaiduService {

        /** origin and destination are "lat,lng" or a place name; distances come back in metres. */
        @GET("direction/v1")
        Observable<BaiduRepo> getWorkDistance(@Query("mode") String mode, @Query("region") String region,
                                              @Query("origin") String origin, @Query("destination") String destination,
                                              @Query("output") String output, @Query("ak") String ak);
    }

    /**
     * Synchronized so that concurrent callers cannot build two services or leave service and
     * serviceUrl out of step.
     */
    public static synchronized BaiduService getBaiduService() {
        // The trailing slash is required because Retrofit rejects a base URL without one. With
        // server S, getWorkDistance requests S/baidu/direction/v1.
        String url = StaticValues.getServer() + "/baidu/";
        if (service == null || !url.equals(serviceUrl)) {
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(BaiduService.class);
            serviceUrl = url;
        }
        return service;
    }
}
