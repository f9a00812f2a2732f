/*
 * Loads e-stop data in the background by one of three lookups: a station key, a line with a stop
 * sequence, or a line with a name. onPreExecute starts the activity's refresh indicator and sets
 * its loading flag. onPostExecute stores the fetched stop on the activity and, when it is
 * accepted, applies its status, schedules the next refresh and may show the gesture guide. Except
 * on one early return, it then stops the indicator and clears the loading flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

public class EstopDataLoadTask extends BaseAsyncTask {
    final BusEstopActivity activity;
    int lineId;
    private String lineName;
    int stopSeq;
    String stationKey;

    /**
     * The trailing boolean is not stored; lineName and stationKey stay null here.
     */
    public EstopDataLoadTask(BusEstopActivity activity, Context context, int lineId, int stopSeq, boolean bol) {
        super(context);
        this.activity = activity;
        this.lineId = lineId;
        this.stopSeq = stopSeq;
    }

    public EstopDataLoadTask(BusEstopActivity activity, Context context, int lineId, String lineName, int stopSeq, boolean bol) {
        super(context);
        this.activity = activity;
        this.lineId = lineId;
        this.stopSeq = stopSeq;
        this.lineName = lineName;
    }

    /**
     * Leaves lineId and stopSeq at 0, so only the station key can pick the lookup.
     */
    public EstopDataLoadTask(BusEstopActivity activity, Context context, String stationKey, boolean bol) {
        super(context);
        this.activity = activity;
        this.stationKey = stationKey;
    }

    protected Object doInBackground(Object... params) {
        Object result = null;
        // The checks run in order: a non-empty station key wins over everything, then stopSeq
        // above 0, then line id and name. For example, lineId 12 with stopSeq 0 and no key takes
        // the last branch.
        if (!TextUtils.isEmpty(this.stationKey)) {
            result = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), this.stationKey, true).getData();
        } else if (this.stopSeq > 0) {
            result = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), this.lineId, this.stopSeq, true, -1, true).getData();
        } else {
            result = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), this.lineId, this.lineName, true).getData();
        }
        return result;
    }

    protected void onPostExecute(Object result) {
        // A finishing activity or a null result skips all updates and goes straight to stopping
        // the refresh.
        if (!(activity.isFinishing())) {
            if (result != null) {
                BusEstopActivity.setBusEstop(activity, (BusEStop) result);
                // Status is applied and a refresh is scheduled only when applyBusEstopFrom returns
                // false.
                if (!BusEstopActivity.applyBusEstopFrom(activity, BusEstopActivity.getBusEstop(activity))) {
                    BusEstopActivity.applyStatusFrom(activity);
                    DebugUtils.printDebugInfo("电子站牌", "" + BusEstopActivity.getSetting(activity).refreshInterval);
                    // Queues refreshRunnable on the activity's handler after refreshInterval
                    // milliseconds.
                    BusEstopActivity.getHandler(activity).postDelayed(activity.refreshRunnable, BusEstopActivity.getSetting(activity).refreshInterval);
                    // The gesture_lead preference defaults to true when absent, so the guide is
                    // shown until that value is stored as false.
                    if (SharedPreUtil.getBooleanValue(context, "gesture_lead", true)) {
                        BusEstopActivity.showGestureGuideFrom(activity);
                    }
                } else {
                    // Returning here skips stopRefreshFrom and setNetLoading(false), so the
                    // indicator and loading flag stay as onPreExecute left them.
                    return;
                }
            }
        }
        // Reached when the activity is finishing, when the result is null, or after the status and
        // refresh steps above.
        BusEstopActivity.stopRefreshFrom(activity);
        activity.setNetLoading(false);
    }

    protected void onPreExecute() {
        BusEstopActivity.startRefreshFrom(activity);
        activity.setNetLoading(true);
    }
}
