/*
 * Runnable that reloads the e-stop activity's data by calling loadDataFrom with false.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;

public class EstopHideRunnable implements Runnable {
    final BusEstopActivity activity;

    public EstopHideRunnable(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        BusEstopActivity.loadDataFrom(activity, false);
    }
}
