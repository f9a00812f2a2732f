/*
 * Builds autocomplete suggestions for the search screen off the UI thread. doInBackground queries
 * lines and then stations matching the activity's current keyword from the local database.
 * Whatever the outcome, it also starts a city POI search with the same keyword, asking for page 1
 * with 15 results. onPostExecute replaces the activity's autoItems and creates or refreshes its
 * adapter. On any exception the list becomes a single item named after the keyword.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.adapter.AutoItemAdapter;
import com.galbetra.ZhangChengTongBus.adapter.onclick.onAutoItemClickListener;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class BusSearchActivity$getAutoItemAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> {
    private Context context;
    private ListView listView;
    private int layoutId;
    final BusSearchActivity activity;

    public BusSearchActivity$getAutoItemAsyncTask(BusSearchActivity activity, Context context, ListView listView, int layoutId) {
        this.activity = activity;
        this.context = context;
        this.listView = listView;
        this.layoutId = layoutId;
    }

    @Override
    protected List<AutoItem> doInBackground(Object... arg0) {
        // This empty list is replaced by selectLine's result, so station matches are appended to
        // the list selectLine returned.
        List<AutoItem> list = new ArrayList<AutoItem>();

        try {

            StaticLinesManager linesManager = new StaticLinesManager(context);
            // The keyword is read from the activity at each use, so if it changes mid-task the
            // line, station and POI queries can use different text.
            list = linesManager.selectLine(BusSearchActivity.getKeyword(activity));
            if (linesManager != null) {
                linesManager.closeHelper();
            }
            StaticStationsManager staticStationsManager = new StaticStationsManager(context);
            List<AutoItem> temp = staticStationsManager.selectedStation(BusSearchActivity.getKeyword(activity));
            staticStationsManager.closeHelper();
            list.addAll(temp);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, the only suggestion is the typed keyword itself.
            list = new ArrayList<AutoItem>();
            AutoItem item = new AutoItem();
            item.name = BusSearchActivity.getKeyword(activity);
            list.add(item);
        } finally {
            // Runs in finally, so the POI search starts on both success and failure; its results
            // go to the listener set on poiSearch in the activity's onCreate.
            if (activity.poiSearch != null) {
                activity.poiSearch.searchInCity(new PoiCitySearchOption().city(MyApplication.instance.getCityName())
                        .keyword(BusSearchActivity.getKeyword(activity)).pageNum(1).pageCapacity(15));
            }
        }
        return list;
    }

    @Override
    protected void onPostExecute(List<AutoItem> result) {
        super.onPostExecute(result);
        if (result != null) {
            // The old list object is cleared and then replaced, so anything still holding it sees
            // it empty.
            activity.autoItems.clear();
            activity.autoItems = result;

            if (BusSearchActivity.getAutoAdapter(activity) == null) {
                activity.autoAdapter = new AutoItemAdapter(context, activity.autoItems, BusSearchActivity.getKeyword(activity));
                listView.setAdapter(BusSearchActivity.getAutoAdapter(activity));
            } else {
                BusSearchActivity.getAutoAdapter(activity).setList(activity.autoItems, BusSearchActivity.getKeyword(activity));
            }
            // The item-click listener is attached again on every result.
            listView.setOnItemClickListener(new onAutoItemClickListener(context, activity));
        }
    }
}
