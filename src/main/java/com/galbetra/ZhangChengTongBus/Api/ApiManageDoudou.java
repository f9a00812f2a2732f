package com.galbetra.ZhangChengTongBus.Api;

import com.galbetra.ZhangChengTongBus.Api.Repo.BaseRevResult;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.androidapi.secre.DES;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import java.io.IOException;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;
import unnamed.LineListFetcher;
import unnamed.ResultToStationList;
import unnamed.StationsResultExtractor;

/**
 * Retrofit client of a city's bus API (City.api.url). Requests carry the same Authorization
 * header as BaseBusNetwork, made from the current city's api.auth.
 */
public class ApiManageDoudou {

    private static final String TAG = "ApiManageDoudou";

    private static String serviceUrl;

    private static DoudouService service;

    public interface DoudouService {

        /** Stations within radius metres of location ("lat,lon"), nearest first. */
        @GET("nearby/pois.json")
        Observable<BaseRevResult<List<Station>>> getNearByPois(@Query("location") String location, @Query("radius") int radius,
                                                               @Query("keyword") String keyword, @Query("type") String type,
                                                               @Query("count") int count);

        /** The lines passing a station. */
        @GET("station/lines.json")
        Observable<BaseRevResult<StationList>> getLineList(@Query("sid") int stationId);
    }

    public static String getTag() {
        return TAG;
    }

    public static synchronized DoudouService getService(String url) {
        if (service == null || !url.equals(serviceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    City city = (City) MyApplication.instance.getData("cur_city");
                    Request.Builder builder = chain.request().newBuilder();
                    if (city != null && city.api != null) {
                        builder.header("Authorization", "Basic " + DES.Des(city.api.auth));
                    }
                    return chain.proceed(builder.build());
                }
            }).build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(DoudouService.class);
            serviceUrl = url;
        }
        return service;
    }

    /** Stations within 1000 m of (lat, lon) from the bus API; an empty list on failure. */
    public static Observable<List<Station>> getStation(double lat, double lon, String url) {
        return getService(url).getNearByPois(lat + "," + lon, 1000, "", "", 50).map(new StationsResultExtractor());
    }

    /** The lines passing station from the bus API, with sta set to station. */
    public static Observable<StationList> getStationList(Station station, String url) {
        return getService(url).getLineList(station.id).map(new ResultToStationList(station));
    }

    /** As getStationList, but from the local static data first when useLocal holds. */
    public static Observable<StationList> getNearByStations(boolean useLocal, Station station, String url) {
        return Observable.just(station).flatMap(new LineListFetcher(useLocal, url)).map(new ResultToStationList(station));
    }

    /** getNearByStations against the current city's bus API. */
    public static Observable<StationList> getLocalSqlObservable(boolean useLocal, Station station) {
        City city = (City) MyApplication.instance.getData("cur_city");
        return getNearByStations(useLocal, station, city != null && city.api != null ? city.api.url : "");
    }
}
