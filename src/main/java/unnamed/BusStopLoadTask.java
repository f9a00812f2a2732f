/*
 * Loads stop data for the bus-stop map screen in the background and hands it to the activity.
 * doInBackground picks one of three BusEStopNetWork queries: by stop name, by line id and
 * direction, or by line id and name. onPostExecute stores the result on the activity and lets
 * applyBusEStop handle it. If applyBusEStop does not take over, it resolves the current station
 * and then clears the loading flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

public class BusStopLoadTask extends BaseAsyncTask {
    final BusStopOnMapActivity activity;
    int busId;
    int direction;
    private String lineName;
    /**
     * Neither constructor sets stopName, so it stays null unless code in the same package assigns
     * it before execute.
     */
    String stopName;

    public BusStopLoadTask(BusStopOnMapActivity activity, Context context, int busLineId, int direction, boolean from_jb) {
        super(context);
        this.activity = activity;
        this.busId = busLineId;
        this.direction = direction;
    }

    public BusStopLoadTask(BusStopOnMapActivity activity, Context context, int busLineId, String busName, int direction, boolean from_jb) {
        super(context);
        this.activity = activity;
        this.busId = busLineId;
        this.direction = direction;
        this.lineName = busName;
    }

    @Override
    protected void onPreExecute() {

    }

    @Override
    protected Object doInBackground(Object[] params) {
        BusEStopNetWork network = null;
        // Query choice: a non-empty stopName comes first. Otherwise a direction above 0 queries by
        // line and direction. Otherwise, e.g. direction 0 as passed by the line list, it queries
        // by line id and lineName.
        if (!TextUtils.isEmpty(stopName)) {
            network = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), stopName, true);
        } else if (direction > 0){
            network = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), busId, direction, true, -1, true);
        } else {
            network = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), busId, lineName, true);
        }
        return network.getData();
    }

    @Override
    protected void onPostExecute(Object result) {
        // A finishing activity or a null result skips the update, but the loading flag is still
        // cleared below.
        if (!activity.isFinishing() && result != null) {
            BusEStop stop = (BusEStop) result;

            BusStopOnMapActivity.setBusStop(activity, stop);
            // When applyBusEStop returns true the method returns at once, so neither
            // runResolveCurrentStation nor setNetLoading(false) runs on that path.
            if (BusStopOnMapActivity.applyBusEStop(activity, BusStopOnMapActivity.getBusStop(activity))) {
                return;
            }
            BusStopOnMapActivity.runResolveCurrentStation(activity);
        }
        activity.setNetLoading(false);
    }
}
