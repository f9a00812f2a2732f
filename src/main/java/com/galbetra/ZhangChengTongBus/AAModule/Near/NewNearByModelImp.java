/*
 * Builds RxJava chains that produce nearby stations, a station's lines and resolved search
 * results. Each public getStation and getStationList call subscribes on an io thread, observes on
 * the main thread, and passes its results to a subscriber constructed with this model, which can
 * reach the two listener fields set through the setters. The private builders start from
 * MyApplication's isFinish flag and pass it through a map step and then a flatMap step bound to
 * the same coordinates or station.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import android.util.Log;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Listenner.StationListListenner;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Listenner.StationListenner;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import unnamed.StationCallbackSubscriber;
import unnamed.FallbackStationsFunc;
import unnamed.LocalStationsFunc;
import unnamed.WalkDistanceFunc;
import unnamed.SingleStationSubscriber;
import unnamed.LoggingStationSubscriber;
import unnamed.ResolveAutoItemFunc;
import unnamed.StationsSubscriber;
import unnamed.MarkCollectionFunc;
import unnamed.StationListFallbackFunc;
import unnamed.StationLinesFunc;

public class NewNearByModelImp implements IValueNames {
    public static final String TAG = NewNearByModelImp.class.getSimpleName();
    public StationListListenner stationListListener;
    public StationListenner stationListener;

    private Observable<List<Station>> getStationObservable(double lat, double lng, String url) {
        // The flag is read once, when the chain is built, not when it runs.
        boolean isFinish = MyApplication.instance.isFinish();
        Log.i(TAG, "getStationObservable: is finish?" + isFinish);
        return Observable.just(isFinish)
                .map(new LocalStationsFunc(NewNearByModelImp.this, lat, lng))
                .flatMap(new FallbackStationsFunc(NewNearByModelImp.this,lat, lng, url))
                .take(5);
    }

    /**
     * Exposes the private builder to helper classes as a raw Observable.
     */
    public static Observable fetchStationObservable(NewNearByModelImp newNearByModelImp, double lat, double lng, String url) {
        return newNearByModelImp.getStationObservable(lat,lng,url);
    }

    private Observable<StationList> buildStationListObservable(Station sta, boolean identified, String url) {
        // When identified is true the first step always gets false; otherwise it gets the app's
        // isFinish value at build time.
        return Observable.just(identified ? false : MyApplication.instance.isFinish())
                .map(new StationLinesFunc(NewNearByModelImp.this, sta))
                .flatMap(new StationListFallbackFunc(NewNearByModelImp.this, sta, url))
                .flatMap(new MarkCollectionFunc(NewNearByModelImp.this));
    }

    /**
     * Nothing runs until someone subscribes, and no scheduler is set, so the work runs on the
     * subscriber's thread.
     */
    public Observable<Station> getDistanceStation(Station station, double lat, double lng, String city) {
        return Observable.just(station)
                .flatMap(new WalkDistanceFunc(NewNearByModelImp.this, lat, lng, city));
    }

    /**
     * The third argument is passed on as getStationObservable's url parameter.
     */
    public void getStation(double lat, double lng, String city) {
        getStationObservable(lat, lng, city)
                .take(5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StationsSubscriber(NewNearByModelImp.this));
    }

    public void getStation(AutoItem autoItem, double curLat, double curLon, String city, String apiUrl) {
        Observable.just(autoItem)
                .flatMap(new ResolveAutoItemFunc(NewNearByModelImp.this, curLat, curLon, city, apiUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoggingStationSubscriber(NewNearByModelImp.this));
    }

    /**
     * A station that is already known still travels the same io-to-main path, reaching
     * SingleStationSubscriber on the main thread.
     */
    public void getStation(Station station) {
        Observable.just(station)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleStationSubscriber(NewNearByModelImp.this));
    }

    /**
     * Same as passing identified as false, so the isFinish flag decides what the first step
     * receives.
     */
    public void getStationList(Station station, String apiUrl) {
        getStationList(station, false, apiUrl);
    }

    public void getStationList(Station station, boolean identified, String url) {
        buildStationListObservable(station, identified, url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StationCallbackSubscriber(NewNearByModelImp.this));
    }
    public void setStationListListenner(StationListListenner stationListListenner) {
        this.stationListListener = stationListListenner;
    }

    public void setStationListenner(StationListenner stationListenner) {
        this.stationListener = stationListenner;
    }
}
