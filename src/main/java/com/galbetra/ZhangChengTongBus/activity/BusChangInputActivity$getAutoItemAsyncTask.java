/*
 * Looks up stations matching a typed keyword and returns them to BusChangInputActivity. In the
 * background it reads matching stations from the local station database, and only when
 * MyApplication reports isFinish(); otherwise it returns an empty list. In the same call it starts
 * a map POI search for the keyword in the current city. Station results go to the activity in
 * onPostExecute. POI results come back through the listener the activity registered on its
 * poiSearch.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据输入的词，获取结果线程
 */
public class BusChangInputActivity$getAutoItemAsyncTask extends BaseAsyncTask {
    /**
     * Host activity whose poiSearch and static bridge methods this task uses.
     */
    final BusChangInputActivity activity;
    String keyword;

    public BusChangInputActivity$getAutoItemAsyncTask(BusChangInputActivity activity, Context context, String keyword) {
        super(context);
        this.activity = activity;
        this.keyword = keyword;
    }

    @Override
    protected List<ChangeStation> doInBackground(Object... objects) {
        List<ChangeStation> stations = new ArrayList<>();
        try {
            if (MyApplication.instance.isFinish()) {
                stations = new StaticStationsManager(context).selectedChangeStation(keyword);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            //实现poi检索
            if (activity.poiSearch != null) {
                // Runs in finally, so the POI search starts even when the local lookup throws. It
                // asks for page 1 with up to 15 results.
                activity.poiSearch.searchInCity((new PoiCitySearchOption()).city(MyApplication.instance.getCityName()).keyword(keyword).pageNum(1).pageCapacity(15));
            }
        }
        return stations;
    }

    @Override
    protected void onPostExecute(Object result) {
        super.onPostExecute(result);
        List<ChangeStation> stations = (List<ChangeStation>) result;
        // An empty list still switches to the result list; only a null result brings the history
        // list back.
        if (stations != null && stations.size() >= 0) {
            BusChangInputActivity.showStationsFor(activity, stations, keyword);
            BusChangInputActivity.setListVisibleFor(activity, true);
        } else {
            BusChangInputActivity.setListVisibleFor(activity, false);
        }
    }
}
