/*
 * Drives the nearby-stations screen: a Baidu map with station markers, a slidable list of lines at
 * the selected station, a pull-down popup of the five nearest stations, search entry points and a
 * city-switch dialog. onCreateView binds views, then prepares the lists, map and map listeners in
 * that order and starts GetNearbyAsyncTask. That task fills the station lists, draws markers and
 * calls getStationInfo, which plans walking routes and loads lines. Most public static methods
 * expose private fields to the listener, runnable and task classes built around this fragment.
 * nearFiveStations, poiSearch and the slide-animation heights are static and shared by every
 * instance.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.SystemNoticeActivity;
import com.galbetra.ZhangChengTongBus.adapter.NearFiveStationsAdapter;
import com.galbetra.ZhangChengTongBus.adapter.NearbyAdapter;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.holder.StationPopHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.interfaces.enums.LocationType;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.LatLngUtil;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.OnItemClick;
import com.galbetra.ZhangChengTongBus.widget.SlideListView.SwipeListView;
import com.galbetra.ZhangChengTongBus.widget.StickyLayout.StickyLayout;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.HeaderResetRunnable;
import unnamed.NearByDelayedRunnable;
import unnamed.CancelNearByTaskRunnable;
import unnamed.NearByFragmentStationMarkerClickListener;
import unnamed.MapBlankClickListener;
import unnamed.MapStatusChangeListener;
import unnamed.NearByWalkRouteListener;
import unnamed.StationDistanceRouteListener;
import unnamed.NearByFragmentPoiSearchListener;
import unnamed.PullDownDismissListener;
import unnamed.NearByFragmentLocationReceiver;
import unnamed.AutoItemStationRunnable;
import unnamed.NetworkCheckRunnable;
import unnamed.NearByFragmentCityChangeReceiver;
import unnamed.NearByScrollListener;
import unnamed.GestureLeadClickListener;
import unnamed.PopupWindowDismissListener;
import unnamed.MapTouchListener;
import unnamed.HandlerMessageRunnable;
import unnamed.NearByHandler;
import unnamed.StationListLoadTask;
import unnamed.NearByFragmentNoticeLoadTask;
import unnamed.StationSelectTask;
import unnamed.NearByWalkingRouteOverlay;
import unnamed.StationChooseClickListener;
import unnamed.LoadSelectedCitiesTask;

public class NearByFragment extends BaseFragment implements IValueNames, OnItemClick, StickyLayout.OnGiveUpTouchEventListener,
        DialogCommDoneCallback, StickyLayout.OnTouchOrScrollListener {

    /**
     * Log tag, also used by GetNearbyAsyncTask.
     */
    static final String TAG = NearByFragment.class.getSimpleName();
    /**
     * Points at the fragment whose view was created most recently. onDestory destroys the shared
     * poiSearch only while this still points at the fragment being torn down.
     */
    public static NearByFragment instance;

    /**
     * Static, so every instance shares it. GetNearbyAsyncTask clears it and refills it with up to
     * five stations, and initNearFiveStationsList hands this same list object to
     * NearFiveStationsAdapter.
     */
    private static List<Station> nearFiveStations = new ArrayList<Station>();

    /**
     * Sets the direction of animateListHeight: a value equal to CHANGE_BIGGER (1) grows the list
     * and one equal to CHANGE_SMALLER (0) shrinks it. It is static and mutable, so all instances
     * share it.
     */
    public static int CHANGE_TYPE = 1;
    public static int CHANGE_BIGGER = 1;
    public static int CHANGE_SMALLER = 0;

    @Bind(R.id.iv_pull_down_buttom_line)
    ImageView iv_pull_down_buttom_line;
    /**
     * Height of the main activity's bottom bar, measured in setPullListviwFullScreen. Shrinking in
     * animateListHeight stops once the list is no taller than this.
     */
    private static int buttomRadioGroupHeight;

    /**
     * 上拉列表控件拖拉
     */
    @Bind(R.id.ly_listview)
    LinearLayout ly_listview;
    //静态变量listViewHeight
    private static int listViewHeight;
    /**
     * Full list height, set in setPullListviwFullScreen to the screen height minus the status bar
     * top minus the bottom bar height. For 1920, 60 and 150 it is 1710. animateListHeight grows
     * the list toward this value.
     */
    public static int Limit;

    @Bind(R.id.ll_search_station)
    LinearLayout ll_search_station;//搜索站点的整个layout
    @Bind(R.id.ll_search)
    LinearLayout ll_search;//搜索layout
    @Bind(R.id.iv_search)
    ImageView iv_search;//搜索图标
    /**
     * 自定义标题
     */
    @Bind(R.id.layout_nearby_head)
    LinearLayout layout_nearby_head;

    @Bind(R.id.tv_selected_station_name)
    public TextView tv_selected_station_name;//标题最近站点名称
    @Bind(R.id.tv_seledted_station_distance)
    TextView tv_seledted_station_distance;//标题最近站点距离名称

    @Bind(R.id.progressBar)
    ProgressBar progressBar;//加载最近站点精度显示控件

    @Bind(R.id.bt_pull_down)
    ImageView bt_pull_down;//下拉箭头

    @Bind(R.id.rl_listHead)
    LinearLayout rl_listHead;//整个标题区域

    @Bind(R.id.ly_pull_down)
    LinearLayout ly_pull_down;//标题layout

    @Bind(R.id.layout_error)
    FrameLayout layout_error;

    @Bind(R.id.layout_hava_data)
    LinearLayout layout_hava_data;

    /**
     * 百度地图
     */
    @Bind(R.id.bmapView)
    MapView bmapView;
    /**
     * Null until initBaiduMap finds bmapView. initMapListeners and addStationMarker use it without
     * a null check.
     */
    public BaiduMap mBaiduMap;
    /**
     * Normal marker icon, loaded in initBaiduMap; highlighted markers use icon_map_mine instead.
     */
    private BitmapDescriptor stationIcon;

    /**
     * 上一个经纬度
     */
    private LatLng latLng;
    @Bind(R.id.edt_input_main)
    EditText edt_input_main;
    @Bind(R.id.btn_station_search)
    ImageView btn_station_search;//输入框后面的搜索按钮

    /**
     * A private field that helper classes reach through setTargetLatLng and getTargetLatLng.
     */
    private LatLng targetLatLng;
    public final int DISTANCE_MAP = 0;
    /**
     * Set to FROM_PRESS_LOCATION by the locate button and to FROM_DRAG_MAP by stationSearch.
     */
    public LocationType locationType = LocationType.FROM_PRESS_LOCATION;

    /**
     * Kept so that startStationSearch can cancel a running search before it starts the next one.
     */
    private StationSelectTask stationSearchTask;
    // 当前站点
    private Station curStation;
    public Station selectedStation;
    public Station lastStation;
    private ListView stationListView;

    @Bind(R.id.btn_location)
    ImageView btn_location;//定位按钮

    @Bind(R.id.iv_red_message)
    public ImageView iv_red_message;//通知未读消息

    @Bind(R.id.stickyLayout)
    public StickyLayout stickyLayout;//滑动布局


    public BDLocation bdLocation;
    /**
     * 延迟时间
     */
    public final int DELAY_TIME = 5000;
    private final int SEARCH_TIMEOUT = 3 * 1000;
    private final int MAX_VISIBLE_STATIONS = 5;

    private final int SEARCH_FIRST = 0;
    private final int SEARCH_SECOND = 1;


    /**
     * 地图局部搜索
     */
    private RoutePlanSearch sch = null;
    /**
     * sch2 reports to secondWalkingResultListener and the sch field above reports to
     * walkingResultListener. Both stay null until initMapListeners runs, so it must run before
     * planWalkingRoute.
     */
    private RoutePlanSearch sch2 = null;

    /**
     * Written by GetNearbyAsyncTask on its background thread, from the cur_city entry.
     */
    City currentCity = null;

    /**
     * 存储当前站点信息
     */
    private List<Station> nearbyStations = new ArrayList<Station>();

    /**
     * Each task reference is kept so a running task can be cancelled before a new one of the same
     * kind starts. Only a task in RUNNING state is cancelled; a pending one is left alone.
     */
    private NearByFragment$GetNearbyAsyncTask nearbyAsyncTask;
    private NearByFragment$GetStaticStationLinesAsyntask staticLinesTask = null;
    //获取站点列表
    private StationListLoadTask stationTask = null;

    // 站点stationId
    private int stationId = 0;
    /**
     * Reset to 0 by getStationInfo; nextStationIndex returns the current value and then adds one.
     * stationId above uses 0 to mean no station, which makes reloadStationLines do nothing.
     */
    private int stationIndex;

    /**
     * 一个adapter
     */
    public NearFiveStationsAdapter nearFiveStationsAdapter = null;

    /**
     * 第一次加载
     */
    private boolean firstLoad = true;
    private int pullCount = 0;
    /**
     * 一个listview
     */
    public SwipeListView lv_nearby;//乘车路线列表
    private List<City> cityList;
    /**
     * Replaced or refilled by GetStaticStationLinesAsyntask. initNearbyList creates the first one
     * with a type argument of 0.
     */
    public NearbyAdapter nearbyAdapter;//乘车路线列表adapter
    public boolean isToTop = false;
    private NearByWalkingRouteOverlay infoTask = null;
    /**
     * 下拉列表
     */
    private View pullDownView;
    /**
     * Every call to showPullDownPopup creates a new window here. onClick checks this reference to
     * decide whether to dismiss the window or show one.
     */
    public PopupWindow popupWindow_pull_down = null;
    /**
     * 输入框view
     */
    public View view_input_search = null;
    /**
     * locationReceiver is registered in onResume and unregistered in onStop. cityReceiver is
     * registered in onCreateView and unregistered in onDestory.
     */
    private BroadcastReceiver locationReceiver = new NearByFragmentLocationReceiver(this);
    private BroadcastReceiver cityReceiver = new NearByFragmentCityChangeReceiver(this);

    private NearByFragmentNoticeLoadTask refreshTask;

    private TextView tvRefreshTime;
    private boolean cityMatched;
    private City matchedCity;

    /**
     * Posted by startAnimation to begin the list slide. animateListHeight removes it once a target
     * height is reached.
     */
    Runnable slideRunnable = new HandlerMessageRunnable(this);

    /**
     * Static, so a single PoiSearch is shared; each initMapListeners call replaces it.
     */
    private static PoiSearch poiSearch = null;

    private View rootView;

    /**
     * animateListHeight queues message 0 here for its next step; the delayed helper runnables are
     * posted here too.
     */
    private Handler handler= new NearByHandler(this);

    private Runnable hideRunnable = new NearByDelayedRunnable(this);

    /**
     * Posted by moveToCoordinates and getStationInfo whenever the selected station changes.
     */
    private Runnable updateRunnable = new CancelNearByTaskRunnable(this);

    /**
     * 监听器
     */
    private BaiduMap.OnMarkerClickListener markerClickListener = new NearByFragmentStationMarkerClickListener(this);
    private BaiduMap.OnMapClickListener mapClickListener = new MapBlankClickListener(this);

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new MapStatusChangeListener(this);
    private OnGetRoutePlanResultListener walkingResultListener = new NearByWalkRouteListener(this);
    private OnGetRoutePlanResultListener secondWalkingResultListener = new StationDistanceRouteListener(this);

    private OnGetPoiSearchResultListener poiResultListener = new NearByFragmentPoiSearchListener(this);

    /**
     * Top of the visible window frame, which setPullListviwFullScreen takes as the status bar
     * height.
     */
    int statusBarTop;
    private int screenHeight;
    /**
     * Ensures that only the first onResume starts a location request.
     */
    private boolean isFirstResume = true;

    public NearByFragment() {
    }

    public static NearByFragment getFragment(Context context){
        // Creates the fragment and gives it the context through setContext inherited from
        // BaseFragment.
        NearByFragment fragment = new NearByFragment();
        fragment.setContext(context);
        return fragment;
    }

    /**
     * Each static setter stores its argument in the given fragment and returns that same argument.
     */
    public static int setStationId(NearByFragment fragment, int stationId) {
        fragment.stationId = stationId;
        return stationId;
    }

    public static LatLng setLastLatLng(NearByFragment fragment, LatLng latLng) {
        fragment.latLng = latLng;
        return latLng;
    }

    public static Station setCurStation(NearByFragment fragment, Station station) {
        fragment.curStation = station;
        return station;
    }

    public static List setCityList(NearByFragment fragment, List list) {
        fragment.cityList = list;
        return list;
    }

    public static StationListLoadTask setStationTask(NearByFragment fragment, StationListLoadTask task) {
        fragment.stationTask = task;
        return task;
    }

    public static NearByWalkingRouteOverlay setInfoTask(NearByFragment fragment, NearByWalkingRouteOverlay overlay) {
        fragment.infoTask = overlay;
        return overlay;
    }

    public static boolean setFirstLoad(NearByFragment fragment, boolean firstLoad) {
        fragment.firstLoad = firstLoad;
        return firstLoad;
    }

    public static LatLng setTargetLatLng(NearByFragment fragment, LatLng latLng) {
        fragment.targetLatLng = latLng;
        return latLng;
    }

    /**
     * 启动站点搜索任务
     *
     * @param context
     * @param item
     */
    private void startStationSearch(Context context, AutoItem item) {
        // A pending search is not cancelled; only one in RUNNING state is.
        if (stationSearchTask != null && stationSearchTask.getStatus().equals(AsyncTask.Status.RUNNING))
            stationSearchTask.cancel(true);
        stationSearchTask = new StationSelectTask(this, context, item);
        stationSearchTask.execute();
    }

    private void startStaticLines(Context context, Station station, boolean isForceRefresh) {
        if (staticLinesTask != null && staticLinesTask.getStatus().equals(AsyncTask.Status.RUNNING))
            staticLinesTask.cancel(true);
        staticLinesTask = new NearByFragment$GetStaticStationLinesAsyntask(this, context, station, isForceRefresh);
        staticLinesTask.execute();
    }

    /**
     * 步行路径规划
     *
     * @param end        终点坐标
     * @param searchType searchType
     */
    private void planWalkingRoute(LatLng end, int searchType) {
        // The start point is the location LatLngUtil gives for the context. A searchType other
        // than SEARCH_FIRST or SEARCH_SECOND starts no search but still logs.
        WalkingRoutePlanOption walkingRoutePlanOption = new WalkingRoutePlanOption();
        PlanNode startNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
        PlanNode endNode = PlanNode.withLocation(end);
        if (searchType == SEARCH_FIRST)
            sch.walkingSearch(walkingRoutePlanOption.from(startNode).to(endNode));
        else if (searchType == SEARCH_SECOND)
            sch2.walkingSearch(walkingRoutePlanOption.from(startNode).to(endNode));
        DebugUtils.printDebugInfo("步行路径", "终点：" + end.latitude + "  " + end.longitude);
    }

    /**
     * 显示站点信息窗
     *
     * @param station
     */
    private void showStationInfoWindow(LatLng latLng, Station station) {

        // Returns early while the fragment is detached, because getActivity is used next.
        if (station == null || !this.isAdded())
            return;
        View InfoWindowView = getActivity().getLayoutInflater().inflate(R.layout.xml_station_pop, null);
        StationPopHolder holder = new StationPopHolder(context, InfoWindowView);
        holder.setData(station);

        // The window is raised above the marker by 38 dp converted to pixels, passed as a negative
        // y offset.
        InfoWindow mInfoWindow = new InfoWindow(InfoWindowView, latLng, -SystemUtils.dip2px(context, 38.0F));
        mBaiduMap.showInfoWindow(mInfoWindow);
    }

    /**
     * 手机位置匹配城市
     */
    public static void matchCity(NearByFragment fragment) {
        fragment.matchCityByLocation();
    }
    /**
     * The static wrappers let helper classes call private methods on the given fragment.
     */
    public static void planWalkingRoute(NearByFragment fragment, LatLng end, int searchType) {
        fragment.planWalkingRoute(end,searchType);
    }

    public static void showStationInfoWindow(NearByFragment fragment, LatLng latLng, Station station) {
        fragment.showStationInfoWindow(latLng,station);
    }

    public static void addStationMarker(NearByFragment fragment, Station station, Boolean highLight) {
        fragment.addStationMarker(station,highLight);
    }

    public static void moveToCoordinates(NearByFragment fragment, double[] pos) {
        fragment.moveToCoordinates(pos);
    }

    /**
     * 启动站点线路获取
     *
     * @param station
     */
    private void startStationLines(Station station) {
        // With isFinish true, the lines come from the local tables through
        // GetStaticStationLinesAsyntask with forced refresh. Otherwise a StationListLoadTask
        // starts directly and is not stored in stationTask, so reloadStationLines cannot cancel
        // it.
        if (MyApplication.instance.isFinish()) {
            startStaticLines(context, station, true);
        } else {
            new StationListLoadTask(this, context, station.id, true).execute();
        }
    }

    /**
     * 显示站点图标
     *
     * @param station
     */
    private void addStationMarker(Station station, Boolean isFirst) {

        MarkerOptions overlayOptions;
        // Needs stationIcon and mBaiduMap, so initBaiduMap must have run first. A null isFirst
        // throws when it is unboxed.
        LatLng latLng = LatLngUtil.getLatLng(station.pos);
        //最近处理使用红色bd图标
        if (isFirst) {
            overlayOptions = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_mine))
                    .title(station.name);
        } else {
            overlayOptions = new MarkerOptions().position(latLng)
                    .icon(stationIcon)
                    .title(station.name);
        }

        if (overlayOptions != null) {
            overlayOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(overlayOptions);
        }
    }

    private void showCityDetail(City city) {
        DebugUtils.printDebugInfo("nearbyFragment", "");
        getCityDetailAsynTask asynTask = new getCityDetailAsynTask(context, city, false);
        asynTask.execute();
        // A running GetOffBusService is stopped and a toast is shown when the city changes.
        if (SystemUtils.isServiceRunning(context, context.getPackageName() + ".service.GetOffBusService")) {
            context.stopService(new Intent(context, GetOffBusService.class));
            NewToastUtil.showToast(context, R.string.gps_close);
        }
    }

    private void showChangeCityDialog(String dis) {
        // The city name is placed between the two hint strings. Passing this as the callback
        // routes the dialog buttons to dialogCommConfirm and dialogCommCancel.
        String message = getString(R.string.dialog_change_city_hint1) + dis + getString(R.string.dialog_change_city_hint2);
        DialogComm dialogComm = new DialogComm(context, this, DialogTypeEnum.DialogChangeCity);
        dialogComm.show(getString(R.string.dialog_change_city_title), message);
    }

    /**
     * 移动地图到指定坐标并重新获取附近站点
     *
     * @param pos 经度、纬度
     */
    private void moveToCoordinates(double[] pos) {
        // pos is {longitude, latitude}, so {120.5, 31.3} becomes LatLng(31.3, 120.5). A null pos
        // does nothing.
        if (pos != null) {
            handler.post(updateRunnable);
            // Clearing curStation and stationId stops GetNearbyAsyncTask from putting the old
            // station first, and stops reloadStationLines from reloading it.
            curStation = null;
            stationId = 0;
            LatLng target = new LatLng(pos[1], pos[0]);
            BDLocation location = new BDLocation();
            location.setLatitude(target.latitude);
            location.setLongitude(target.longitude);
            // Recenters the map and moves the my-location marker at the current zoom before
            // querying stations around the new point.
            refreshLocation(location, true, mBaiduMap.getMapStatus().zoom);
            getNearbyAsynTask(context, target);
        }
    }

    public static List getNearFiveStations() {
        return nearFiveStations;
    }

    public static void resetToCurrentCity(NearByFragment fragment) {
        fragment.resetToCurrentCity();
    }

    public static PoiSearch getPoiSearch() {
        return poiSearch;
    }

    public static Runnable getHideRunnable(NearByFragment fragment) {
        return fragment.hideRunnable;
    }

    public static Handler getHandler(NearByFragment fragment) {
        return fragment.handler;
    }

    /**
     * 初始化附近五个站点下拉列表
     */
    private void initNearFiveStationsList() {
        // Inflated once; showPullDownPopup reuses this view for every new popup.
        pullDownView = LayoutInflater.from(context).inflate(R.layout.popuwindow_pull_down, null);
        //附近五个站点
        stationListView = (ListView) pullDownView.findViewById(R.id.station_list);
        nearFiveStationsAdapter = new NearFiveStationsAdapter(context, nearFiveStations, stationListView, false);
        stationListView.setAdapter(nearFiveStationsAdapter);
    }
    private void showLocatingToast() {
        NewToastUtil.showToast(context, getResources().getString(R.string.locating));
    }

    public static void showGestureLeadRight(NearByFragment fragment) {
        fragment.showGestureLeadRight();
    }

    private void initBaiduMap() {
        stationIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_map_bussite);

        if (bmapView != null) {
            mBaiduMap = bmapView.getMap();
            mBaiduMap.setMyLocationEnabled(true);

            View zoom = null;
            // Finds the first ZoomControls child of the map view and hides it.
            int childCount = bmapView.getChildCount();
            // 把缩放按钮干掉
            for (int i = 0; i < childCount; i++) {
                View child = bmapView.getChildAt(i);
                if (child instanceof ZoomControls) {
                    zoom = child;
                    break;
                }
            }
            if (zoom != null && bmapView != null) {
                zoom.setVisibility(View.GONE);
                if (bmapView != null) {
                    // Removes further children by index. With four children numbered 0 to 3,
                    // removing index 1 leaves three; since 3 > 2, index 2 is then removed, which
                    // was the original child 3.
                    bmapView.removeViewAt(1);
                    if (bmapView.getChildCount() > 2)
                        bmapView.removeViewAt(2);
                }
                // The initial centering sits inside this branch, so it runs only when a
                // ZoomControls child was found. It uses the last saved coordinates, or the
                // built-in defaults when none are stored, at zoom 16.
                BDLocation location=new BDLocation();
                location.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
                location.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
                DebugUtils.printDebugInfo("默认位置","Lat:"+Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486"))+" Lon:"+Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
                refreshLocation(location, true, 16f);

            }
        }
    }

    public static List<Station> getNearbyStations(NearByFragment fragment) {
       return fragment.nearbyStations;
    }

    private void initNearbyList() {
        lv_nearby = (SwipeListView) rootView.findViewById(R.id.lv_nearby);
        // Starts with an adapter built with type 0; GetStaticStationLinesAsyntask later refills or
        // replaces it.
        nearbyAdapter = new NearbyAdapter(context, 0);
        lv_nearby.setAdapter(nearbyAdapter);
        lv_nearby.setOnScrollListener(new NearByScrollListener(this));
    }

    public static Station getCurStation(NearByFragment fragment) {
        return fragment.curStation;
    }

    /**
     * 第一次显示的提示界面，下
     */
    private void showGestureLeadDown() {
        // The flag is stored as false before the guide is shown.
        SharedPreUtil.putBooleanValue(context, "gesture_lead_down", false);
        View popView = getActivity().getLayoutInflater().inflate(R.layout.layout_lead_page, null);
        LinearLayout ll_lead = (LinearLayout) popView.findViewById(R.id.ll_lead);
        popView.setBackgroundColor(getResources().getColor(R.color.lead_page_bg));
        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        if (null != popupWindow) {

            popupWindow.setOutsideTouchable(false);

            // Anchored to lv_nearby, found through the activity. Touches outside do not close it;
            // ll_lead gets a listener that is given this popup.
            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.lv_nearby), Gravity.TOP, 0, 0);

            ll_lead.setOnClickListener(new GestureLeadClickListener(this, popupWindow));

        }
    }

    /**
     * 第一次显示的提示界面，右
     */
    private void showGestureLeadRight() {
        SharedPreUtil.putBooleanValue(context, "gesture_lead_right_nearby", false);
        View popView = getActivity().getLayoutInflater().inflate(R.layout.layout_lead_page_show_right, null);
        LinearLayout ll_lead = (LinearLayout) popView.findViewById(R.id.ll_lead);
        popView.setBackgroundColor(getResources().getColor(R.color.lead_page_bg));

        final PopupWindow popupWindow = new PopupWindow(popView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        if (null != popupWindow) {

            popupWindow.setOutsideTouchable(false);

            popupWindow.showAtLocation((View) getActivity().findViewById(R.id.lv_nearby), Gravity.TOP, 0, 0);

            ll_lead.setOnClickListener(new PopupWindowDismissListener(this, popupWindow));

        }
    }

    public static boolean isFirstLoad(NearByFragment fragment) {
        return fragment.firstLoad;
    }

    /**
     * 初始化监听
     */
    private void initMapListeners() {

        // Needs mBaiduMap, so initBaiduMap must run first. Also creates both route searches and
        // replaces the static poiSearch.
        mBaiduMap.setOnMarkerClickListener(markerClickListener);
        mBaiduMap.setOnMapStatusChangeListener(mapStatusListener);
        // 路径规划二
        sch2 = RoutePlanSearch.newInstance();
        sch2.setOnGetRoutePlanResultListener(secondWalkingResultListener);


        // 路径规划一
        sch = RoutePlanSearch.newInstance();
        sch.setOnGetRoutePlanResultListener(walkingResultListener);


        mBaiduMap.setOnMapClickListener(mapClickListener);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);
        mBaiduMap.setOnMapTouchListener(new MapTouchListener(this));
    }

    public static void reloadStationLines(NearByFragment fragment){
        fragment.reloadStationLines();
    }
    /**
     * 重新刷新站点信息
     */
    private void reloadStationLines() {
        // Cancels a running load, then starts a new one without forced refresh only when stationId
        // is not 0.
        if (stationTask != null && stationTask.getStatus().equals(AsyncTask.Status.RUNNING))
            stationTask.cancel(true);
        if (stationId != 0) {
            stationTask = new StationListLoadTask(this, context, stationId, false);
            stationTask.execute();
        }
    }

    public static void showGestureLeadDown(NearByFragment fragment) {
        fragment.showGestureLeadDown();
    }

    public static int getStationId(NearByFragment fragment) {
        return fragment.stationId;
    }

    private void animateListHeight() {

        // Integer division happens before the cast: for a Limit of 1710, each grow step adds 855
        // and each shrink step removes 570.
        double timesH = (double) (Limit / 3);
        double timesAddH = (double) (Limit / 2);
        FrameLayout.LayoutParams layParam = (FrameLayout.LayoutParams) ly_listview.getLayoutParams();
        listViewHeight = ly_listview.getHeight();
        if (CHANGE_TYPE == CHANGE_BIGGER) {

            ly_listview.setVisibility(View.VISIBLE);
            //每次增加 Limit/2，高度达到 Limit 后停止
            int count = layParam.height = (int) (listViewHeight + timesAddH);

            ly_listview.setLayoutParams(layParam);
            listViewHeight = ly_listview.getHeight();

            if (count >= Limit) {
                layParam.height =  Limit;
                ly_listview.setLayoutParams(layParam);

                handler.removeCallbacks(slideRunnable);
                return;
            }

        }
        if (CHANGE_TYPE == CHANGE_SMALLER) {

            //每次减少 Limit/3，高度不大于底栏高度时隐藏并停止
            int count = layParam.height = (int) (listViewHeight - timesH);
            ly_listview.setLayoutParams(layParam);

            // Hides the list once its new height is at or below the bottom bar height.
            if (count <= buttomRadioGroupHeight) {
                //清除handler

                ly_listview.setVisibility(View.GONE);
                handler.removeCallbacks(slideRunnable);
                return;
            }

        }

        // A step that has not finished queues message 0 for the next step after 1 ms.
        handler.sendEmptyMessageDelayed(0, 1);

    }

    private void showPullDownPopup() {
        // Builds a new full-screen window each time around the shared pullDownView. The
        // transparent background together with outside touch lets a touch outside dismiss it, and
        // ll_station_pop gets a PullDownDismissListener.
        pullDownView.findViewById(R.id.ll_station_pop).setOnClickListener(new PullDownDismissListener(this));
        popupWindow_pull_down = new PopupWindow(pullDownView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow_pull_down.setFocusable(true);
        popupWindow_pull_down.setOutsideTouchable(true);
        popupWindow_pull_down.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent)));
        popupWindow_pull_down.showAsDropDown(iv_pull_down_buttom_line);
    }

    public static void animateListHeight(NearByFragment fragment) {
        fragment.animateListHeight();
    }

    public static StationListLoadTask getStationTask(NearByFragment fragment) {
        return fragment.stationTask;
    }

    private void matchCityByLocation() {
        // Both names come from MyApplication data. If either is missing or empty, a failure toast
        // is shown and the method stops.
        String locationCity = (String) MyApplication.instance.getData("cur_city_name");
        String locationDistrict = (String) MyApplication.instance.getData("cur_district_name");
        if (TextUtils.isEmpty(locationCity) || TextUtils.isEmpty(locationDistrict)) {
            NewToastUtil.showToast(context, R.string.connect_location_failure);
            return;
        }
        // Every 市 is removed from the city name and the district loses its last character, so a
        // district of length 3 becomes substring(0, 2). The isEmpty check above guarantees the
        // district has at least one character.
        locationCity = locationCity.replace("市", "");
        locationDistrict = locationDistrict.substring(0, locationDistrict.length() - 1);
        boolean fetchCityByCell = false;
        // The first city whose name contains either trimmed name is taken, remembered in
        // matchedCity and offered in the dialog. With no city list or no match,
        // NetworkCheckRunnable runs after 1000 ms.
        if (cityList != null && cityList.size() > 0) for (City city : cityList) {
            if (city.name.contains(locationDistrict) || city.name.contains(locationCity)) {
                fetchCityByCell = true;
                cityMatched = true;
                matchedCity = city;
                showChangeCityDialog(city.name);
                break;
            }
        }
        if (fetchCityByCell == false) {
            handler.postDelayed(new NetworkCheckRunnable(this),1000);
        }
    }

    public static NearByWalkingRouteOverlay getInfoTask(NearByFragment fragment) {
        return fragment.infoTask;
    }

    private void confirmCityChange() {
        // Does nothing when no city was matched.
        if (matchedCity != null) {
            showCityDetail(matchedCity);
        }
    }

    public static LatLng getTargetLatLng(NearByFragment fragment) {
        return fragment.targetLatLng;
    }

    private void resetToCurrentCity() {
        // Needs a cur_city entry. Its pos is {longitude, latitude} and is saved under the same
        // keys that initBaiduMap reads at startup.
        City currentCity = (City) MyApplication.instance.getData("cur_city");
        double[] pos = currentCity.pos;
        if (pos != null) {

            SharedPreUtil.putStringValue(context, "location_lat", Double.toString(pos[1]));
            SharedPreUtil.putStringValue(context, "location_lon", Double.toString(pos[0]));
        }
        moveToCoordinates(pos);

    }

    public static LatLng getLastLatLng(NearByFragment fragment) {
        return fragment.latLng;
    }

    public static int getStationIndex(NearByFragment fragment) {
        return fragment.stationIndex;
    }

    public static int nextStationIndex(NearByFragment fragment) {
        // Post-increment: returns the index as it was before adding one.
        return fragment.stationIndex++;
    }

    public static boolean isCityMatched(NearByFragment fragment) {
        return fragment.cityMatched;
    }

    @Override
    public void dialogCommCancel() {
        // Cancelling the city-switch dialog sends the map back to the current city.
        resetToCurrentCity();
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        // The matched city is confirmed whatever dialog type is passed.
        confirmCityChange();
    }

    public TextView getBarStationDis() {
        return tv_seledted_station_distance;
    }

    public void getCity(CityManager cityManager, CityInfoManager cityInfoManager, String cityName) {
        // A city with a non-empty code gets its bus info attached and becomes cur_city; otherwise
        // the showFirstPage flag is set to true.
        City city = cityManager.getCity(cityName);
        if (city != null && !TextUtils.isEmpty(city.code)) {
            city.bus = cityInfoManager.getCityInfo(cityName);
            MyApplication.instance.putData("cur_city", city);
        } else {
            SharedPreUtil.putBooleanValue(context, "showFirstPage", true);
        }
    }

    /**
     * 获取周边站点
     */
    public void getNearbyAsynTask(Context context, LatLng latLng) {
        if (nearbyAsyncTask != null && nearbyAsyncTask.getStatus().equals(AsyncTask.Status.RUNNING))
            nearbyAsyncTask.cancel(true);
        nearbyAsyncTask = new NearByFragment$GetNearbyAsyncTask(this, context, latLng);
        nearbyAsyncTask.execute();
    }

    /**
     * 获取站点信息
     *
     * @param station
     */
    public void getStationInfo(Station station) {
        // Requires nearFiveStations to be non-empty. sch2 plans a walk to the nearest fetched
        // station and sch plans a walk to the given station; the two differ when
        // GetNearbyAsyncTask put curStation first.
        stationIndex = 0;
        planWalkingRoute(LatLngUtil.getLatLng(nearFiveStations.get(0).pos), SEARCH_SECOND);

        // curStation and stationId are set before startStationLines, so a later reloadStationLines
        // targets this station.
        curStation = station;
        stationId = station.id;
        planWalkingRoute(LatLngUtil.getLatLng(station.pos), SEARCH_FIRST);
        tv_selected_station_name.setText(station.name);

        handler.post(updateRunnable);
        startStationLines(station);
    }

    @Override
    public boolean giveUpTouchEvent(MotionEvent event) {
        // Returns true only when the list is at its top, meaning the first visible row is 0 and
        // its top edge is not above the list. With no child view it returns false.
        if (lv_nearby.getFirstVisiblePosition() == 0) {
            View view = lv_nearby.getChildAt(0);
            if (view != null && view.getTop() >= 0)
                return true;
        }
        return false;
    }

    /**
     * 初始化站点选择窗口
     *
     * @param context
     * @param stations
     */
    public void iniStationChoiceDialog(Context context, List<Station> stations) {
        String[] items = Util.Station2Array(stations);
        // The first entry is preselected, and the dialog cannot be cancelled, so
        // StationChooseClickListener receives a choice.
        int index = 0;
        AlertDialog.Builder listDialog = new AlertDialog.Builder(context, 3);
        listDialog.setTitle(R.string.station_select);
        listDialog.setCancelable(false);
        listDialog.setSingleChoiceItems(items, index, new StationChooseClickListener(this, stations));
        listDialog.create().show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick({R.id.ll_error, R.id.rl_listHead, R.id.bt_list_fullscreen, R.id.btn_search_route, R.id.btn_station_middle, R.id.edt_input_main, R.id.btn_station_search, R.id.ll_search, R.id.ly_pull_down, R.id.btn_location, R.id.bt_pull_down})
    @Override
    public void onClick(View v) {
        // ll_error only asks for a location; the locate button also records FROM_PRESS_LOCATION
        // first and shows a locating toast.
        switch (v.getId()) {
            case R.id.ll_error:
                MyApplication.instance.startLocation();
                break;
            //定位
            case R.id.btn_location:
                locationType = LocationType.FROM_PRESS_LOCATION;
                MyApplication.instance.startLocation();
                showLocatingToast();
                break;
            //乘车路线
            case R.id.btn_search_route:
                startActivity(new Intent(context, BusSearchActivity.class));
                break;
            case R.id.btn_station_middle:
                startActivity(new Intent(context, SystemNoticeActivity.class));
                break;
            // Each of the three search views records itself in view_input_search, logs a
            // StationSearch analytics event and opens BusSearchActivity with the main_search
            // title.
            case R.id.btn_station_search:
                view_input_search = btn_station_search;
                //友盟事件统计
                MobclickAgent.onEvent(context, "StationSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.main_search, BusSearchActivity.class);
                break;
            case R.id.edt_input_main:
                view_input_search = edt_input_main;
                //友盟事件统计
                MobclickAgent.onEvent(context, "StationSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.main_search, BusSearchActivity.class);
                break;
            case R.id.ll_search:
                view_input_search = ll_search;
                //友盟事件统计
                MobclickAgent.onEvent(context, "StationSearch");
                SystemUtils.startActivity(context, "intent_title", R.string.main_search, BusSearchActivity.class);
                break;
            case R.id.bt_list_fullscreen:
                setPullListviwFullScreen();
                break;
            // Both pull-down views toggle the popup: a window that is showing is dismissed,
            // otherwise a new one is built and shown.
            case R.id.ly_pull_down:
            case R.id.bt_pull_down:
                if (popupWindow_pull_down != null) {
                    if (popupWindow_pull_down.isShowing()) {
                        popupWindow_pull_down.dismiss();
                    } else {
                        showPullDownPopup();
                    }
                } else {
                    showPullDownPopup();
                }

                break;

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView: " + System.currentTimeMillis());
        instance = this;
        //views start
        rootView = inflater.inflate(R.layout.fragment_near_by, null);
        // Views must be bound before stickyLayout and the map are used below.
        ButterKnife.bind(this, rootView);
        registReceiver(cityReceiver, "action_change_city", "action_net_ok");

        // HeaderResetRunnable runs one second after the view is built.
        handler.postDelayed(new HeaderResetRunnable(this), 1000);

        stickyLayout.setOnGiveUpTouchEventListener(this);
        stickyLayout.setOnTouchOrScrollListener(this);

        initNearFiveStationsList();
        initNearbyList();
        // initBaiduMap sets mBaiduMap, which initMapListeners needs, so this order must stay. The
        // first nearby search uses the location that LatLngUtil reports.
        initBaiduMap();
        initMapListeners();
        getNearbyAsynTask(context, LatLngUtil.getLatLng(context));
        // matchCityByLocation relies on cityList, which is set through setCityList.
        new LoadSelectedCitiesTask(this, context).execute();
        Log.i(TAG, "onCreateView: " + System.currentTimeMillis());
        return rootView;
    }

    @Override
    protected void onDestory() {
        // Releases map and search resources. poiSearch is static and is destroyed only if this
        // fragment is still instance.
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        if (cityReceiver != null) {
            unRegistReceiver(cityReceiver);
        }
        // Clearing the station keeps a later task from reusing it.
        stationId = 0;
        curStation = null;
        if (refreshTask != null && refreshTask.getStatus() == AsyncTask.Status.RUNNING)
            refreshTask.cancel(true);
        if (sch != null)
            sch.destroy();
        if (sch2 != null)
            sch2.destroy();
        if (instance == this && poiSearch != null)
            poiSearch.destroy();
        if (bmapView != null)
            bmapView.onDestroy();
        return;
    }

    @Override
    public void onHandDownOrMove() {
        // Touch down or move slides the main activity's bar down; lifting the hand slides it up.
        MainActivity.instance.slideDown();
    }

    @Override
    public void onHandUp() {
        MainActivity.instance.slideUp();
    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public void onPause() {

        super.onPause();
        if (bmapView != null) {
            // The MapView must receive the fragment's pause and resume calls.
            bmapView.onPause();
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        // Registered on each resume and removed in onStop. A notice task also runs on each resume
        // and is cancelled in onDestory if it is still running.
        registReceiver(locationReceiver, "doudou_action_location");
        if (isFirstResume) {
            isFirstResume = false;
            MyApplication.instance.startLocation();
        }
        refreshTask = new NearByFragmentNoticeLoadTask(this, null);
        refreshTask.execute(new String[0]);
        if (bmapView != null) {
            bmapView.onResume();
        }
    }

    @Override
    public void onStop() {
        if (locationReceiver != null)
            unRegistReceiver(locationReceiver);
        super.onStop();
    }

    /**
     * 定位更新屏幕
     *
     * @param location
     * @param center   若为true则更新我的位置图层
     */
    public void refreshLocation(BDLocation location, boolean center, float zoom) {
        if (mBaiduMap != null) {
            // The location's radius is replaced by the saved location_radius, or 0 when none is
            // saved, and that value is shown as the accuracy.
            location.setRadius(Float.parseFloat(SharedPreUtil.getStringValue(context, "location_radius", "0")));
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // The camera is animated to the point at the given zoom in every case; only when
            // center is true is the my-location marker moved as well.
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(zoom).target(latLng).build());
            if (mapStatusUpdate != null)
                mBaiduMap.animateMapStatus(mapStatusUpdate);
            if (center) {
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(0).latitude(location.getLatitude()).longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
            }
        }
    }


    //下拉列表全屏
    public void setPullListviwFullScreen() {
        MainActivity.instance.canShow = true;
        MainActivity.instance.show();
        MainActivity.instance.isMap = false;

        //记录实时屏幕高度
        screenHeight = this.getActivity().getWindowManager().getDefaultDisplay().getHeight();

        //获取状态栏高度
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        // The top of the visible frame is used as the status bar height.
        statusBarTop = rectangle.top;


        buttomRadioGroupHeight = MainActivity.instance.getButtomRadioGroup().getHeight();

        FrameLayout.LayoutParams layParam = (FrameLayout.LayoutParams) ly_listview.getLayoutParams();
        listViewHeight = ly_listview.getHeight();
        // For a screen 1920 high, a status bar top of 60 and a bottom bar of 150, Limit is 1710.
        // The list jumps straight to that height without animation.
        Limit = screenHeight - statusBarTop  - buttomRadioGroupHeight;
        ly_listview.setVisibility(View.VISIBLE);

        layParam.height = Limit;
        ly_listview.setLayoutParams(layParam);
    }

    public void setRefreshTime() {
        if (tvRefreshTime != null && this.isAdded()) {
            // Shows the current time as hours, minutes and seconds after the nearby_refresh text;
            // does nothing while detached.
            SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
            String time = sdf.format(new Date());
            tvRefreshTime.setText(getString(R.string.nearby_refresh) + time);
        }
    }

    public void startAnimation() {

        // Starts the slide, hides the main activity's bar and sets canShow to false.
        handler.post(slideRunnable);
        MainActivity.instance.hide();
        MainActivity.instance.canShow = false;
    }

    /**
     * 搜索后需要重新调用地图定位
     */
    public void stationSearch(AutoItem item) {
        // Station and id are cleared before the null check, so even a null item drops the current
        // selection.
        curStation = null;
        stationId = 0;
        locationType = LocationType.FROM_DRAG_MAP;
        if (item == null || item.type == null)
            return;
        // type_station opens the list full screen and runs StationSelectTask. type_poi moves the
        // map to pos, given as {longitude, latitude} strings, without moving the my-location
        // marker, and runs AutoItemStationRunnable after 1000 ms. Any other type stops here.
        if (item.type.equals("type_station")) {

            setPullListviwFullScreen();
            startStationSearch(context, item);
        } else if(item.type.equals("type_poi")){
            BDLocation location = new BDLocation();
            location.setLatitude(Double.parseDouble(item.pos[1]));
            location.setLongitude(Double.parseDouble(item.pos[0]));

            refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);

            //延时1秒加载
            handler.postDelayed(new AutoItemStationRunnable(this, item), 1000);

        }
    }

    /**
     * Returns hideRunnable, the same object that getHideRunnable gives.
     */
    public static Runnable getRefreshRunnable(NearByFragment fragment) { return fragment.hideRunnable; }

    /**
     * Behaves the same as resetToCurrentCity.
     */
    public static void moveToCurrentCity(NearByFragment fragment) { fragment.resetToCurrentCity(); }
}
