/*
 * Runnable that starts a station search task for the activity's keyword. The keyword is read when
 * run is called, not when the runnable is created.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class SearchStartRunnable implements Runnable {
    final BusSearchActivity activity;

    public SearchStartRunnable(BusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusSearchStationTask searchStationTask = new BusSearchStationTask(activity, BusSearchActivity.getContext(activity), BusSearchActivity.getKeyword(activity));
        searchStationTask.execute();
    }
}
