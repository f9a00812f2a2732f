/*
 * Runnable that starts a SolutionNetworkTask for the activity's current page unless the activity
 * reports being paused, so a scheduled run does nothing while the screen is paused.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;

public class SolutionPageLoader implements Runnable {
    final BusChangeSolutionPageActivity activity;

    public SolutionPageLoader(BusChangeSolutionPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!BusChangeSolutionPageActivity.isPaused(activity)) {
            new SolutionNetworkTask(activity, BusChangeSolutionPageActivity.getPageContext(activity), activity.currentPage).execute();
        }
    }
}
