package com.galbetra.ZhangChengTongBus.AAModule.Near.Listenner;

import com.galbetra.app.bus.model.bus.StationList;

/**
 * Receives the lines of one station from NewNearByModelImp.
 */
public interface StationListListenner {
    void onComplete();

    void onFailure(Throwable e);

    void onSuccess(StationList list);
}
