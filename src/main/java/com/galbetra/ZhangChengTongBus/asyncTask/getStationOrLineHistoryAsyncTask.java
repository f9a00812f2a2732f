/*
 * Works like the station-only history task but fills the history section from three sources: saved
 * line records, then saved station records, then saved POI records, with each group sorted on its
 * own before it is appended. Before the background work, onPreExecute attaches the route listener
 * and shows that combined history in a sectioned adapter. In the background it gathers up to ten
 * nearby stations from the local station table or, failing that, from a network nearby search.
 * onPostExecute then starts a chain of walking-route searches to them one station at a time.
 * Helper listeners built with this task reach its state through the static accessors.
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
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.net.connection.NearByPoisNetWork;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.widget.SeparatedListView.SeparatedListAdapter;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.SearchTimeComparator;
import unnamed.StationOrLineItemClickListener;
import unnamed.StationOrLineRouteListener;

public class getStationOrLineHistoryAsyncTask extends AsyncTask<Object, Integer, List<AutoItem>> implements IValueNames {
    private Context context;
    private ListView listView;
    /**
     * Created once and cleared rather than replaced in onPreExecute, so the adapter built there
     * holds this same list object.
     */
    private List<AutoItem> historyItems = new ArrayList<>();
    private HistoryItemAdapter historyAdapter;
    private ProgressDialog progressDialog;
    /**
     * Position in nearbyItems of the current walking-route target; it is reset to 0 in
     * onPostExecute and moved forward only through nextIndex.
     */
    private int currentIndex;
    private int type;
    RoutePlanSearch routeSearch = null;
    private HistoryItemAdapter nearbyAdapter;
    /**
     * Written on the background thread and read by planWalkingRoute on the UI thread after it
     * finishes; this field, not the onPostExecute argument, drives the route chain.
     */
    public List<AutoItem> nearbyItems = null;
    public boolean isEndCalculateDistance = true;
    WalkingRoutePlanOption walkingOption = null;
    /**
     * Built with this task at construction so it can be registered in onPreExecute before any
     * search runs.
     */
    private OnGetRoutePlanResultListener routeListener = new StationOrLineRouteListener(this);
    private SeparatedListAdapter sectionAdapter;

    public getStationOrLineHistoryAsyncTask(Context context, ListView listView, int type) {
        this.listView = listView;
        this.context = context;
        this.type = type;

    }

    @Override
    protected List<AutoItem> doInBackground(Object... objects) {
        try {
            nearbyItems = new ArrayList<AutoItem>();
            if (nearbyItems != null && nearbyItems.size() > 0) {
                nearbyItems.clear();
            }
            LatLng touchLl = LatLngUtil.getLatLng(context);
            double lat = touchLl.latitude;
            double lon = touchLl.longitude;
            City city = (City) MyApplication.instance.getData("cur_city");
            List<com.galbetra.app.bus.model.bus.Station> datas = null;
            // When isFinish is false the local table is skipped and the network search is the only
            // source.
            if (MyApplication.instance.isFinish()) {
                StaticStationsManager stationsManager = new StaticStationsManager(context);
                // Both coordinates must exceed 1 for the local query; otherwise the task returns
                // null with nearbyItems empty, so no route search starts.
                if (lon > 1 && lat > 1) {
                    double[] location = {lon, lat};
                    try {
                        // A failing query is logged and leaves datas null, which sends control to
                        // the network fallback below.
                        datas = stationsManager.selectedLimitsDistanceStation(location);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (datas != null && !datas.isEmpty()) {
                        if (nearbyItems != null && nearbyItems.size() > 0) {
                            nearbyItems.clear();
                        }
                        // At most ten items: 25 stations give 10, 3 stations give 3.
                        for (int i = 0; i < (datas.size() > 10 ? 10 : datas.size()); i++) {
                            Station temp = datas.get(i);
                            // Distance is multiplied by 1000, so 0.42 becomes 420; the type field
                            // is then overwritten with "type_station" although the constructor was
                            // given "type_nearby".
                            AutoItem item = new AutoItem(temp.name, R.mipmap.location_nor, temp.id, (temp.distance * 1000), "type_nearby");
                            item.name = temp.name;
                            item.pos = temp.pos;
                            item.type = "type_station";
                            nearbyItems.add(item);
                        }

                    } else {
                        // Network fallback with radius argument 1000; if it yields null,
                        // datas.size() throws and the outer catch returns null.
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
        // Any exception ends here, possibly with some items already in nearbyItems that
        // onPostExecute will still route to.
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
        historyItems.clear();
        sectionAdapter = new SeparatedListAdapter(context, R.layout.list_header_history);
        try {
            History_LineManager manager = new History_LineManager(context);
            // The three groups are appended in a fixed order (lines, then stations, then POIs),
            // and each is sorted only within itself. With two lines and three stations, items 0-1
            // are lines and 2-4 are stations. If a manager returns null, sortItems throws; the
            // groups added so far stay in the list but no adapter is set.
            historyItems.addAll(sortItems(manager.selectedAll(5)));
            History_POIManager historyPOIManager = new History_POIManager(context);
            historyItems.addAll(sortItems(historyPOIManager.selectedPoiOrStation(5, "type_station")));
            historyItems.addAll(sortItems(historyPOIManager.selectedPoiOrStation(5, "type_poi")));
            // Empty history leaves the list view's adapter and click listener unchanged.
            if (historyItems != null && historyItems.size() > 0) {
                historyAdapter = new HistoryItemAdapter(context, historyItems, R.mipmap.icon_input_tine, true, sectionAdapter);
                sectionAdapter.addSection(context.getString(R.string.history_section_title), historyAdapter);
                listView.setAdapter(sectionAdapter);
                listView.setOnItemClickListener(new StationOrLineItemClickListener(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the given list in place and returns that same list, so the manager's list is
     * reordered, not copied.
     */
    private List<AutoItem> sortItems(List<AutoItem> items) {
        Collections.sort(items, new SearchTimeComparator(this));
        return items;
    }

    /**
     * Lazily creates a single dialog that later calls reuse; isDismiss controls whether a touch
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
     * Starts one asynchronous walking search from the device position to the station at
     * currentIndex; routeListener receives the result and may continue through
     * planWalkingRouteFor. currentIndex must stay below the size of nearbyItems.
     */
    private void planWalkingRoute() {
        if (nearbyItems != null && !nearbyItems.isEmpty()) {
            PlanNode stNode = PlanNode.withLocation(LatLngUtil.getLatLng(nearbyItems
                    .get(currentIndex).pos));
            PlanNode enNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
            // Reused for every step of the chain, with from and to reset each time.
            if (walkingOption == null) {
                walkingOption = new WalkingRoutePlanOption();
            }
            routeSearch.walkingSearch(walkingOption.from(enNode).to(stNode));

        }
    }

    public void closeProgressBar() {
        // Does nothing when no dialog was ever shown.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static Context getContext(getStationOrLineHistoryAsyncTask task) { return task.context; }

    public static int getIndex(getStationOrLineHistoryAsyncTask task) { return task.currentIndex; }

    /**
     * Post-increment: at index 4 it returns 4 and leaves currentIndex at 5.
     */
    public static int nextIndex(getStationOrLineHistoryAsyncTask task) { return task.currentIndex++; }

    public static void planWalkingRouteFor(getStationOrLineHistoryAsyncTask task) { task.planWalkingRoute(); }

    /**
     * Assigns the adapter and returns it, letting the caller store and use it in one expression.
     */
    public static HistoryItemAdapter setNearbyAdapter(getStationOrLineHistoryAsyncTask task, HistoryItemAdapter value) { return task.nearbyAdapter = value; }

    public static HistoryItemAdapter getNearbyAdapter(getStationOrLineHistoryAsyncTask task) { return task.nearbyAdapter; }

    public static SeparatedListAdapter getSectionAdapter(getStationOrLineHistoryAsyncTask task) { return task.sectionAdapter; }

    public static ListView getListView(getStationOrLineHistoryAsyncTask task) { return task.listView; }
}
