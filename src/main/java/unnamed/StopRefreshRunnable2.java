package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;

/**
 * Reruns the fragment's bus data task with false.
 */
public class StopRefreshRunnable2 implements Runnable {
    final BusStopOnMapFragment fragment;

    public StopRefreshRunnable2(BusStopOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startBusDataTask(false);
    }
}
