/*
 * Callback for a static database load on the stop-map screen. On start it has the activity reload
 * its stations. On completion it reads the BusEStop stored under "key_static_station" and passes
 * it with the result code to setStaticBusEstop, then saves the returned value as the reverse line
 * id.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;

public class BusStopStaticDbCallback implements StaticDBCallback {

    final BusStopOnMapActivity activity;

    public BusStopStaticDbCallback(BusStopOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
        BusStopOnMapActivity.runReloadStations(activity);
    }

    @Override
    public void onError() {

    }

    @Override
    public void onComplete(int result) {
        BusEStop stop = (BusEStop) MyApplication.instance.getData("key_static_station");
        BusStopOnMapActivity.setReverseLineId(activity, activity.setStaticBusEstop(stop, result));
    }
}
