/*
 * Builds a search screen's list in two phases. Before the background work, it shows saved history
 * records in a sectioned adapter on the given ListView. In the background, it collects up to ten
 * nearby stations around the device position, from the local station table when available and
 * otherwise from a network nearby search. onPostExecute then starts a chain of walking-route
 * searches from the current position to those stations, one at a time, with results going to a
 * route listener built around this task. That listener and the item click listener reach the
 * task's context, index, adapters, list view and tag through the static accessors at the bottom,
 * and advance the chain with nextIndex and planWalkingRouteFor.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.HistoryItemAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticStationsManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.StationHistoryItemClickListener;
import unnamed.StationHistoryRouteListener;

public class getStationHistoryAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> implements IValueNames {

    private Context context;
    private ListView listView;
    private List<AutoItem> historyItems;
    private HistoryItemAdapter historyAdapter;
    private ProgressDialog progressDialog;
    /**
     * Index into nearbyItems of the station whose walking route is being searched; it is reset to
     * 0 after the background work and advanced only through nextIndex.
     */
    private int currentIndex;
    private int type;
    RoutePlanSearch routeSearch = null;
    private HistoryItemAdapter nearbyAdapter;
    /**
     * Filled in doInBackground and read later on the UI thread by planWalkingRoute; the route
     * chain reads this field, not the value passed to onPostExecute.
     */
    public List<AutoItem> nearbyItems = null;
    public boolean isEndCalculateDistance = true;
    WalkingRoutePlanOption walkingOption = null;
    /**
     * Created at construction with this task, so it can be registered on routeSearch in
     * onPreExecute before any walking search is issued.
     */
    private OnGetRoutePlanResultListener routeListener = new StationHistoryRouteListener(this);
    private SeparatedListAdapter sectionAdapter;
    private String tag;

    public getStationHistoryAsyncTask(Context context, ListView listView, int type, String tag) {
        this.listView = listView;
        this.context = context;
        this.type = type;
        this.tag = tag;

    }

    @Override
    protected List<AutoItem> doInBackground(Object... objects) {
        try {
            nearbyItems = new ArrayList<AutoItem>();
            if (nearbyItems != null && nearbyItems.size() > 0) {
                nearbyItems.clear();
            }
            // Device position; the checks below accept it as a usable fix only when both values
            // are above 1.
            LatLng touchLl = LatLngUtil.getLatLng(context);
            double lat = touchLl.latitude;
            double lon = touchLl.longitude;
            City city = (City) MyApplication.instance.getData("cur_city");
            List<com.galbetra.app.bus.model.bus.Station> datas = null;
            // When isFinish is true the local station table is queried first; otherwise the
            // network search is the only source.
            if (MyApplication.instance.isFinish()) {
                StaticStationsManager stationsManager = new StaticStationsManager(context);
                if (lon > 1 && lat > 1) {
                    // Longitude comes first in the array passed to the station query.
                    double[] location = {lon, lat};
                    try {
                        // A failed query is only logged, leaving datas null so the branch below
                        // falls back to the network search.
                        datas = stationsManager.selectedLimitsDistanceStation(location);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (datas != null && !datas.isEmpty()) {
                        if (nearbyItems != null && nearbyItems.size() > 0) {
                            nearbyItems.clear();
                        }
                        // Caps the list at ten: 25 results give 10 items, 4 results give 4.
                        for (int i = 0; i < (datas.size() > 10 ? 10 : datas.size()); i++) {
                            Station temp = datas.get(i);
                            // The distance is multiplied by 1000, so 0.35 becomes 350; the type
                            // field is then set to "type_station" although the constructor
                            // received "type_nearby".
                            AutoItem item = new AutoItem(temp.name, R.mipmap.location_nor, temp.id, (temp.distance * 1000), "type_nearby");
                            item.name = temp.name;
                            item.pos = temp.pos;
                            item.type = "type_station";
                            nearbyItems.add(item);
                        }

                    } else {
                        // Fallback nearby search with radius argument 1000 around the same
                        // coordinates; a null result makes datas.size() throw, which the outer
                        // catch turns into a null return.
                        NearByPoisNetWork nearByPoisNetWork = new NearByPoisNetWork(context, city, 1000, lat, lon, false);
                        datas = nearByPoisNetWork.getData();
                        if (nearbyItems != null && nearbyItems.size() > 0) {
                            nearbyItems.clear();
                        }
                        for (int i = 0; i < (datas.size() > 10 ? 10 : datas.size()); i++) {
                            Station temp = datas.get(i);
                            AutoItem item = new AutoItem(temp.name, R.mipmap.location_nor, temp.id, (temp.distance * 1000), "type_nearby");
                            item.name = temp.name;
                            item.pos = temp.pos;
                            item.type = "type_station";
                            nearbyItems.add(item);
                        }
                    }
                } else {
                    // Without both coordinates above 1 nothing is listed and nearbyItems stays
                    // empty, so no route search starts.
                    return null;
                }
            } else {
                NearByPoisNetWork nearByPoisNetWork = new NearByPoisNetWork(context, city, 1000, lat, lon, false);
                datas = nearByPoisNetWork.getData();
                if (nearbyItems != null && nearbyItems.size() > 0) {
                    nearbyItems.clear();
                }

                for (int i = 0; i < (datas.size() > 10 ? 10 : datas.size()); i++) {
                    Station temp = datas.get(i);
                    AutoItem item = new AutoItem(temp.name, R.mipmap.location_nor, temp.id, (temp.distance * 1000), "type_nearby");
                    item.name = temp.name;
                    item.pos = temp.pos;
                    item.type = "type_station";
                    nearbyItems.add(item);
                }
            }
            return nearbyItems;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after any exception; nearbyItems may then hold a partial list that onPostExecute
        // still uses.
        return null;
    }


    @Override
    protected void onPostExecute(List<AutoItem> stationInfos) {
        super.onPostExecute(stationInfos);
        currentIndex = 0;
        planWalkingRoute();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routeListener);
        historyItems = new ArrayList<AutoItem>();
        sectionAdapter = new SeparatedListAdapter(context, R.layout.list_header_history);
        try {
            History_POIManager historyPOIManager = new History_POIManager(context);
            // Replaces the empty list made above; on an exception the empty list stays and no
            // adapter is set.
            historyItems = historyPOIManager.selectedAll(5);
            // With no history rows the list view keeps whatever adapter it had and gets no click
            // listener from this task.
            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter = new HistoryItemAdapter(context, historyItems, R.mipmap.icon_input_tine, true, sectionAdapter);
                sectionAdapter.addSection(context.getString(R.string.history_section_title), historyAdapter);
                listView.setAdapter(sectionAdapter);
                listView.setOnItemClickListener(new StationHistoryItemClickListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * One dialog is created lazily and reused by later calls; isDismiss decides whether a touch
     * outside closes it.
     */
    public void showProgressBar(String msg, boolean isDismiss) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
        }
        progressDialog.setCanceledOnTouchOutside(isDismiss);
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Issues one asynchronous walking search from the device position to the station at
     * currentIndex; the result arrives at routeListener, which may call planWalkingRouteFor again
     * to continue. The caller must keep currentIndex below the size of nearbyItems.
     */
    private void planWalkingRoute() {
        if (nearbyItems != null && !nearbyItems.isEmpty()) {
            PlanNode stNode = PlanNode.withLocation(LatLngUtil.getLatLng(nearbyItems.get(currentIndex).pos));
            PlanNode enNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
            // The option object is reused across the chain, with from and to overwritten on each
            // call.
            if (walkingOption == null) {
                walkingOption = new WalkingRoutePlanOption();
            }
            routeSearch.walkingSearch(walkingOption.from(enNode).to(stNode));
        }
    }

    public void closeProgressBar() {
        // Does nothing when showProgressBar was never called.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static Context getContext(getStationHistoryAsyncTask task) { return task.context; }

    public static int getIndex(getStationHistoryAsyncTask task) { return task.currentIndex; }

    /**
     * Post-increment: returns the index before advancing, so at 2 it returns 2 and leaves
     * currentIndex at 3.
     */
    public static int nextIndex(getStationHistoryAsyncTask task) { return task.currentIndex++; }

    public static void planWalkingRouteFor(getStationHistoryAsyncTask task) { task.planWalkingRoute(); }

    /**
     * Stores the adapter and returns the same value, so the caller can assign it and use it in one
     * expression.
     */
    public static HistoryItemAdapter setNearbyAdapter(getStationHistoryAsyncTask task, HistoryItemAdapter value) { return task.nearbyAdapter = value; }

    public static HistoryItemAdapter getNearbyAdapter(getStationHistoryAsyncTask task) { return task.nearbyAdapter; }

    public static SeparatedListAdapter getSectionAdapter(getStationHistoryAsyncTask task) { return task.sectionAdapter; }

    public static ListView getListView(getStationHistoryAsyncTask task) { return task.listView; }

    public static String getTag(getStationHistoryAsyncTask task) { return task.tag; }
}
