/*
 * Stops the fragment's nearby refresh: drops the queued refresh callback from its handler, then
 * cancels a still-running station task.
 */
package unnamed;

import android.os.AsyncTask;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class CancelNearByTaskRunnable implements Runnable {
    final NearByFragment fragment;

    public CancelNearByTaskRunnable(NearByFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        NearByFragment.getHandler(fragment).removeCallbacks(NearByFragment.getRefreshRunnable(fragment));
        // A pending or finished task is left alone; only a RUNNING one is cancelled with
        // interruption and its reference cleared.
        if ((NearByFragment.getStationTask(fragment) != null)
                && (NearByFragment.getStationTask(fragment).getStatus().equals(AsyncTask.Status.RUNNING))) {
            NearByFragment.getStationTask(fragment).cancel(true);
            NearByFragment.setStationTask(fragment, null);
        }
    }
}
