/*
 * Presenter for the nearby screen. It forwards requests for the stations around a position, and
 * for a station's lines, to NewNearByModelImp, and hands the results to the NewNearByFgMvp view.
 * The constructor registers this object as both listeners on its own model. A StationList result
 * therefore goes to loadLines, and a station list goes to loadStations. onComplete and onFailure
 * hide the view's loading indicator.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near;

import com.galbetra.ZhangChengTongBus.AAModule.Near.Listenner.StationListListenner;
import com.galbetra.ZhangChengTongBus.AAModule.Near.Listenner.StationListenner;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.List;

import rx.Observable;

public class NewNearByPresenterImp implements StationListListenner, StationListenner, IValueNames {
    NewNearByFgMvp view;
    NewNearByModelImp model;

    public NewNearByPresenterImp(NewNearByFgMvp view) {
        this.view = view;
        model = new NewNearByModelImp();
        model.setStationListenner(this);
        model.setStationListListenner(this);
    }


    public void loadStationList(Station station, String color) {
        model.getStationList(station, color);
    }

    /**
     * Makes the same request as loadStationList but passes true as the model's extra argument.
     */
    public void loadStationListFromNet(Station station,String color){
        model.getStationList(station,true,color);
    }


    /**
     * get the stations around the given position
     */
    public void loadStations(double latitutde, double longitude, String color) {
        model.getStation(latitutde, longitude, color);
    }

    public void getStation(AutoItem item, double lantitude, double longitude, String name, String type) {
        model.getStation(item, lantitude, longitude, name, type);
    }

    public void getStation(Station station) {
        model.getStation(station);
    }

    /**
     * Unlike the other calls, this one returns the model's Observable to the caller instead of
     * returning nothing.
     */
    public Observable<Station> getDistanceStation(Station station, double latitude, double longitude, String city) {
        return model.getDistanceStation(station, latitude, longitude,city);
    }

    @Override
    public void onComplete() {
        view.hideLoading();
    }

    @Override
    public void onFailure(Throwable e) {
        // A failure prints its stack trace and hides the loading indicator.
        e.printStackTrace();
        view.hideLoading();
    }

    @Override
    public void onSuccess(StationList list) {
        view.loadLines(list);
    }

    @Override
    public void onSuccess(List<Station> list) {
        view.loadStations(list);
    }
}
