/*
 * Runnable that marks the reverse pager's scroll as complete by setting its isScrollComplete flag
 * to true.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopScrollCompleteRunnable implements Runnable {
    final BusEstopActivity activity;

    public EstopScrollCompleteRunnable(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusEstopActivity.getReversePager(activity).isScrollComplete = true;
    }
}
