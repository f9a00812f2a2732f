/*
 * Fragment hosted by NearByMapActivity that shows bus stations near a point on a Baidu map, marks
 * them, selects one and plans a walking route to it from the stored location. onCreateView binds
 * the views, sets up the map and its listeners, then either requests a location fix and searches
 * at the stored position, or centers on a station or POI handed over by the activity. A city list
 * load is started alongside. City matching can raise a change-city dialog: confirming switches
 * city, and cancelling moves back to the current city's position. The static set/get/For methods
 * expose private fields and methods to code outside the class, taking the fragment as their first
 * argument.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityInfoManager;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityManager;
import com.galbetra.ZhangChengTongBus.holder.NewStationPopHolder;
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
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

import unnamed.NearByLocationReceiver;
import unnamed.DragMapListener;
import unnamed.StationMarkerClickListener;
import unnamed.NearByMapClickListener;
import unnamed.NearByMapStatusListener;
import unnamed.WalkingRouteResultListener;
import unnamed.NearByPoiSearchListener;
import unnamed.NoLocationTimeoutRunnable;
import unnamed.NearByWalkRouteOverlay;
import unnamed.CityLoadTask;
import unnamed.StationFromItemRunnable;

public class NewNearByJjFragment extends BaseFragment implements DialogCommDoneCallback, IValueNames {
    @Bind(R.id.tv_selected_station_name)
    public TextView tv_selected_station_name;
    @Bind(R.id.progressBar)
    ProgressBar progressBar;
    @Bind(R.id.bmapView)
    MapView bmapView;
    @Bind(R.id.tv_title)
    TextView tv_title;
    private DialogComm dialog;
    /**
     * Written by the nearby task from the application's cur_city entry. The task returns null
     * while this is null.
     */
    City currentCity;
    /**
     * Static reference set in onCreateView to the fragment whose view was created most recently.
     */
    public static NewNearByJjFragment instance;
    private LatLng locationLatLng;
    private LatLng targetLatLng;
    private AutoItem poiStation;
    private List<City> cityList;
    private Station selectedStation;
    public BaiduMap mBaiduMap;
    private BitmapDescriptor stationIcon;
    private BDLocation currentLocation;
    /**
     * The only nearby task kept. getNearbyAsynTask cancels it if it is still running when a new
     * search starts.
     */
    private NewNearByJjFragment$GetNearbyAsyncTask nearbyTask;
    /**
     * Reset to FROM_PRESS_LOCATION when tv_right requests a new fix.
     */
    public LocationType locationType = LocationType.FROM_PRESS_LOCATION;


    private NearByWalkRouteOverlay locationCallback;
    /**
     * Static, so a single search object is shared by all instances. initSearchListeners creates
     * it, and onDestroyView destroys it and sets it to null.
     */
    private static PoiSearch poiSearch = null;
    /**
     * 0 means no station is selected. stationSearch, moveToPosition and onDestory reset it to 0.
     */
    private int selectedStationId;
    private View rootView;
    /**
     * Stations currently drawn on the map. The nearby task refills this list and puts any selected
     * station at index 0.
     */
    private List<Station> stations = new ArrayList<>();
    /**
     * routeSearch handles firstRouteMode plans and reports to routePlanListener. routeSearchAlt
     * handles secondRouteMode plans.
     */
    private RoutePlanSearch routeSearchAlt = null;
    private RoutePlanSearch routeSearch = null;
    /**
     * Plan modes compared in walkRoutePlan. getStationInfo passes firstRouteMode.
     */
    private final int firstRouteMode = 0;
    private final int secondRouteMode = 1;
    private final int searchRadius = 3000;
    public final int DISTANCE_MAP = 0;
    /**
     * Set true once matchCityByLocation finds a listed city whose name contains the located
     * district or city name. It is read through isCityFound.
     */
    private boolean cityFound;

    /**
     * 开始定位,判断当前定位的城市是否在城市列表里面
     */
    private void matchCityByLocation() {
        // Both the located city name and district name must be non-empty; otherwise only a
        // no-location toast is shown.
        String cur_city_name = (String) MyApplication.instance
                .getData("cur_city_name");
        String cur_district_name = (String) MyApplication.instance
                .getData("cur_district_name");
        if (!TextUtils.isEmpty(cur_city_name) && !TextUtils.isEmpty(cur_district_name)) {
            // Every 市 character is removed, so a located name carrying it can match a listed name
            // without it.
            cur_city_name = cur_city_name.replace("市", "");
            // Emptiness is checked above, so substring can't throw. A one-character district
            // becomes "", which is skipped, so only the city name is matched.
            cur_district_name = cur_district_name.substring(0, cur_district_name.length() - 1);
            if (cityList != null && cityList.size() > 0) {
                for (City city : cityList) {
                    // The first list entry whose name contains the trimmed district or the city
                    // name wins. It is stored in selectedCity, the dialog is shown, and the method
                    // returns without posting the timeout runnable.
                    if ((!cur_district_name.isEmpty() && city.name.contains(cur_district_name))
                            || city.name.contains(cur_city_name)) {
                        cityFound = true;
                        selectedCity = city;
                        showChangeCityDialog(city.name);
                        return;
                    }
                }
            }
            // 城市列表为空或者 当前城市不在城市列表里面
            handler.postDelayed(new NoLocationTimeoutRunnable(this), 1000);

        } else {
            // 所在城市信息为空
            NewToastUtil.showToast(context, R.string.txt_noloc);
        }
    }

    /**
     * City picked by matchCityByLocation. confirmCityChange applies it once the dialog is
     * confirmed.
     */
    private City selectedCity;

    /**
     * A single DialogComm is created lazily and reused, with this fragment as its callback, so the
     * choice comes back through dialogCommConfirm or dialogCommCancel.
     */
    private void showChangeCityDialog(String newCityName) {
        String msg = getString(R.string.txt_changecitywarn) + newCityName
                + getString(R.string.txt_changecityinfo2);
        if (dialog == null) {
            dialog = new DialogComm(context, this,
                    DialogTypeEnum.DialogChangeCity);
        }
        dialog.show(getString(R.string.txt_changecity), msg);
    }

    /**
     * 不切换城市,重新定位到当前城市
     */
    private void relocateToCurrentCity() {
        City currCity = (City) MyApplication.instance
                .getData("cur_city");
        // pos is stored as [longitude, latitude], so index 1 is saved as location_lat and index 0
        // as location_lon.
        double[] cur_pos = currCity.pos;
        if (cur_pos != null) {
            SharedPreUtil.putStringValue(context, "location_lat", Double.toString(cur_pos[1]));
            SharedPreUtil.putStringValue(context, "location_lon", Double.toString(cur_pos[0]));
        }
        // A null pos is ignored by moveToPosition, so the map stays put and the stored preferences
        // are unchanged.
        moveToPosition(cur_pos);
    }

    /**
     * 切换到选中的城市
     */
    private void confirmCityChange() {
        if (selectedCity != null) {
            changeCity(selectedCity);
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum dialogType) {
        // dialogType is not inspected, so any confirm from this dialog applies selectedCity.
        confirmCityChange();
    }

    @Override
    public void dialogCommCancel() {
        relocateToCurrentCity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;

        // Binding has to happen before initMap, which reads bmapView. initMap in turn has to come
        // before initSearchListeners, which registers listeners on mBaiduMap.
        rootView = inflater.inflate(R.layout.new_main_layout_nearby, null);
        ButterKnife.bind(this, rootView);
        initMap();
        initSearchListeners();
        // The hosting activity must be a NearByMapActivity. Its station and poiStation decide
        // where the first search is made.
        Station station = ((NearByMapActivity) getActivity()).station;
        poiStation = ((NearByMapActivity) getActivity()).poiStation;
        if (station == null && poiStation == null) {
            MyApplication.instance.startLocation();
            // With nothing handed over, a fresh fix is requested, but the search starts at the
            // last stored position returned by LatLngUtil.
            getNearbyAsynTask(context, LatLngUtil.getLatLng(context));
        } else {
            stationSearch(station, poiStation);
        }
        new CityLoadTask(this, context).execute();
        tv_title.setText(R.string.nearBy_title);
        return rootView;
    }

    public void stationSearch(Station selStation, AutoItem poiStation) {
        // The previous selection is cleared first. A station with a position takes priority over
        // poiStation.
        this.selectedStation = null;
        selectedStationId = 0;
        if (selStation != null && selStation.pos != null) {
            this.selectedStation = selStation;
            selectedStationId = selStation.id;
            // pos holds strings in [longitude, latitude] order, so index 1 is parsed as latitude.
            // A non-numeric entry throws NumberFormatException.
            getNearbyAsynTask(context, new LatLng(Double.parseDouble(selectedStation.pos[1]), Double.parseDouble(selectedStation.pos[0])));
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(Double.parseDouble(selectedStation.pos[1]));
            bdLocation.setLongitude(Double.parseDouble(selectedStation.pos[0]));
            // update is false, so only the camera moves, at the current zoom, and the my-location
            // layer keeps its fix.
            refreshLocation(bdLocation, false, mBaiduMap.getMapStatus().zoom);
        } else if (poiStation != null && poiStation.pos != null) {
            getNearbyAsynTask(context, new LatLng(Double.parseDouble(poiStation.pos[1]), Double.parseDouble(poiStation.pos[0])));
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(Double.parseDouble(poiStation.pos[1]));
            bdLocation.setLongitude(Double.parseDouble(poiStation.pos[0]));
            refreshLocation(bdLocation, false, mBaiduMap.getMapStatus().zoom);
            // StationFromItemRunnable is posted with the POI item to run one second after the
            // search and camera move have begun.
            handler.postDelayed(new StationFromItemRunnable(this, poiStation), 1000);
        }
    }

    /**
     * 查询指定位置附近的站点,正在执行的查询会被取消
     */
    public void getNearbyAsynTask(Context context, LatLng latLng) {
        // Only a RUNNING task is cancelled; a pending or finished one is just replaced.
        // cancel(true) also requests an interrupt of the running background work.
        if (nearbyTask != null
                && nearbyTask.getStatus().equals(AsyncTask.Status.RUNNING))
            nearbyTask.cancel(true);
        nearbyTask = new NewNearByJjFragment$GetNearbyAsyncTask(this, context, latLng);
        nearbyTask.execute();
    }

    /**
     * 设置显示 find the station
     *
     * @param station station
     */
    public void getStationInfo(Station station) {
        // station must be non-null and have a position. It becomes the selection and is stored
        // under NearByFg_STATION in application data. A walking route to it is then requested
        // before the name label is set.
        selectedStation = station;
        selectedStationId = station.id;
        MyApplication.instance.putData("NearByFg_STATION", selectedStation);
        LatLng destLatLng = LatLngUtil.getLatLng(station.pos);
        walkRoutePlan(destLatLng, firstRouteMode);
        tv_selected_station_name.setText(station.name);
    }


    /**
     * A city missing from the database or lacking a code sets showFirstPage and leaves cur_city
     * unchanged. Otherwise the city's bus info is attached and it is stored as cur_city, which the
     * nearby task later reads.
     */
    public void getCity(CityManager citymanager, CityInfoManager cityInfoManager, String cityName) {
        // 先从数据库把city读出来
        City tempCity = citymanager.getCity(cityName);
        if (tempCity == null || TextUtils.isEmpty(tempCity.code)) {
            // 当前定位城市没有开通公交功能
            SharedPreUtil.putBooleanValue(context,
                    "showFirstPage", true);
            return;
        }
        tempCity.bus = cityInfoManager.getCityInfo(cityName);
        MyApplication.instance.putData("cur_city", tempCity);
    }

    /**
     * Each static setter returns the value it stored, so callers can use the call as an
     * expression.
     */
    public static int setSelectedStationId(NewNearByJjFragment fragment, int selectedStationId) {
        fragment.selectedStationId = selectedStationId;
        return selectedStationId;
    }

    public static NearByWalkRouteOverlay setLocationCallback(NewNearByJjFragment fragment, NearByWalkRouteOverlay locationCallback) {
        fragment.locationCallback = locationCallback;
        return locationCallback;
    }

    public static BDLocation setCurrentLocation(NewNearByJjFragment fragment, BDLocation currentLocation) {
        fragment.currentLocation = currentLocation;
        return currentLocation;
    }

    public static LatLng setLocationLatLng(NewNearByJjFragment fragment, LatLng locationLatLng) {
        fragment.locationLatLng = locationLatLng;
        return locationLatLng;
    }

    public static Station setSelectedStation(NewNearByJjFragment fragment, Station selectedStation) {
        fragment.selectedStation = selectedStation;
        return selectedStation;
    }

    public static List<City> setCityList(NewNearByJjFragment fragment, List<City> cityList) {
        fragment.cityList = cityList;
        return cityList;
    }

    public static LatLng setTargetLatLng(NewNearByJjFragment fragment, LatLng targetLatLng) {
        fragment.targetLatLng = targetLatLng;
        return targetLatLng;
    }

    public static void matchCityByLocationFor(NewNearByJjFragment fragment) {
        fragment.matchCityByLocation();
    }

    public static void relocateToCurrentCityFor(NewNearByJjFragment fragment) {
        fragment.relocateToCurrentCity();
    }

    public static NearByWalkRouteOverlay getLocationCallback(NewNearByJjFragment fragment) {
        return fragment.locationCallback;
    }

    public static List<Station> getStations(NewNearByJjFragment fragment) {
        return fragment.stations;
    }

    public static LatLng getTargetLatLng(NewNearByJjFragment fragment) {
        return fragment.targetLatLng;
    }

    public static LatLng getLocationLatLng(NewNearByJjFragment fragment) {
        return fragment.locationLatLng;
    }

    public static Station getSelectedStation(NewNearByJjFragment fragment) {
        return fragment.selectedStation;
    }

    public static Station getMomentStation(NewNearByJjFragment fragment) {
        return fragment.momentStation;
    }

    public static BDLocation getCurrentLocation(NewNearByJjFragment fragment) {
        return fragment.currentLocation;
    }

    public static boolean isCityFound(NewNearByJjFragment fragment) {
        return fragment.cityFound;
    }

    @Override
    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_left: {
                // tv_left leaves the screen, returning the selection unless keepSelection is set.
                finishWithResult();
                break;
            }
            case R.id.tv_right: {
                // After this, finishWithResult skips setResult. A new fix is requested,
                // NearByFg_ACTION_REFRESH is broadcast and a hint toast is shown.
                keepSelection = true;
                locationType = LocationType.FROM_PRESS_LOCATION;
                MyApplication.instance.startLocation();
                context.sendBroadcast(new Intent("NearByFg_ACTION_REFRESH"));
                showLocatingHint();
                break;
            }
            default:
                break;
        }
    }

    private void showLocatingHint() {
        NewToastUtil.showToast(context,
                getResources().getString(R.string.nearbyfg_toast_location));
    }

    /**
     * 初始化百度地图
     */
    private void initMap() {
        // Shared icon for ordinary station markers. The center marker icon is instead built on
        // each addStationMarker call.
        stationIcon = BitmapDescriptorFactory.fromResource(R.drawable.bus_station);
        if (bmapView == null) return;
        // mBaiduMap stays null when bmapView wasn't bound. refreshLocation checks for that case.
        mBaiduMap = bmapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);


        // 去掉缩放控件
        View zoomControl = null;
        // Finds the map view's ZoomControls child. The rest of this setup, including the initial
        // centering, only runs when one is found.
        int childCount = bmapView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = bmapView.getChildAt(i);
            if (child instanceof ZoomControls) {
                zoomControl = child;
                break;
            }
        }
        if (zoomControl != null && bmapView != null) {
            zoomControl.setVisibility(View.GONE);
            if (bmapView != null) {
                // Children are removed by position, so this depends on the map view's child order.
                // Index 2 is checked after the first removal has already shifted the later
                // children down by one.
                bmapView.removeViewAt(1);
                if (bmapView.getChildCount() > 2) {
                    bmapView.removeViewAt(2);
                }

            }

            // The last stored fix is read as strings, with fallback values when none was saved.
            // The map then centers there at zoom 16 and moves the location layer.
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "24.486")));
            bdLocation.setLongitude(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "118.14")));
            refreshLocation(bdLocation, true, 16f);

        }
    }

    /**
     * 刷新位置：地图中心依据currPos 动画移动，更新定位图层位置
     *
     * @param currPos  当前定位的位置
     */
    public void refreshLocation(BDLocation currPos, boolean update, float updateDistance) {
        // Does nothing until mBaiduMap exists, so calls made before the map is set up are dropped.
        if (mBaiduMap != null) {

            // The accuracy radius comes from the stored location_radius string and defaults to 0.
            // A non-numeric value throws.
            currPos.setRadius(Float.parseFloat(SharedPreUtil.getStringValue(context, "location_radius", "0")));
            LatLng ll = new LatLng(currPos.getLatitude(), currPos.getLongitude());

            // updateDistance is used as the zoom level: 16f from initMap, or the map's current
            // zoom from callers that keep the zoom unchanged.
            MapStatus mMapStatus = new MapStatus.Builder()
                    .zoom(updateDistance)
                    .target(ll)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory
                    .newMapStatus(mMapStatus);
            if (mMapStatusUpdate != null)
                mBaiduMap.animateMapStatus(mMapStatusUpdate);
            // The my-location layer moves only when update is true, with the direction fixed at 0.
            if (update) {
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(currPos.getRadius()).direction(0l)
                        .latitude(currPos.getLatitude())
                        .longitude(currPos.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);
            }
        }
    }

    private void initSearchListeners() {

        // Requires mBaiduMap to be non-null, so this runs after initMap with a bound map view. The
        // listener fields are already set at construction.
        mBaiduMap.setOnMarkerClickListener(markerClickListener);

        mBaiduMap.setOnMapStatusChangeListener(mapStatusListener);
        routeSearchAlt = RoutePlanSearch.newInstance();
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(routePlanListener);
        mBaiduMap.setOnMapClickListener(mapClickListener);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiResultListener);

        mBaiduMap.setOnMapTouchListener(new DragMapListener(this));

    }




    private void showStationInfoWindow(LatLng latLng, Station station) {
        // Skipped for a null station or a detached fragment, because getActivity() supplies the
        // inflater.
        if (station == null || !isAdded())
            return;
        View view = getActivity().getLayoutInflater().inflate(R.layout.station_pop_new, null);
        NewStationPopHolder newStationPopHolder = new NewStationPopHolder(
                context, view);
        newStationPopHolder.setData(station);
        // The negative offset of 38dp, converted to pixels, lifts the window above the marker
        // point.
        InfoWindow infoWindow = new InfoWindow(view, latLng, -SystemUtils.dip2px(context, 38));
        mBaiduMap.showInfoWindow(infoWindow);
    }

    private void walkRoutePlan(LatLng dest, int planMode) {
        WalkingRoutePlanOption walkRoutePlanOption = new WalkingRoutePlanOption();
        PlanNode destNode = PlanNode.withLocation(dest);
        // The route starts at the stored location from LatLngUtil, not at currentLocation.
        PlanNode startNode = PlanNode.withLocation(LatLngUtil.getLatLng(context));
        // A planMode other than the two mode constants sends no request.
        if (planMode == firstRouteMode) {
            routeSearch.walkingSearch(walkRoutePlanOption.from(startNode).to(
                    destNode));
        } else if (planMode == secondRouteMode) {
            routeSearchAlt.walkingSearch(walkRoutePlanOption.from(startNode)
                    .to(destNode));
        }
    }

    private void finishWithResult() {

        // With keepSelection false, the selected station, possibly null, is returned under
        // NearByFg_STATION with result code 0. context must be an Activity for the cast to
        // succeed.
        if (!keepSelection) {
            Intent intent = new Intent();
            intent.putExtra("NearByFg_STATION", selectedStation);
            ((Activity) context).setResult(0, intent);
        }
        ((Activity) context).finish();
    }

    /**
     * 广播接收器
     */
    private BroadcastReceiver locationReceiver = new NearByLocationReceiver(this);

    @Override
    protected void onDestory() {
        // Turns the location layer off before destroying the MapView, then clears the selection.
        if (mBaiduMap != null)
            mBaiduMap.setMyLocationEnabled(false);
        if (bmapView != null)
            bmapView.onDestroy();
        selectedStationId = 0;
        selectedStation = null;

    }

    @Override
    public void onDestroyView() {
        if (routeSearch != null)
            routeSearch.destroy();
        if (routeSearchAlt != null)
            routeSearchAlt.destroy();
        // The static field is set to null after destroy, so it doesn't keep holding a destroyed
        // search object.
        if (poiSearch != null) {
            poiSearch.destroy();
            poiSearch = null;
        }
        super.onDestroyView();
    }

    public void onKeyBack() {
        finishWithResult();
    }

    private Handler handler = new Handler();

    @Override
    public void onResume() {
        super.onResume();
        if (bmapView != null)
            bmapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (bmapView != null)
            bmapView.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop.
        registReceiver(locationReceiver, "doudou_action_location");
    }

    @Override
    public void onStop() {

        if (locationReceiver != null) {
            unRegistReceiver(locationReceiver);
        }
        // When the screen was opened with a POI item, stopping also broadcasts
        // KEY_ACTION_GET_STATION_FROM_MAP.
        if (poiStation != null)
            context.sendBroadcast(new Intent("KEY_ACTION_GET_STATION_FROM_MAP"));
        super.onStop();
    }

    private BaiduMap.OnMarkerClickListener markerClickListener = new StationMarkerClickListener(this);

    private BaiduMap.OnMapStatusChangeListener mapStatusListener = new NearByMapStatusListener(this);

    private Station momentStation;


    private BaiduMap.OnMapClickListener mapClickListener = new NearByMapClickListener(this);


    // 步行路线规划结果回调
    private OnGetRoutePlanResultListener routePlanListener = new WalkingRouteResultListener(this);



    /***************** 以下为POI检索 *****************/

    private OnGetPoiSearchResultListener poiResultListener = new NearByPoiSearchListener(this);


    public static void addStationMarkerFor(NewNearByJjFragment fragment, Station station, Boolean center) {
        fragment.addStationMarker(station, center);
    }

    private void addStationMarker(Station station, Boolean center) {

        LatLng stationPointPos = LatLngUtil.getLatLng(station.pos);
        MarkerOptions markerOptions = null;
        // center true uses the center icon; false uses the shared stationIcon. Both markers take
        // the station name as title and grow in when added.
        if (center) {
            markerOptions = new MarkerOptions().position(stationPointPos).icon(BitmapDescriptorFactory.fromResource(R.drawable.poi_location_center))
                    .title(station.name);
        } else {
            markerOptions = new MarkerOptions().position(stationPointPos).icon(stationIcon)
                    .title(station.name);
        }

        if (markerOptions != null) {
            // 生长动画
            markerOptions.animateType(MarkerOptions.MarkerAnimateType.grow);
            mBaiduMap.addOverlay(markerOptions);
        }
    }

    /**
     * 显示对应站点的弹窗
     *
     * @param location 地图上的经纬度
     * @param station  站点
     */
    public static void showStationInfoWindowFor(NewNearByJjFragment fragment, LatLng location, Station station) {
        fragment.showStationInfoWindow(location, station);
    }

    /**
     * 切换城市
     */
    private void changeCity(City city) {
        DebugUtils.printDebugInfo("nearbyFragment", "");
        // The city details are fetched in the background. A running GetOffBusService, found by its
        // full class name, is stopped and a toast is shown.
        new getCityDetailAsynTask(context, city,
                false).execute();
        if (SystemUtils.isServiceRunning(context, context.getPackageName()
                + ".service.GetOffBusService")) {
            context.stopService(new Intent(context,
                    GetOffBusService.class));
            NewToastUtil.showToast(context, R.string.arriving_finish);
        }
    }

    private void moveToPosition(double[] cur_pos) {
        // pos is [longitude, latitude]. The selection is cleared, the camera and location layer
        // move there at the current zoom, and a nearby search starts at that point.
        if (cur_pos != null) {
            selectedStation = null;
            selectedStationId = 0;
            LatLng latLng1 = new LatLng(cur_pos[1], cur_pos[0]);
            BDLocation bdLocation = new BDLocation();
            bdLocation.setLatitude(latLng1.latitude);
            bdLocation.setLongitude(latLng1.longitude);
            refreshLocation(bdLocation, true, mBaiduMap.getMapStatus().zoom);
            getNearbyAsynTask(context, latLng1);
        }
    }

    /**
     * Starts false; tv_right sets it true, so leaving afterwards returns no station.
     */
    private boolean keepSelection = false;

    /**
     * Returns the same momentStation field as getMomentStation.
     */
    public static Station getPendingStation(NewNearByJjFragment fragment) { return fragment.momentStation; }
}
