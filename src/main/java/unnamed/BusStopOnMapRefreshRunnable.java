/*
 * Holds one fragment and calls its startBusDataTask with false on every run; any scheduling or
 * repetition is up to whoever posts this runnable.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;

/**
 * Reruns the fragment's bus data task with false.
 */
public class BusStopOnMapRefreshRunnable implements Runnable {
    final BusStopOnMapFragment fragment;

    public BusStopOnMapRefreshRunnable(BusStopOnMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.startBusDataTask(false);
    }
}
