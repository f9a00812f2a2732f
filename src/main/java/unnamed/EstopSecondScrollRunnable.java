/*
 * Runnable that smoothly scrolls the forward pager's list so the station at the activity's station
 * index ends 600 pixels below the list's top.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopSecondScrollRunnable implements Runnable {
    final BusEstopActivity activity;

    public EstopSecondScrollRunnable(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusEstopActivity.getForwardPager(activity).getListView().smoothScrollToPositionFromTop(BusEstopActivity.getStationIndex(activity), 600);
    }
}
