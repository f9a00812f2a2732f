/*
 * Shows one bus stop of one line on a map. The station and line detail come from the launching
 * intent, a BusStopOnMapFragment draws them, and a BusStopLoadTask fetches fresh stop data when
 * the network is up. Helper classes reach this activity's private state only through its static
 * accessors, and results flow back through setStaticBusEstop, applyBusEStop and
 * runResolveCurrentStation. The title shows the line name and its terminal, the arrow and terminal
 * open a popup of lines passing the stop, and the pop-menu button requests the opposite direction.
 * loadStationData and reloadStations cancel a pending delayedRunnable and any running task before
 * starting a new one.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.LinePassAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import unnamed.BusStopStaticDbCallback;
import unnamed.BusStopRefreshRunnable;
import unnamed.BusStopLoadTask;
import unnamed.BusStopLineItemClickListener;

public class BusStopOnMapActivity extends FragmentActivity implements IValueNames , BaiduMap.OnMapDrawFrameCallback {
    @Bind(R.id.title_left)
    ImageView title_left;//返回
    @Bind(R.id.iv_title_arrow)
    public ImageView iv_title_arrow;
    @Bind(R.id.tv_title)
    TextView tv_title;//线路名称
    @Bind(R.id.btn_pop_menu)
    ImageView btn_pop_menu;//右边按钮
    @Bind(R.id.tv_arrow)
    TextView tv_arrow;
    @Bind(R.id.tv_to)
    TextView tv_to; //终点
    @Bind(R.id.layout_station_on_map_bottom)
    LinearLayout layout_station_on_map_bottom;

    //站点所在线路
    private LineDetail curLineDetail;
    //请求线路的ID
    private int lineId = -1;
    /**
     * Holds the opposite-direction line id, which applyBusStop copies from opposite_dire only when
     * it is nonzero. It stays 0 until then, and reloadStations does nothing while it is not
     * positive.
     */
    private int reverseLineId;
    //请求站点Index
    private int stationIndex;
    private int reverseStationId;
    /**
     * Holds the requested station id, taken from the intent's station. setStaticBusEstop and
     * applyBusStop later keep or replace it as results arrive.
     */
    private int stationId = -1;
    private String lineName;
    private String stationName;

    /**
     * Set from outside through setNetLoading; the pop-menu click cancels a running load only while
     * this is true.
     */
    private boolean netLoading = false;
    /**
     * Station list cached in MyApplication under all_station; at startup its last entry supplies
     * the terminal label.
     */
    private List<Station> allStations;

    private Station curStation;
    /**
     * Holds the last stop result accepted by setStaticBusEstop or stored through setBusStop. The
     * arrow and terminal clicks and resolveCurrentStation read its passing lines and home
     * stations.
     */
    private BusEStop busStop;

    private BusStopOnMapFragment stopFragment;

    /**
     * Returns the bottom container, not the window's root view.
     */
    public LinearLayout getRootView() {
        return layout_station_on_map_bottom;
    }

    private Context context;
    private Handler handler = new Handler();
    private PopupWindow linePassPopup;
    private LinePassAdapter linePassAdapter;
    private String currentStationName;

    /**
     * The single tracked load task, replaced by initData, loadStationData, reloadStations or
     * setStationLoadTask.
     */
    private BusStopLoadTask stationLoadTask;


    /**
     * Local line database, opened in initData and closed in onDestroy; fillLineTerminals reads
     * terminal stations from it.
     */
    private StaticLinesManager linesManager;


    /**
     * Views are bound right after setContentView, because initView and initData both touch bound
     * fields. initView runs first, so initData can still hide the pop-menu button that initView
     * makes visible.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bus_stop_on_map);
        super.onCreate(savedInstanceState);
        //绑定View
        ButterKnife.bind(this);
        //设置View
        context = this;
        initView();
        //数据
        initData();

    }

    protected void initData() {
        linesManager = new StaticLinesManager(context);
        //获取intent.
        Intent intent = getIntent();
        //提取站点信息
        curStation = (Station) intent.getSerializableExtra("cur_station");
        //提取线路信息
        curLineDetail = (LineDetail) intent.getSerializableExtra("cur_line");
        // A network load starts only when both extras are present, the line detail holds a line,
        // and the network is up. Otherwise only the cached data below fills the screen.
        if (curStation != null && curLineDetail != null) {
            if (curLineDetail.line != null) {
                stationId = curStation.id;
                lineName = curLineDetail.line.name;
                lineId = curLineDetail.line.id;
                if (SystemUtils.getNetworkStatus(context)) {
                    stationLoadTask = new BusStopLoadTask(this, context,lineId, lineName, stationId, true);
                    stationLoadTask.execute();
                }

            }
        }

        allStations = (List<Station>) MyApplication.instance.getData("all_station");

        BusEStop busEStop = (BusEStop) MyApplication.instance.getData("key_static_station");
        // The pop-menu button stays visible only when the cached static stop has an opposite
        // direction. With no cached stop, it keeps the visibility that initView gave it.
        if(busEStop != null){
            if(busEStop.opposite_dire != null){
                btn_pop_menu.setVisibility(View.VISIBLE);
            }else {
                btn_pop_menu.setVisibility(View.GONE);
            }
        }

        if (curLineDetail != null && curLineDetail.line != null) {
            // Title and terminal come from cached data here. A missing or empty station list
            // leaves both labels unset until applyBusStop fills them.
            if (allStations != null && !allStations.isEmpty()) {
                String end_name = allStations.get(allStations.size() - 1).name;
                tv_title.setText(curLineDetail.line.name);
                tv_to.setText(end_name);
            }
        }

        // The fragment is shown even when either extra is null, using whatever values were read.
        showStopFragment(curStation, curLineDetail);

    }

    public void initView() {
        btn_pop_menu.setImageResource(R.drawable.regulation);
        btn_pop_menu.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.title_left, R.id.tv_title, R.id.btn_pop_menu, R.id.tv_to, R.id.iv_title_arrow})
    public void onClick_(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;

            case R.id.btn_pop_menu:
                // Cancels a running load only while netLoading is set. It then asks MyApplication
                // for the stations of reverseLineId, which is still 0 unless applyBusStop has seen
                // an opposite direction, and passes them to BusStopStaticDbCallback.
                if (netLoading) {
                    if (stationLoadTask != null) {
                        if (stationLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
                            stationLoadTask.cancel(true);
                        }
                    }
                }
                MyApplication.instance.getLineStation(reverseLineId, new BusStopStaticDbCallback(BusStopOnMapActivity.this));

                break;

            case R.id.iv_title_arrow:
            case R.id.tv_to:
                // The popup opens only when the last accepted stop has passing lines; otherwise a
                // toast reports that there are none.
                if (busStop != null && busStop.line_pass != null && !busStop.line_pass.isEmpty()) {
                    showLinePassDialog();
                } else {
                    ToastUtil.showToast(this, R.string.no_line_pass);
                }
                break;
        }


    }


    /**
     * Builds the passing-lines popup on first use and refreshes its list on later calls. A null
     * list returns after setting the arrow icon, before any popup work.
     */
    public void initLinePassDialog(List<Line> lines, AdapterView.OnItemClickListener listener) {
        if (lines != null && lines.isEmpty()) {
            iv_title_arrow.setImageResource(-1);
        } else {
            iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_n);
        }
        if (lines == null) {
            return;
        }
        // Terminal names are filled from the local database before the adapter receives the list.
        List<Line> lineList = fillLineTerminals(lines);
        View vC = LayoutInflater.from(BusStopOnMapActivity.this).inflate(R.layout.popup_window_line_pass, null);
        ListView listView = (ListView) vC.findViewById(R.id.listview);
        View title_back = vC.findViewById(R.id.title_back);
        title_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linePassPopup.dismiss();
                iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_n);
            }

        });
        // The PopupWindow, adapter, item listener and dismiss listener are created only on the
        // first call. Later calls reuse them and only swap the adapter's list.
        if (linePassPopup == null) {

            linePassPopup = new PopupWindow(vC,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            linePassAdapter = new LinePassAdapter(context, lineList);
            linePassPopup.setFocusable(true);
            linePassPopup.setOutsideTouchable(true);
            linePassPopup.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.dark_against_blue)));
            listView.setAdapter(linePassAdapter);
            listView.setOnItemClickListener(listener);
            // Any dismissal, including a touch outside the popup, restores the closed-arrow icon
            // that showLinePassDialog switched.
            linePassPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_n);

                }
            });

        } else {
            listView = (ListView) linePassPopup.getContentView().findViewById(R.id.listview);
            linePassAdapter.setList(lineList);
        }
        // With more than six rows the list is capped at six. Item height is the first row's
        // measured height plus one divider, and the list height is one divider plus 5 plus six
        // items. For example, rows of 80 with a divider of 2 give 2 + 5 + 6 × 82 = 499. Lists of
        // six rows or fewer keep their layout height.
        if (lineList.size() > 6) {
            View view = linePassAdapter.getView(0, null, listView);
            view.measure(0, 0);
            int itemHeight = view.getMeasuredHeight() + listView.getDividerHeight();
            listView.getLayoutParams().height = listView.getDividerHeight() + 5 + itemHeight * 6;
        }
    }


    public void setNetLoading(boolean b) {
        this.netLoading = b;
    }

    /**
     * Does nothing until initLinePassDialog has built the popup; it then shows the popup below the
     * back button and switches the arrow to its open icon.
     */
    public void showLinePassDialog() {
        if (linePassPopup != null) {
            linePassPopup.showAsDropDown(title_left);
            iv_title_arrow.setImageResource(R.mipmap.icon_nav_triangle_p);
        }

    }

    /**
     * Accepts a result only when its home line has exactly stationCount stations, and returns that
     * line's opposite id. It returns 0 when the result is missing or rejected. Once the counts
     * match, line_home.line must be non-null.
     */
    public int setStaticBusEstop(BusEStop busEStop, int stationCount) {
        List<Station> allResultStops;
        if (busEStop != null && busEStop.line_home != null && busEStop.line_home.sta != null) {
            allResultStops = busEStop.line_home.sta;
            if(allResultStops.size() == stationCount){
                int oppositeLineId = busEStop.line_home.line.opposite;

                // stationId is kept if it is among the stops, otherwise it moves to the first
                // stop. For example, if 42 is absent and the first stop's id is 7, stationId
                // becomes 7. An empty list sets it to 0.
                if (allResultStops.size() > 0) {
                    boolean isMatched = false;
                    for (Station curStop : allResultStops) {
                        if (curStop.id == stationId) {
                            isMatched = true;
                            currentStationName = curStop.name;
                            break;
                        }
                    }
                    if (!isMatched) {
                        Station firstStop = busEStop.line_home.sta.get(0);
                        stationId = firstStop.id;
                        currentStationName = firstStop.name;
                    }
                } else {
                    stationId = 0;
                }

                applyBusStop(busEStop);

                this.busStop = busEStop;
                return oppositeLineId;
            }
        }
        return 0;
    }

    private void cancelDelayedRunnable() {
        handler.removeCallbacks(delayedRunnable);
    }

    /**
     * Removed from handler by cancelDelayedRunnable and reloadStations before a new load starts.
     */
    Runnable delayedRunnable = new BusStopRefreshRunnable(this);

    /**
     * Reloads data for lineId and stationId. A pending refresh and a running task are cancelled
     * first, and a new task starts only with a network connection; without one, nothing new runs.
     * needLocation goes straight to the task.
     */
    private void loadStationData(boolean needLocation) {
        cancelDelayedRunnable();
        if (stationLoadTask != null) {
            if (stationLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
                stationLoadTask.cancel(true);
            }
        }

        if (SystemUtils.getNetworkStatus(BusStopOnMapActivity.this)) {
            stationLoadTask = new BusStopLoadTask(this, BusStopOnMapActivity.this, lineId, stationId, needLocation);
            stationLoadTask.execute();
        }
    }

    /**
     * Static accessors like this one give outside helper classes read and write access to private
     * fields and methods; each setter returns the value it just stored.
     */
    public static BusStopLoadTask getStationLoadTask(BusStopOnMapActivity activity){
        return activity.stationLoadTask;
    }

    public static boolean applyBusEStop(BusStopOnMapActivity activity, BusEStop result) {
        return activity.applyBusStop(result);
    }

    public static int setLineId(BusStopOnMapActivity activity, int lineId) {
        activity.lineId = lineId;
        return activity.lineId;
    }

    /**
     * 应用站点线路，更新当前站点
     */
    private boolean applyBusStop(BusEStop curBusStop) {
        List<Line> curPassLines = curBusStop.line;
        LineDetail stop_home = curBusStop.line_home;

        // Only a result with a home line changes state. lineId switches to that line, so the next
        // loadStationData requests it.
        if (stop_home != null) {

            lineId = stop_home.line.id;
            List<Station> stops = stop_home.sta;
            // Labels and the fragment update only when the home line has stations, and the
            // terminal is the last of them.
            if (stops != null && stops.size() > 0) {

                String end_name = stops.get(stops.size() - 1).name;
                //更新站点标签
                tv_title.setText(stop_home.line.name);
                tv_to.setText(end_name);

                // A req_sta_id of 0 keeps the current stationId.
                if (curBusStop.req_sta_id != 0) {
                    stationId = curBusStop.req_sta_id;
                }
                BusEStop aBusStop = (BusEStop) curBusStop.deepClone();

                // 更新站点所在线路信息
                showStopFragment(curStation, stop_home);

            }
            // Opposite-direction ids are copied only when nonzero, so a result without one keeps
            // the earlier ids.
            Reverse backLine = curBusStop.opposite_dire;
            if (backLine != null) {
                if (backLine.lid != 0) {
                    reverseLineId = backLine.lid;
                }
                if (backLine.sid != 0) {
                    reverseStationId = backLine.sid;
                }
            }
        }

        return false;
    }

    public static void runReloadStations(BusStopOnMapActivity activity) {
        activity.reloadStations();
    }


    /**
     * Loads the opposite direction using reverseLineId and reverseStationId. It returns early
     * while reverseLineId is not positive; otherwise it clears pending and running work as
     * loadStationData does.
     */
    private void reloadStations() {
        if (reverseLineId <= 0) {
            return;
        }
        handler.removeCallbacks(delayedRunnable);
        if (stationLoadTask != null) {
            if (stationLoadTask.getStatus() == AsyncTask.Status.RUNNING) {
                stationLoadTask.cancel(true);
            }
        }
        stationLoadTask = new BusStopLoadTask(this, context, reverseLineId, reverseStationId, true);
        stationLoadTask.execute();
    }

    public static BusEStop getBusStop(BusStopOnMapActivity activity){
        return activity.busStop;
    }

    /**
     * The first call creates the fragment and places it in fl_stop_on_map_content with
     * commitAllowingStateLoss, which does not throw after state is saved. Later calls pass the new
     * stop and line to the same fragment and redraw it with initView.
     */
    private void showStopFragment(Station curStop, LineDetail stop_home) {
        if (stopFragment == null) {
            FragmentManager manager = this.getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            stopFragment = new BusStopOnMapFragment();
            stopFragment.setContext(this);
            stopFragment.setBusStop(curStop, stop_home);
            transaction.replace(R.id.fl_stop_on_map_content, stopFragment);
            transaction.commitAllowingStateLoss();
        } else {
            stopFragment.setBusStop(curStop, stop_home);
            stopFragment.initView();
        }

    }

    /**
     * Sets each non-null line's to field, in place, to the name of the last station stored locally
     * for that line. Lines with no stored stations keep their value, and the same list is
     * returned.
     */
    private List<Line> fillLineTerminals(List<Line> lines) {
        for (Line line : lines) {
            if (line != null) {
                List<Station> dbStations = linesManager.selectLineStation(line.id);
                if (dbStations != null && !dbStations.isEmpty()) {
                    Station terminalStop = dbStations.get(dbStations.size() - 1);
                    String terminalName = terminalStop.name;
                    line.to = terminalName;
                }
            }
        }

        return lines;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database helper opened in initData; the null check covers the case where
        // initData never ran.
        if(linesManager != null){
            linesManager.closeHelper();
        }
    }

    public static PopupWindow getLinePassPopup(BusStopOnMapActivity activity){
        return activity.linePassPopup;
    }

    public static void runLoadStationData(BusStopOnMapActivity activity, boolean b) {
        activity.loadStationData(b);
    }

    public static BusStopLoadTask setStationLoadTask(BusStopOnMapActivity activity, BusStopLoadTask busStopLoadTask) {

        activity.stationLoadTask = busStopLoadTask;

        return activity.stationLoadTask;
    }

    public static Context getContext(BusStopOnMapActivity activity) {
        return activity.context;
    }

    @Override
    public void onMapDrawFrame(GL10 gl, MapStatus drawingMapStatus) {

    }

    public static void runResolveCurrentStation(BusStopOnMapActivity activity) {
        activity.resolveCurrentStation();
    }

    public static void runCancelDelayedRunnable(BusStopOnMapActivity activity) {
        activity.cancelDelayedRunnable();
    }

    public static int setReverseLineId(BusStopOnMapActivity activity, int reverseLineId) {
        activity.reverseLineId = reverseLineId;
        return activity.reverseLineId;
    }

    /**
     * Finds the 1-based position of stationId among the home line's stations; a match on the third
     * stop gives stationIndex 3. With no match, stationIndex and stationName keep their old
     * values. The home station list must be non-null, and the passing-lines popup is then built or
     * refreshed.
     */
    private void resolveCurrentStation() {
        if (busStop != null && busStop.line_home != null) {

            //找出当前站的位置索引
            int index = 1;

            for (Station curStop : busStop.line_home.sta) {

                if (curStop.id == stationId) {
                    stationIndex = index;
                    stationName = curStop.name;
                    break;
                }
                index++;
            }
            initLinePassDialog(busStop.line_pass, new BusStopLineItemClickListener(this));
        }
    }

    public static BusEStop setBusStop(BusStopOnMapActivity activity, BusEStop busStop) {
        activity.busStop = busStop;

        return activity.busStop;
    }
}
