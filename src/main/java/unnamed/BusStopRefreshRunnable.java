/*
 * Runnable that reloads the stop-map activity's station data by calling runLoadStationData with
 * false.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;

public class BusStopRefreshRunnable implements Runnable {

    final BusStopOnMapActivity activity;

    public BusStopRefreshRunnable(BusStopOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusStopOnMapActivity.runLoadStationData(activity, false);
    }
}
