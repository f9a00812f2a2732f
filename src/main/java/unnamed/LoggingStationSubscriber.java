/*
 * Forwards a single-station stream to the model's stationListener, logging each station as JSON
 * and wrapping it in a one-element list. Each callback is skipped while no listener is set, so
 * events that arrive before one is attached are dropped.
 */
package unnamed;

import android.util.Log;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByModelImp;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

public class LoggingStationSubscriber extends Subscriber<Station> {
    final NewNearByModelImp model;

    public LoggingStationSubscriber(NewNearByModelImp model) {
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
            // A new Gson instance is created for each item just for this log line.
            Log.i(NewNearByModelImp.TAG, "onNext: " + new Gson().toJson(station));
            List<Station> stations = new ArrayList<>();
            stations.add(station);
            model.stationListener.onSuccess(stations);
        }
    }
}
