package unnamed;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.app.bus.model.bus.BusEStop;

/**
 * Wraps a static station lookup in progress indicators. onStart shows the title progress bar.
 * onComplete closes the main progress bar, stores the stop read from key_static_station as passed
 * through setStaticBusEstop, then closes the title progress bar. onError does nothing, so a title
 * bar shown by onStart stays up on failure.
 */
public class EstopStaticCallbackWithProgress implements StaticDBCallback {
    final BusEstopActivity activity;

    public EstopStaticCallbackWithProgress(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(int opposite) {
        activity.closeProgressBar();
        BusEStop busEStop = (BusEStop) MyApplication.instance.getData("key_static_station");
        BusEstopActivity.setBusEstop(activity, activity.setStaticBusEstop(busEStop, opposite));
        activity.closeTitleProgressBar();
    }

    @Override
    public void onError() {

    }

    @Override
    public void onStart() {
        activity.showTitleProgressBar();
    }
}
