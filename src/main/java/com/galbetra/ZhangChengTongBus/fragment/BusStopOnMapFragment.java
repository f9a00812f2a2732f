/*
 * Shows one bus line on a Baidu map with a chosen current stop, plus a panel with the time and how
 * many stops away the next two buses are. The caller first supplies the stop and line through
 * setBusStop. initView then keeps only stations with non-zero coordinates and draws a polyline
 * through them. It adds a marker for each stop, shows the current stop and starts loading. Loading
 * cancels any pending refresh and any running task, then starts BusStopOnMapEStopLoadTask. Results
 * come back through showBusEStop, which works out distances for the current stop and fills the
 * panel. onStop removes the pending refreshRunnable from the shared handler.
 */
package com.galbetra.ZhangChengTongBus.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.BusStopMarkerClickListener;
import unnamed.BusStopOnMapEStopLoadTask;
import unnamed.BusStopOnMapRefreshRunnable;

/**
 * 地图站点详情页
 */
public class BusStopOnMapFragment extends BaseMapFragment {
    public Station curStation;
    private LineDetail lineDetail;// 线路详情
    /**
     * Runs in step with validStations, so index i in both lists is the same stop.
     */
    private List<LatLng> points = new ArrayList<LatLng>();// 坐标
    private List<Station> stations;
    private Handler handler = new Handler();// 进行定时器
    /**
     * Stays −1 until setBusStop accepts a station and line. The same holds for stationId.
     */
    private int lineId = -1;
    private int stationId = -1;
    private BusStopOnMapEStopLoadTask stationTask;// 站点刷新

    private TextView stationNameView;// 站点名称
    private TextView timeView;// 时间
    private TextView latestValue;// 最后一辆数据
    private TextView latestLabel;
    private TextView secondValue;//倒数第二辆数据
    private TextView secondLabel;
    private List<Station> validStations = new ArrayList<Station>();// 有效站台
    /**
     * Index of the current stop within validStations, not within the full station list.
     */
    private int currentIndex;
    /**
     * 获得站台设置
     */
    private BusEstopSetting setting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the panel views from the activity's root, so the hosting activity must be a
        // BusStopOnMapActivity or the cast throws.
        initCompent();
        initValue();
    }

    /**
     * 初始化控件
     */
    private void initCompent() {
        LinearLayout root = ((BusStopOnMapActivity) getActivity()).getRootView();
        stationNameView = (TextView) root.findViewById(R.id.bs_station_name);
        timeView = (TextView) root.findViewById(R.id.bus_time);
        latestLabel=(TextView) root.findViewById(R.id.tv_left_bus );
        secondLabel=(TextView) root.findViewById(R.id.tv_second_bus );
        latestValue = (TextView) root.findViewById(R.id.latest_bus_time);
        secondValue = (TextView) root.findViewById(R.id.second_bus_time);
    }

    /**
     * 初始化数据使用的方法
     */
    private void initValue() {
        // Raw stored positions, each 0 when nothing is saved, copied into the setting.
        int refreshPos = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 0);
        int noticePos = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0);
        int arrivePos = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);

        setting = new BusEstopSetting();
        setting.setRefreshInterval(refreshPos);
        setting.setRemindType(noticePos);
        setting.setRemindArriveNum(arrivePos);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * 添加详情视图
     */
    public void addStationToMap(LatLng point, String name, int index) {
        if (mBaiduMap == null)
            return;
        View view = null;
        if (index == 0 || index == validStations.size() - 1) {
            view = getLayoutInflater(null).inflate(R.layout.layout_bus_on_map_view2, null);
            TextView text = (TextView) view.findViewById(R.id.text_tv2);
            ImageView img = (ImageView) view.findViewById(R.id.iv_busstop_img);
            text.setText(name);
            if (index == 0) {
                img.setImageResource(R.mipmap.bus_start);
            } else
                img.setImageResource(R.mipmap.bus_end);
        } else {
            view = getLayoutInflater(null).inflate(R.layout.layout_bus_on_map_view, null);
            ((TextView) view.findViewById(R.id.tv_bus_num)).setText((index + 1) + "");
        }
        BitmapDescriptor bd = BitmapDescriptorFactory.fromBitmap(SystemUtils.convertViewToBitmap(view));
        MarkerOptions oo = new MarkerOptions().position(point).icon(bd)
                .title(name).alpha(1.0f);
        oo.animateType(MarkerOptions.MarkerAnimateType.grow);
        mBaiduMap.addOverlay(oo);
    }


    @Override
    public void onStop() {
        super.onStop();
        cancelRefresh();
    }

    private void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * marker点击的时候回调的事件
     */
    private BaiduMap.OnMarkerClickListener markerClickListener = new BusStopMarkerClickListener(this);

    /**
     * 初始化布局
     */
    public void initView() {
        // 进行数据的初始化操作

        validStations.clear();
        points.clear();
        // Clears all overlays first, so calling this again redraws instead of stacking markers and
        // lines.
        mBaiduMap.clear();
        if (lineDetail != null && lineDetail.sta != null
                && !lineDetail.sta.isEmpty()) {

            mBaiduMap.setOnMarkerClickListener(markerClickListener);
            stations = lineDetail.sta;
            if (stations != null && !stations.isEmpty()) {
                for (Station p : stations) {
                    // pos holds longitude at 0 and latitude at 1. A station with either one equal
                    // to zero is left out of both lists. A string that is not a number makes
                    // parseDouble throw.
                    if (Double.parseDouble(p.pos[1]) != 0
                            && Double.parseDouble(p.pos[0]) != 0) {

                        LatLng point = new LatLng(Double.parseDouble(p.pos[1]),
                                Double.parseDouble(p.pos[0]));
                        points.add(point);
                        validStations.add(p);

                    }
                }
            }
            // A polyline needs at least two points.
            if (points != null && points.size() > 1) {
                // 构建覆盖物
                addOverlayOptions(points);
            }

            if (validStations != null && !validStations.isEmpty()) {
                int index = 0;
                for (Station station : validStations) {
                    LatLng point = new LatLng(Double.parseDouble(station.pos[1]), Double.parseDouble(station.pos[0]));
                    addStationToMap(point, station.name, index);
                    index++;
                }
            }

            // 当前位置
            if (curStation != null && curStation.pos != null && curStation.pos.length > 1) {
                BDLocation location = new BDLocation();
                location.setLatitude(Double.parseDouble(curStation.pos[1]));
                location.setLongitude(Double.parseDouble(curStation.pos[0]));
                // Passes the current stop's coordinates at the map's current zoom.
                refreshLocation(location, false, mBaiduMap.getMapStatus().zoom);

                if (validStations != null && !validStations.isEmpty()) {
                    int index = 0;
                    for (Station station : validStations) {
                        // Matches by name, and the first match wins. If nothing matches,
                        // currentIndex keeps its previous value. An info window is added only for
                        // middle stops, since the start and end markers already show names.
                        if (curStation.name.equals(station.name)) {
                            currentIndex = index;
                            // 首站点或者末站点不需要添加
                            if (!(curStation.name.equals(validStations.get(0).name)
                                    || curStation.name.equals(validStations.get(validStations.size() - 1).name)))
                                addStationToMap(station);
                            break;
                        }
                        index++;
                    }
                }
            }

            loadStationData(false);

        }
    }

    /**
     * Shows an info window with the station name, placed 28 dp above the stop's point. A null
     * station adds nothing.
     */
    private void addStationToMap(Station station) {

        View v = getLayoutInflater(null).inflate(R.layout.layout_popwindow_map_station, null);

        if (station != null) {

            ((TextView) v.findViewById(R.id.text_tv1)).setText(station.name);
            LatLng pt = new LatLng(Double.parseDouble(station.pos[1]),
                    Double.parseDouble(station.pos[0]));
            InfoWindow ifWindow = new InfoWindow(v, pt,
                    -SystemUtils.dip2px(context, 28));

            mBaiduMap.showInfoWindow(ifWindow);
        }
    }

    /**
     * 画线
     */
    private void addOverlayOptions(List<LatLng> points) {

        // 两点之间的线
        BitmapDescriptor textureRed = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_way_bg);

        BitmapDescriptor bDIcon = BitmapDescriptorFactory.fromResource(R.mipmap.icon_way_dottedline_bg);

        List<BitmapDescriptor> colors = new ArrayList<BitmapDescriptor>();
        colors.add(textureRed);
        colors.add(bDIcon);

        List<Integer> colorsValues = new ArrayList<Integer>();
        List<LatLng> LatLngs = new ArrayList<LatLng>();
        List<Integer> colorsInex = new ArrayList<Integer>();

        int i = 0;
        // There is one colour for each segment, so one fewer than the points: 5 points give 4
        // segments and 4 colour values.
        for (LatLng point : points) {

            LatLngs.add(point);
            if (i < points.size() - 1) {

                if (i == 0 || i == points.size() - 2) {
                    colorsValues.add(context.getResources().getColor(
                            R.color.tools_burlywood));
                    colorsInex.add(0);
                } else {
                    colorsValues.add(context.getResources().getColor(
                            R.color.tools_burlywood));
                    colorsInex.add(1);
                }
            }
            i++;
        }
        // 实线，不使用虚线
        PolylineOptions ooPolyline = new PolylineOptions().width(8)
                .colorsValues(colorsValues).points(LatLngs).dottedLine(false);
        mBaiduMap.addOverlay(ooPolyline);
    }

    /**
     * 设置BusStop
     */
    public void setBusStop(Station station, LineDetail sta) {
        // The call is ignored unless the station, detail and line are all non-null, and earlier
        // values stay.
        if (station != null && sta != null && sta.line != null) {

            this.curStation = station;
            this.lineDetail = sta;
            lineId = lineDetail.line.id;
            stationId = this.curStation.id;
        }
    }

    /**
     * 加载站点数据
     */
    private void loadStationData(boolean showDialog) {
        // Stops the refresh chain and any running load before starting a new one, so only one load
        // runs at a time. Offline, no new task starts, so updates stop until the next call.
        cancelRefresh();// 取消刷新
        if (stationTask != null
                && stationTask.getStatus() == AsyncTask.Status.RUNNING) {
            stationTask.cancel(true);
        }


        if (SystemUtils.getNetworkStatus(context)) {
            stationTask = new BusStopOnMapEStopLoadTask(this, context,
                    lineId, stationId, showDialog);
            stationTask.execute();
        }

    }

    /**
     * 站点刷新;
     */
    public Runnable refreshRunnable = new BusStopOnMapRefreshRunnable(this);


    /**
     * 刷新数据
     */
    private void refreshStationData(BusEStop bus) {

        // The time is updated even when the response is empty.
        refreshTime(timeView);
        if (bus != null && bus.line_home != null && bus.line_home.sta != null) {
            // Swaps in validStations so that currentIndex points to the right stop. The latest and
            // second distances are then written onto those station objects.
            bus.line_home.sta = validStations;
            stationNameView.setText(bus.line_home.sta.get(currentIndex).name);
            bulidCurrStationBusData(bus.status, bus.line_home.sta, currentIndex);
            showArriveInfo(latestValue, latestLabel, bus.line_home.sta.get(currentIndex).latest);
            showArriveInfo(secondValue, secondLabel, bus.line_home.sta.get(currentIndex).second);
        }
    }

    /**
     * 计算当前的时间
     */
    public void refreshTime(TextView textView) {
        // getString needs the fragment to be attached, so the update is skipped once it is
        // detached.
        if (textView != null && isAdded()) {
            SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm:ss");
            String time = sdf1.format(new Date());
            textView.setText(getString(R.string.estop_on_line_time_cn) + time);
        }
    }


    /**
     * 计算当前站前一班车跟后一班的时间;
     */
    public void bulidCurrStationBusData(List<Status> statusList, List<Station> sta,
                                        int order) {
        // sno is the 1-based stop where a bus is; order is 0-based. Each status at or before the
        // current stop overwrites latest, so the last qualifying entry in the list decides. second
        // uses the same distance when that stop has more than one vehicle, otherwise the previous
        // entry's stop. With order 5 and single-vehicle statuses at sno 2 and 4, the result is
        // latest 2 and second 4. Both stay −1 when no bus qualifies.
        int latest;
        int second;

        sta.get(order).latest = -1;
        sta.get(order).second = -1;
        if (statusList != null) {
            int i = 0;
            for (Status status : statusList) {
                if (status.sno - 1 <= order) {
                    latest = order - (status.sno - 1);
                    sta.get(order).latest = latest;
                    if (status.vehicle.size() > 1) {
                        second = order - (status.sno - 1);
                        sta.get(order).second = second;
                    } else {
                        if (i > 0) {
                            second = order
                                    - (statusList.get(i - 1).sno - 1);
                            sta.get(order).second = second;
                        }
                    }
                }
                i++;
            }
        }

    }

    private void showArriveInfo(TextView textView, TextView lableView, int s) {
        // −1 shows "not started" in grey, 0 and 1 show fixed grey messages, and any other value
        // shows the stop count with a unit in blue. The label text is then always set to "---".
        switch (s) {

            case -1:
                textView.setText(R.string.station_not_begin);
                textView.setTextColor(context.getResources().getColor(R.color.grey_87));
                lableView.setTextColor(context.getResources().getColor(R.color.grey_87));
                break;


            case 0:
                textView.setText(R.string.command_empty_en);
                textView.setTextColor(context.getResources().getColor(R.color.grey_DD));
                lableView.setTextColor(context.getResources().getColor(R.color.grey_DD));
                break;
            case 1:
                textView.setText(R.string.changing_vehicle_en);
                textView.setTextColor(context.getResources().getColor(R.color.grey_DD));
                lableView.setTextColor(context.getResources().getColor(R.color.grey_DD));
                break;
            default:
                textView.setText(s + context.getString(R.string.station_nuit_cn));
                textView.setTextColor(context.getResources().getColor(R.color.default_blue));
                lableView.setTextColor(context.getResources().getColor(R.color.default_blue));

        }
        lableView.setText("---");
    }

    /**
     * These accessors and pass-throughs let the task, runnable and listener classes built with
     * this fragment read and drive its state.
     */
    public Handler getHandler() { return handler; }

    public BusEstopSetting getSetting() { return setting; }

    public List<Station> getValidStations() { return validStations; }

    /**
     * The value must be an index into validStations, because refreshStationData uses it there.
     */
    public void setCurrentIndex(int currentIndex) { this.currentIndex = currentIndex; }

    public void setStationId(int stationId) { this.stationId = stationId; }

    public void showBusEStop(BusEStop bus) { refreshStationData(bus); }

    public void showStationInfo(Station station) { addStationToMap(station); }

    public void startBusDataTask(boolean showDialog) { loadStationData(showDialog); }
}
