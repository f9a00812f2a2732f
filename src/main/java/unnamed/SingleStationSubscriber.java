/*
 * Delivers a single-station stream to the model's stationListener, wrapping each station in a
 * one-element list, and passes on completion and errors. Each callback checks the listener for
 * null when it fires, so nothing is delivered while none is set.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class SingleStationSubscriber extends Subscriber<Station> {
    final NewNearByModelImp model;

    public SingleStationSubscriber(NewNearByModelImp model) {
        this.model = model;
    }

    @Override
    public void onCompleted() {
        if (model.stationListener != null)
            model.stationListener.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (model.stationListener != null)
            model.stationListener.onFailure(e);
    }

    @Override
    public void onNext(Station station) {
        if (model.stationListener != null) {
            List<Station> stations = new ArrayList<>();
            // A null station still produces a one-element list that holds null.
            stations.add(station);
            model.stationListener.onSuccess(stations);
        }
    }
}
