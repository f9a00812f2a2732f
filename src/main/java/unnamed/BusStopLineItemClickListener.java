/*
 * Handles a tap on a line in the list of lines passing a stop. It cancels the activity's pending
 * delayed work and any still-running station load, then starts a new load for the tapped line.
 * Finally it closes the popup and records the new line id on the activity.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.app.bus.model.bus.Line;

public class BusStopLineItemClickListener implements AdapterView.OnItemClickListener {

    final BusStopOnMapActivity activity;

    public BusStopLineItemClickListener(BusStopOnMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        Line l = (Line) parent.getAdapter().getItem(pos);
        BusStopOnMapActivity.runCancelDelayedRunnable(activity);
        // 取消上一个任务
        if (BusStopOnMapActivity.getStationLoadTask(activity) != null && BusStopOnMapActivity.getStationLoadTask(activity).getStatus() == AsyncTask.Status.RUNNING) {
            BusStopOnMapActivity.getStationLoadTask(activity).cancel(true);
        }
        // 换一条线路站点
        BusStopOnMapActivity.setStationLoadTask(activity, new BusStopLoadTask(activity, BusStopOnMapActivity.getContext(activity), l.id, l.name, 0, true));
        BusStopOnMapActivity.getStationLoadTask(activity).execute();

        BusStopOnMapActivity.getLinePassPopup(activity).dismiss();
        // The line id is stored after the load has started, so code reading it meanwhile still
        // sees the previous line.
        BusStopOnMapActivity.setLineId(activity, l.id);
    }
}
