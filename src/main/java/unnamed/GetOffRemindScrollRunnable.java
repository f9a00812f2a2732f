/*
 * Runnable that smoothly scrolls the get-off reminder screen's station list so the requested index
 * ends 600 pixels below the list's top.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopGetOffRemindActivity;

public class GetOffRemindScrollRunnable implements Runnable {
    final BusEstopGetOffRemindActivity activity;

    public GetOffRemindScrollRunnable(BusEstopGetOffRemindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusEstopGetOffRemindActivity.getStationListView(activity).smoothScrollToPositionFromTop(BusEstopGetOffRemindActivity.getRequestedIndex(activity), 600);
    }
}
