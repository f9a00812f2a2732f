/*
 * Runnable that finishes the Activity behind a getCityDetailAsynTask's context. That context must
 * be an Activity, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;

import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;

public class FinishActivityRunnable implements Runnable {
    public FinishActivityRunnable(getCityDetailAsynTask that) {
        task = that;
    }

    final getCityDetailAsynTask task;

    @Override
    public void run() {
        ((Activity) getCityDetailAsynTask.getContext(task)).finish();
    }
}
