/*
 * Runnable that marks the forward pager's scroll as complete by setting its isScrollComplete flag
 * to true.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopSecondScrollCompleteRunnable implements Runnable {
    final BusEstopActivity activity;

    public EstopSecondScrollCompleteRunnable(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusEstopActivity.getForwardPager(activity).isScrollComplete = true;
    }
}
