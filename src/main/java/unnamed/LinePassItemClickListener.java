/*
 * Switches the bus stop screen to the line the user picks from a popup list. It records the picked
 * line id, stops the running refresh, reloads the stations and restarts the data load, then closes
 * the popup and updates the view. All state it touches lives in BusEstopActivity and is reached
 * through that class's static accessors.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.app.bus.model.bus.Line;

public class LinePassItemClickListener implements AdapterView.OnItemClickListener {
    final BusEstopActivity activity;

    public LinePassItemClickListener(BusEstopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long itemId) {
        Line line = (Line) parent.getAdapter().getItem(position);
        // Both the previous and the current line id are set to the picked line, and this happens
        // before any load starts.
        BusEstopActivity.setPreviousLineId(activity, line.id);
        BusEstopActivity.setLineId(activity, line.id);
        BusEstopActivity.cancelRefreshFrom(activity);
        BusEstopActivity.loadLineStationFrom(activity);
        // A load task that is still running is cancelled before the new task replaces it, so the
        // old task is stopped before the activity's only reference to it is overwritten.
        if ((BusEstopActivity.getLoadTask(activity) != null) && (BusEstopActivity.getLoadTask(activity).getStatus() == AsyncTask.Status.RUNNING)) {
            BusEstopActivity.getLoadTask(activity).cancel(true);
        }
        BusEstopActivity.setLoadTask(activity, new EstopDataLoadTask(activity, BusEstopActivity.getHostContext(activity), line.id, line.name, line.sid, true));
        BusEstopActivity.getLoadTask(activity).execute();
        // The value that setNeedFirstScroll returns after being given true is passed straight on
        // as the scroll flag.
        BusEstopActivity.setScrollFlag(activity, BusEstopActivity.setNeedFirstScroll(activity, true));
        BusEstopActivity.getLinePassPopup(activity).dismiss();
        BusEstopActivity.refreshCollectionState(activity);
        BusEstopActivity.showFirstStationInfoFrom(activity);
    }
}
