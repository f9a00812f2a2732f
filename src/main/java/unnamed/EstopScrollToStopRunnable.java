/*
 * Runnable that smoothly scrolls the reverse pager's list so the station at the activity's station
 * index ends 600 pixels below the list's top.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopScrollToStopRunnable implements Runnable {
    final BusEstopActivity activity;

    public EstopScrollToStopRunnable(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusEstopActivity.getReversePager(activity).getListView().smoothScrollToPositionFromTop(BusEstopActivity.getStationIndex(activity), 600);
    }
}
