/*
 * Loads the electronic stop board shown on the map fragment in the background, then shows the
 * result and queues the next refresh on the fragment's handler.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BusEStopNetWork;

public class BusStopOnMapEStopLoadTask extends BaseAsyncTask {
    final BusStopOnMapFragment fragment;
    String stopName;
    private String stopId;
    int lineId;
    int stationId;

    /**
     * stopName and stopId are not set here, so unless stopName is assigned later the request form
     * depends on stationId alone.
     */
    public BusStopOnMapEStopLoadTask(BusStopOnMapFragment fragment, Context context, int lineId, int stationId, boolean refresh) {
        super(context);
        this.fragment = fragment;
        this.lineId = lineId;
        this.stationId = stationId;
    }

    @Override
    protected Object doInBackground(Object... params) {
        BusEStopNetWork netWork;
        // The first match wins: a non-empty stopName searches by name, else a positive stationId
        // asks by line and station, else by line and stopId; with stationId 0 and no name the
        // third form is used.
        if (!TextUtils.isEmpty(stopName)) {
            netWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), stopName, true);
        } else if (stationId > 0) {
            netWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, stationId, true, -1, true);
        } else {
            netWork = new BusEStopNetWork(context, (City) MyApplication.instance.getData("cur_city"), lineId, stopId, true);
        }
        return netWork.getData();
    }
    @Override
    protected void onPostExecute(Object o) {
        /**
         * 显示电子站牌数据
         */
        BusEStop stop = (BusEStop) o;
        fragment.showBusEStop(stop);
        DebugUtils.printDebugInfo("地图电子站牌", "" + fragment.getSetting().refreshInterval);
        // Queues the fragment's refreshRunnable to run after refreshInterval milliseconds, the
        // same value written to the debug log above.
        fragment.getHandler().postDelayed(fragment.refreshRunnable, fragment.getSetting().refreshInterval);
    }
    @Override
    protected void onPreExecute() {
    }
}
