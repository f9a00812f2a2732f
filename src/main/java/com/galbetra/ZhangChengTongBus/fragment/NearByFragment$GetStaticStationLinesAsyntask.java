/*
 * Loads the bus lines that serve one station and puts them into the fragment's nearby list
 * adapter. doInBackground first asks StaticLinesManager by station name; when no lines come back,
 * it returns a StationListNetWork for the current city and station id instead. onComplete runs on
 * the main thread, builds a new NearbyAdapter or refills the existing one, stamps the refresh time
 * and then calls reloadStationLines on the fragment.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.NearbyAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseBusAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.StationListNetWork;

public class NearByFragment$GetStaticStationLinesAsyntask extends BaseBusAsyncTask {

    final NearByFragment fragment;
    private boolean forceRefresh;
    private Station station;

    /**
     * isForceRefresh is passed on to NearbyAdapter.setList when the existing adapter is reused.
     */
    public NearByFragment$GetStaticStationLinesAsyntask(NearByFragment nearByFragment,Context context, Station station, boolean isForceRefresh) {
        super(context);
        this.fragment=nearByFragment;
        this.forceRefresh = isForceRefresh;
        this.station = station;
    }

    @Override
    protected Object doInBackground(Object... params) {
        StaticLinesManager manager = new StaticLinesManager(context);
        StationList stationList = manager.selectStationLines(station.name);
        // A null list, a null line field or an empty line list all count as having no local data.
        if (stationList == null || stationList.line == null || stationList.line.isEmpty()) {
            StationListNetWork netWork = new StationListNetWork(context, (City)MyApplication.instance.getData("cur_city"), station.id, true);
            return netWork;
        }
        return stationList;
    }

    @Override
    protected void onComplete(Object result) {
        if (result != null) {
            StationList stationList = (StationList) result;
            if (stationList != null) {
                // firstLoad is cleared when there is no adapter or the adapter's type is 0. So a
                // new adapter is built when none exists, or when firstLoad is still true and the
                // type is not 0. Otherwise the existing adapter is refilled in place through
                // setList.
                if (fragment.nearbyAdapter == null || fragment.nearbyAdapter.getType() == 0)
                    NearByFragment.setFirstLoad(fragment,false);
                if (fragment.nearbyAdapter == null || NearByFragment.isFirstLoad(fragment)) {
                    fragment.nearbyAdapter = new NearbyAdapter(context, stationList, fragment.lv_nearby);
                    fragment.lv_nearby.setAdapter(fragment.nearbyAdapter);
                } else
                    fragment.nearbyAdapter.setList(stationList, forceRefresh, fragment.lv_nearby);
                fragment.setRefreshTime();
                // Once lines are shown, reloadStationLines starts a StationListLoadTask for the
                // fragment's stationId, or does nothing when stationId is 0.
                NearByFragment.reloadStationLines(fragment);
            }
        }
    }

    @Override
    protected void onTodo() {

    }

    @Override
    protected void onError(String msg) {
    }
}
