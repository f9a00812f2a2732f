/*
 * Callback for a nearby-station lookup, with separate completion, failure and success methods;
 * onSuccess receives the station list.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Listenner;

import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

/**
 * Receives the nearby stations from NewNearByModelImp.
 */
public interface StationListenner {
    void onComplete();

    void onFailure(Throwable e);

    void onSuccess(List<Station> list);
}
