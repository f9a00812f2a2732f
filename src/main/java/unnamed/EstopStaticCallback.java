/*
 * Handles a static station lookup for the e-stop screen. onStart triggers the activity's
 * opposite-direction load. onComplete reads the stop stored under key_static_station, runs it
 * through setStaticBusEstop with the opposite flag and stores the result as the activity's stop.
 * Errors are ignored.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;

public class EstopStaticCallback implements StaticDBCallback {
    final BusEstopActivity activity;

    public EstopStaticCallback(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(int opposite) {
        BusEStop busEStop = (BusEStop) MyApplication.instance.getData("key_static_station");
        BusEstopActivity.setBusEstop(activity, activity.setStaticBusEstop(busEStop, opposite));
    }

    @Override
    public void onError() {
    }

    @Override
    public void onStart() {
        BusEstopActivity.triggerOppositeLoad(activity);
    }
}
