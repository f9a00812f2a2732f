/*
 * Runnable that reloads the nearby fragment's station lines each time it runs.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;

public class NearByDelayedRunnable implements Runnable {
    final NearByFragment fragment;

    public NearByDelayedRunnable(NearByFragment nearByFragment) {
        this.fragment=nearByFragment;
    }

    public void run() {
        NearByFragment.reloadStationLines(fragment);
    }

}
