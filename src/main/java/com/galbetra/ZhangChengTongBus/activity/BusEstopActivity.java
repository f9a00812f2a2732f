/*
 * Shows a live board for one bus line: the station list on two pager pages, the bus positions
 * along it, refreshes, and reminders as a bus nears the rider's station. initView builds the
 * holders and pagers. initData picks the line and station from the intent, or from saved
 * preferences, requests the line's static stations through MyApplication, and starts an
 * EstopDataLoadTask. Loaded boards pass through applyBusEstop, which fills titles, times and the
 * list adapter, and onLineDataReady, which finds the station's position, scrolls once, orders bus
 * statuses and raises reminders. lineId, stationId, stationIndex, busEstop and the
 * opposite-direction ids are shared with the broadcast receiver and with helper classes, which
 * reach them through the static accessors at the end.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.BusEstopListAdapter;
import com.galbetra.ZhangChengTongBus.adapter.LinePassAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.ZhangChengTongBus.holder.EstopHolder;
import com.galbetra.ZhangChengTongBus.holder.EstopHolder$Pager;
import com.galbetra.ZhangChengTongBus.holder.EstopVPagerHolder;
import com.galbetra.ZhangChengTongBus.holder.EstopVPagerReverseHolder;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineReCallback;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.ZhangChengTongBus.untils.SoundUtil;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.untils.Util;
import com.galbetra.ZhangChengTongBus.widget.PopMenu.PopMenu;
import com.galbetra.androidapi.source.AsyncTask;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.EstopHideRunnable;
import unnamed.EstopScrollToStopRunnable;
import unnamed.EstopScrollCompleteRunnable;
import unnamed.StatusComparator;
import unnamed.StationItemClickListener;
import unnamed.CollectionToggleListener;
import unnamed.EstopStaticCallbackWithProgress;
import unnamed.PopupWindowCloseListener;
import unnamed.EstopStaticCallback;
import unnamed.PopupCloseClickListener;
import unnamed.PopupDismissIconListener;
import unnamed.EstopStaticCallbackWithDialog;
import unnamed.EstopSecondScrollRunnable;
import unnamed.EstopSecondScrollCompleteRunnable;
import unnamed.EstopDataLoadTask;
import unnamed.LineSelectDialogListener;
import unnamed.LinePassItemClickListener;

/**
 * Implements four callback interfaces: list selection arrives in onSelectedIndex, dialog buttons
 * in dialogCommConfirm and dialogCommCancel, direction switches in getDirection, and menu taps in
 * onPopMenuItemClick.
 */
public class BusEstopActivity extends BaseActivity implements
        BusEstopListAdapter.onSelectDownIndex, DialogCommDoneCallback,
        GetLineReCallback, IValueNames, PopMenu.OnItemClickListener {

    /**
     * The two pager pages are inflated from the same layout, and most updates below are applied to
     * both so the pages stay in step.
     */
    private EstopVPagerHolder forwardPager;
    private EstopVPagerReverseHolder reversePager;
    private EstopHolder estopHolder;

    /**
     * applyBusEstop uses this manager to move stored collection rows to a new line id, while
     * collect, remove and lookup calls go through the lazily built estopManager.
     */
    private Collection_EStopManager collectionManager;
    private Collection_EStopManager estopManager;
    private History_LineManager historyLineManager;
    private StaticLinesManager staticLinesManager;

    private PopMenu popMenu;
    private LinePassAdapter linePassAdapter;
    private PopupWindow linePassPopup;
    private TextView tvLineTo;
    private ImageView ivLinePass, ivArrow;// 途径线路
    private ImageView menuButton;

    private Animation refreshAnim;
    /**
     * Registered in initData and unregistered in desotryItems; it changes lineId and the refresh
     * schedule from outside the normal call flow.
     */
    BaseReceiver receiver;
    private DialogComm dialogComm;

    private EstopDataLoadTask loadTask;
    private BusEstopListAdapter listAdapter;

    /**
     * Entries of R.array.estop_menu; onPopMenuItemClick acts on positions 0 to 2 of this array.
     */
    private String[] menuItems;
    // sound play
    private SoundUtil soundUtil;
    /**
     * Keys under which initSound registers each sound with SoundUtil; vibrateOrRing plays DINGDONG
     * by the same key.
     */
    public final int SOUND_ID_DINGDONG = 0x01;
    public final int SOUND_ID_DOWN = 0x02;

    /**
     * Set by setStaticBusEstop after its station-count check passes, and by EstopDataLoadTask with
     * each loaded board. The list adapter gets a deep clone of the same data, so the two stay
     * separate.
     */
    private BusEStop busEstop;
    private BusEstopSetting setting;
    /**
     * Read from the "sp_arrive_pos" preference in loadSettings and passed to setting as the number
     * of stations ahead at which reminders start.
     */
    private int arrivePos;
    /**
     * -1 means no line chosen; loadLineStation skips -1, and onResume and onActivityResult reload
     * only when both lineId and stationId are positive.
     */
    private int lineId = -1;
    private int stationId = -1;
    /**
     * One-based position of stationId in line_home.sta, set in onLineDataReady. If the station is
     * not found there, it keeps its previous value.
     */
    private int stationIndex;
    /**
     * applyBusEstop overwrites these only with non-zero values from opposite_dire, so a board
     * without a reverse direction keeps the last known ids.
     */
    private int oppositeLineId;
    private int oppositeStationId;
    private String reqStationName;
    private String lineNameCur;
    /**
     * Name to store when collectStation cannot find stationId in the board; setStaticBusEstop sets
     * it to the matched station or to the first station.
     */
    private String fallbackStationName;

    /**
     * Pixel distances that the scroll methods compute before posting their scroll runnables; 0
     * leaves the list at its top.
     */
    private int forwardScrollOffset;
    private int reverseScrollOffset;
    /**
     * Set by getDirection; onLineDataReady runs the reverse-page scroll only when it equals 1.
     */
    private int direction;

    /**
     * Set from outside through setNetLoading; getDirection and the reverse button cancel a running
     * task only while it is true.
     */
    private boolean netLoading = false; // 是否正在加载网络
    /**
     * The reverse-page scroll runs once; onLineDataReady clears this flag after running it, and
     * setScrollFlag can set it again.
     */
    private boolean needReverseScroll = true;

    private Handler handler = new Handler();

    /**
     * Posted after setting.refreshInterval when "action_net_ok" arrives, and removed by
     * cancelRefresh before every reload and in onStop.
     */
    public Runnable refreshRunnable = new EstopHideRunnable(this);

    /**
     * Previous line id; when a loaded board reports a different id, stored collection and history
     * rows are rewritten to the new id. A value of -1 turns this off.
     */
    private int previousLineId = -1; // 检测上一条线路的id
    /**
     * Set so the forward list jumps to the boarding station on the first loaded board only;
     * setNeedFirstScroll can set it again.
     */
    private boolean needFirstScroll = true; // 是否需要移动上车站点位置
    /**
     * Reminders fire only while this is true. selectStation turns it on, and confirming the
     * DialogBusEstop dialog turns it off until the next selection.
     */
    private boolean remindEnabled = false;

    private int selectedStationIndex=1000; //选中站点的index；默认1000

    private AdapterView.OnItemClickListener linePassItemListener = new StationItemClickListener(
            this);

    private CompoundButton.OnCheckedChangeListener collCheckListener = new CollectionToggleListener(
            this);

    /**
     * Builds the "stations away" phrase; for example, a count of 3 gives text_before_station, then
     * "3", then text_station_unit.
     */
    private String stationCountText(int count) {
        return this.getString(R.string.text_before_station) + count
                + this.getString(R.string.text_station_unit);

    }

    /**
     * 填充途径线路的终点站
     */
    private List<Line> fillLastStations(List<Line> estopList) {
        // Changes the passed lines in place and returns the same list. Null entries, and lines
        // with no stations in the static database, keep their current "to" value.
        for (Line estop : estopList) {
            if (estop != null) {
                List<Station> stationList = staticLinesManager
                        .selectLineStation(estop.id);
                if (stationList != null && !stationList.isEmpty()) {
                    // A line's destination is the name of the last station stored for that line.
                    estop.to = stationList.get(stationList.size() - 1).name;
                }
            }
        }
        return estopList;
    }

    /**
     * Drops any pending auto-refresh so a reload does not overlap a timer-driven one.
     */
    private void cancelRefresh() {
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * Choosing a station also turns reminders back on, then reloads with a progress dialog so the
     * reminder check runs on fresh data.
     */
    private void selectStation(Station so) {
        stationId = so.id;
        remindEnabled = true;
        loadData(true);
    }

    /**
     * 根据车辆状态判断是否提示到站
     */
    private void remindStatus(Status status, boolean needArrive) {
        // Runs only while the activity is alive, when remindType is not 4, and when the bus is at
        // or before the rider's station; a bus that has passed it (sno greater than stationIndex)
        // is ignored.
        if (!isFinishing() && setting.remindType != 4
                && stationIndex - status.sno >= 0) {
            // Distance 0 shows the arrived message only when status.stop is 1. For example, with
            // stationIndex 7, a bus with sno 7 that has stop 1 triggers it.
            if (stationIndex - status.sno == 0) {
                if (status.stop == 1) {
                    if (needArrive)
                        vibrateOrRing();
                    String message = getString(R.string.bus__estop_arrived_msg1);
                    if (needArrive)
                        showDialogMessage(message);
                }
            } else if (stationIndex - status.sno == 1) {
                if (needArrive)
                    vibrateOrRing();
                String message = status.stop == 1 ? this
                        .getString(R.string.about_to_arrive)
                        + " "
                        + reqStationName
                        + " "
                        + stationCountText(stationIndex - status.sno) : this
                        .getString(R.string.bus_estop_next_arrive);

                if (needArrive)
                    showDialogMessage(message);
            } else {
                if (needArrive)
                    vibrateOrRing();
                String message = getString(R.string.about_to_arrive) + " "
                        + reqStationName + " "
                        + stationCountText(stationIndex - status.sno);
                if (needArrive)
                    showDialogMessage(message);
            }
        }
    }

    /**
     * Reuses the one DialogBusEstop dialog built in initView, so confirming any reminder dialog
     * clears remindEnabled.
     */
    private void showDialogMessage(String message) {
        dialogComm.show("", message);
    }

    /**
     * Cancels the pending refresh and any running load task before starting a new one, so only the
     * newest request runs.
     */
    private void loadData(boolean isShowDialog) {
        cancelRefresh();
        if (loadTask != null && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        // Without a network no task starts and only a toast is shown, so the board keeps its last
        // data.
        if (SystemUtils.getNetworkStatus(context)) {
            // 开启新异步刷新
            loadTask = new EstopDataLoadTask(this, context, lineId,
                    stationId, isShowDialog);
            loadTask.execute();
        } else {
            NewToastUtil.showToast(context, R.string.network_unavaible);
        }
    }

    /**
     * 用最新获取的数据设置控件
     *
     * @return 是否跳出函数提示用户
     */
    private boolean applyBusEstop(BusEStop busEstopN) {
        // Returns true when the caller should stop: several candidate lines (a choice dialog
        // opens) or no line at all (a dialog that finishes the activity on confirm). Returns false
        // once a line was applied.
        boolean stopExe = true;
        List<Line> params = busEstopN.line;
        // A non-empty line list means the request matched more than one line; the rider picks one
        // in initLineChoiceDialog and nothing else is applied here.
        if (params != null && params.size() > 0) {
            // 多条线路
            initLineChoiceDialog(context, params);
        } else {
            LineDetail line_detail = busEstopN.line_home;
            // At this point the line list is already empty, so this test reduces to line_home
            // being null.
            if (line_detail == null && (busEstopN.line == null || busEstopN.line.size() == 0)) {
                DialogComm dialogComm_done = new DialogComm(context, this,
                        DialogTypeEnum.DialogChange);
                dialogComm_done
                        .show("",
                                getResources()
                                        .getString(
                                                R.string.bus_coordinate_station_not_found));
            } else {
                if (line_detail != null) {
                    lineId = line_detail.line.id;
                    lineNameCur = line_detail.line.name;
                    // 更新参数
                    if (previousLineId != -1 && previousLineId != lineId) {
                        // Update collection table
                        collectionManager.updateLineId(previousLineId, lineId);
                        historyLineManager.updateLineId(previousLineId, lineId);
                        previousLineId = line_detail.line.id;
                    }
                    String first_time = line_detail.line.first_time;
                    String last_time = line_detail.line.last_time;
                    // Service hours appear only when a first time is present, in the form
                    // first--last.
                    if (!TextUtils.isEmpty(first_time)) {
                        String workTime = first_time + "--" + last_time;
                        forwardPager.setBusTime(workTime);
                        reversePager.setBusTime(workTime);
                    }
                    String ticketPrice = line_detail.line.ticketprice;
                    // A missing price or a price of "0" leaves the price views unchanged.
                    if (ticketPrice != null && !ticketPrice.equals("0")) {
                        forwardPager.setBusPrice(ticketPrice);
                        reversePager.setBusPrice(ticketPrice);
                    }
                    String nextTime = line_detail.line.next_time;
                    forwardPager.setBusNext(nextTime);
                    reversePager.setBusNext(nextTime);

                    List<Station> stationSearchList = line_detail.sta;
                    if (stationSearchList != null && stationSearchList.size() > 0) {
                        // 显示起始站
                        forwardPager.setFirstStation(stationSearchList.get(0).name);
                        reversePager.setFirstStation(stationSearchList.get(0).name);
                        // Set title & to text
                        String to = stationSearchList.get(
                                stationSearchList.size() - 1).name;
                        // Set interface value.
                        tv_title.setText(line_detail.line.name);
                        tvLineTo.setText(to);
                        forwardPager.setLastStation(to);
                        reversePager.setLastStation(to);
                        // A req_sta_id of 0 keeps the current stationId.
                        if (busEstopN.req_sta_id != 0) {
                            stationId = busEstopN.req_sta_id;
                        }
                        // Set the adapter's data source.
                        BusEStop busEstop = (BusEStop) busEstopN.deepClone();
                        // The adapter and item listener are attached to both pages once; later
                        // boards only replace the adapter's data.
                        if (listAdapter == null) {
                            listAdapter = new BusEstopListAdapter(context,
                                    busEstop, this, false);
                            forwardPager.setListView(listAdapter,
                                    linePassItemListener);
                            reversePager.setListView(listAdapter,
                                    linePassItemListener);
                        } else {
                            listAdapter.setDataSource(busEstop);
                        }
                    }
                    Reverse opposite_dire = busEstopN.opposite_dire;
                    if (opposite_dire != null) {
                        if (opposite_dire.lid != 0)
                            oppositeLineId = opposite_dire.lid;
                        if (opposite_dire.sid != 0)
                            oppositeStationId = opposite_dire.sid;
                    }
                }
                stopExe = false;
            }
        }
        return stopExe;
    }

    /**
     * The rotation animation is loaded once and reused on every refresh start.
     */
    private Animation getRefreshAnim() {
        if (refreshAnim == null)
            refreshAnim = AnimationUtils.loadAnimation(this,
                    R.anim.refresh_rotate);
        return refreshAnim;
    }

    /**
     * Writes false to "gesture_lead" before showing the guide. The guide is a full-screen
     * translucent popup over aty_linestation that closes when its container is tapped.
     */
    private void showGestureGuide() {
        SharedPreUtil.putBooleanValue(context, "gesture_lead", false);
        View layout = getLayoutInflater().inflate(R.layout.sys_estop_lead,
                null);
        LinearLayout sys_estop_lead_container = (LinearLayout) layout
                .findViewById(R.id.sys_estop_lead_container);
        layout.setBackgroundColor(getResources().getColor(R.color.transblack));
        PopupWindow estopLeadPopup = new PopupWindow(layout,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        estopLeadPopup.setOutsideTouchable(false);
        estopLeadPopup.showAtLocation((View) findViewById(R.id.aty_linestation),
                Gravity.TOP, 0, 0);
        sys_estop_lead_container
                .setOnClickListener(new PopupWindowCloseListener(this,
                        estopLeadPopup));
    }

    private void initMenu() {
        popMenu = new PopMenu(context);
        menuItems = getResources().getStringArray(R.array.estop_menu);
        popMenu.addItems(menuItems);
        popMenu.setOnItemClickListener(this);
    }

    /**
     * Listens for three custom actions; BaseReceiver handles each of them.
     */
    private void registerActionReceiver() {
        receiver = new BusEstopActivity.BaseReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_arrive");
        filter.addAction("action_collection");
        filter.addAction("action_net_ok");
        registerReceiver(receiver, filter);
    }

    /**
     * Builds both pages from the same layout and gives the pair to estopHolder's view pager; the
     * forward page is position 0 in the list.
     */
    private void initPagers() {
        List<View> mViewList = new ArrayList<View>();
        View layout1 = getLayoutInflater().inflate(
                R.layout.bus_estop_list_pager, null);
        View layout2 = getLayoutInflater().inflate(
                R.layout.bus_estop_list_pager, null);

        forwardPager = new EstopVPagerHolder(context, layout1, this);
        reversePager = new EstopVPagerReverseHolder(context, layout2, this);

        mViewList.add(layout1);
        mViewList.add(layout2);
        // 为收藏按钮添加监听
        forwardPager.setCollListener(collCheckListener);
        reversePager.setCollListener(collCheckListener);

        MyPagerAdapter mAdapter = new MyPagerAdapter(mViewList);
        estopHolder.setViewPager(mAdapter);
    }

    /**
     * Loads both sound effects up front so playback in vibrateOrRing has no loading delay.
     */
    private void initSound() {
        soundUtil = new SoundUtil(context);

        soundUtil.loadSfx(R.raw.ding_dong, SOUND_ID_DINGDONG);
        soundUtil.loadSfx(R.raw.temp, SOUND_ID_DOWN);
    }

    /**
     * 加载相反方向数据
     */
    private void loadOpposite() {
        // Does nothing until a positive opposite line id is known. Otherwise it stops the refresh
        // timer and any running task, then loads the opposite line with a progress dialog.
        if (oppositeLineId > 0) {
            handler.removeCallbacks(refreshRunnable);
            if (loadTask != null
                    && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
                loadTask.cancel(true);
            }
            loadTask = new EstopDataLoadTask(this, context, oppositeLineId,
                    oppositeStationId, true);
            loadTask.execute();
        }
    }

    private void closeActivity() {
        finish();
    }

    /**
     * Read on every onResume, so changes made in EstopSettingActivity take effect when the rider
     * returns. Each preference defaults to 0.
     */
    private void loadSettings() {
        int pos_refresh = SharedPreUtil.getIntValue(context,
                "sp_refresh_pos", 0);
        int pos_notice = SharedPreUtil.getIntValue(context,
                "sp_notice_pos", 0);
        arrivePos = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        setting = new BusEstopSetting();
        setting.setRefreshInterval(pos_refresh);
        setting.setRemindType(pos_notice);
        setting.setRemindArriveNum(arrivePos);
    }

    private void updateCollectionState() {
        forwardPager.setIsColl(isCollected());
        reversePager.setIsColl(isCollected());
    }

    /**
     * Collection state is keyed only by lineId; the station does not take part.
     */
    private boolean isCollected() {
        int lineId = this.lineId;
        return getEstopManager().isCollection(lineId);
    }

    /**
     * 获取BusEstop之后更新站点序号、列表滚动位置、车辆状态和途径线路
     */
    private void onLineDataReady() {
        // Does nothing until busEstop has line_home. For example, if stationId is the third entry
        // of line_home.sta, stationIndex becomes 3.
        if (busEstop != null && busEstop.line_home != null) {
            // 更新StationIndex
            int sno = 1;
            for (Station stationSearch : busEstop.line_home.sta) {
                if (stationSearch.id == stationId) {
                    stationIndex = sno;
                    reqStationName = stationSearch.name;
                    break;
                }
                sno++;
            }
            // The forward list jumps to the station on the first board only, so later refreshes
            // keep the rider's own scroll position.
            if (needFirstScroll) {
                scrollToStation();
                needFirstScroll = !needFirstScroll;
            }
            // The reverse page scrolls only after a switch with direction 1, and then only once.
            if (direction == 1 && needReverseScroll) {
                scrollReverseToStation();
                needReverseScroll = needReverseScroll ? false : true;
            }
            filterStatuses();
            if (needReverseScroll) {
            }
            // 初始化途径线路
            initLinePassDialog(busEstop.line_pass,
                    new LinePassItemClickListener(this));
        }
    }

    /**
     * 显示第一站提示
     */
    private void showFirstStationInfo() {
        // Flags the forward page to show the first-station panel with its scroll marked
        // incomplete; both direction switches call this after requesting the opposite line.
        forwardPager.isShowEstopInfo = true;
        forwardPager.isScrollComplete = false;

        forwardPager.layout_firstStationInfo.setVisibility(View.VISIBLE);
    }

    /**
     * 上下车提示滚动
     */
    @SuppressLint("NewApi")
    private void scrollToStation() {
        // Measures the first list row and uses its height plus the divider as the height of every
        // row.
        forwardScrollOffset = 0;
        // Jump to selected station.
        View item = listAdapter.getView(0, null,
                forwardPager.getListView());
        item.measure(0, 0);

        int scrollTo = item.getMeasuredHeight()
                + forwardPager.getListView().getDividerHeight();

        // 可见站数
        if (stationIndex > 4) {
            if (listAdapter.getCount() - stationIndex /* rest station */
                    > 4) { // 判断剩余站数大于4
                forwardScrollOffset = scrollTo * (stationIndex - 4 + 1);
            } else {
                forwardScrollOffset = scrollTo * (listAdapter.getCount() - 8 + 1);
            }
        }
        // 延迟滚动
        forwardPager.getListView().post(
                new EstopSecondScrollRunnable(this));

        // The scroll-complete runnable runs 800 ms later on a fresh Handler, so cancelRefresh does
        // not remove it.
        new Handler().postDelayed(
                new EstopSecondScrollCompleteRunnable(this), 800);
    }

    @SuppressLint("NewApi")
    private void scrollReverseToStation() {
        // Uses the same row-height arithmetic as scrollToStation but stores the result for the
        // reverse page and posts to that page's list.
        reverseScrollOffset = 0;
        // Jump to selected station.
        View item = listAdapter.getView(0, null,
                forwardPager.getListView());
        item.measure(0, 0);

        int scrollTo = item.getMeasuredHeight()
                + forwardPager.getListView().getDividerHeight();

        // 可见站数
        if (stationIndex > 4) {
            if (listAdapter.getCount() - stationIndex /* rest station */> 4) {
                reverseScrollOffset = scrollTo * (stationIndex - 4 + 1);
            } else {
                reverseScrollOffset = scrollTo * (listAdapter.getCount() - 8 + 1);
            }
        }

        // 延迟滚动
        reversePager.getListView().post(
                new EstopScrollToStopRunnable(this));

        new Handler().postDelayed(new EstopScrollCompleteRunnable(this), 800);
    }

    /**
     * 排序车辆状态并处理到站提示
     */
    private void filterStatuses() {
        // Rebuilds busEstop.status in reverse order and sorts it with StatusComparator, then
        // raises reminders for buses inside the reminder window.
        List<Status> statusList = busEstop.status;
        List<Status> tempStatusList = new ArrayList<Status>();
        // The copy is taken before clearing because statusList is the same list object that
        // busEstop holds.
        for (int index = statusList.size() - 1; index >= 0; --index) {
            Status status = statusList.get(index);
            if (stationIndex - status.sno >= 0) {
                tempStatusList.add(status);
            } else {
                if (stationIndex - status.sno == 0) // 当前站点
                    if (status.stop == 0)
                        continue;
                tempStatusList.add(status);
            }
        }
        statusList.clear();
        statusList.addAll(tempStatusList);
        Collections.sort(statusList, new StatusComparator(this));
        // 处理提示状态
        for (Status status : statusList) {
            // With stationIndex 7 and remindArriveNum 3, buses at sno 4 to 7 are passed to
            // remindStatus, and only while remindEnabled is true.
            if (status.sno <= stationIndex
                    && status.sno >= stationIndex
                    - setting.remindArriveNum
                    && remindEnabled) {
                remindStatus(status, this.remindEnabled);
            }
        }
    }

    private void vibrateOrRing() {
        // remindType 1 plays the sound, 2 vibrates for one second, and 3 does both; a null
        // soundUtil only skips the sound.
        if ((setting.remindType == 1 || setting.remindType == 3)
                && soundUtil != null) {
            soundUtil.play(SOUND_ID_DINGDONG, 0);
        }
        if (setting.remindType == 2 || setting.remindType == 3) {
            SystemUtils.Vibrate(this, 1000);// 震动1秒
        }
    }

    /**
     * Entry point for other screens: passes the direction's line id, station id and name as extras
     * that initData reads.
     */
    public static void startBusEstopAty(Context ctx, Direction direction) {
        Intent intent = new Intent(ctx, BusEstopActivity.class);
        intent.putExtra("line_id", direction.lid);
        intent.putExtra("station_id", direction.sid);
        intent.putExtra("line_name_cur", direction.name);
        ctx.startActivity(intent);
    }

    /**
     * 收藏站点
     */
    private void collectStation() {
        // Does nothing before a board has been stored in busEstop.
        if (busEstop != null) {
            String stationName = "";
            // line_home is taken to be non-null here; setStaticBusEstop stores busEstop only when
            // it is, but a loaded board is stored as it came.
            for (Station stationSearch : busEstop.line_home.sta)
                if (stationSearch.id == stationId) {
                    stationName = stationSearch.name;
                    break;
                }
            // Collection must at least contain one station.
            if (TextUtils.isEmpty(stationName)) {
                stationName = fallbackStationName;
            }
            // The insert call returns a string resource id, which becomes the toast text followed
            // by the line name.
            int strId = getEstopManager()
                    .insert(new CollectionEStop(lineId,
                            busEstop.line_home.line.name, stationId,
                            stationName, busEstop.line_home.sta));
            NewToastUtil.showToast(context, getString(strId) + "-"
                    + lineNameCur);
        }
    }

    /**
     * 删除收藏
     */
    private void removeCollection() {
        // Removal is also by lineId alone; the toast reports whether a row was deleted.
        boolean isDeleted = getEstopManager().deleteItem(lineId);
        if (isDeleted)
            NewToastUtil.showToast(context, this.getString(R.string.cancel_colletion_estop)
                    + "-" + lineNameCur);
        else
            NewToastUtil.showToast(context, this.getString(R.string.cancel_colletion_estop_no) + "-" + lineNameCur);
    }

    /**
     * Shows the loading text and starts spinning the refresh icon; refreshTimeStop resets the text
     * and stops the animation.
     */
    private void refreshTimeStart() {
        forwardPager.refreshTime(getString(R.string.text_loading));
        forwardPager.getRefreshView().startAnimation(
                getRefreshAnim());
    }

    private void refreshTimeStop() {
        forwardPager.refreshTime();
        forwardPager.getRefreshView().clearAnimation();
    }

    @Override
    protected void desotryItems() {
        // Unregistering is wrapped so that a receiver that was never registered does not break
        // teardown.
        super.desotryItems();
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dialogCommCancel() {

    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum entry) {
        // DialogChange finishes the screen (shown when no line matched), DialogBusEstop turns
        // reminders off, and DialogBusLineOpp moves the pager back to page 0.
        switch (entry) {
            case DialogChange:
                finish();
                break;
            case DialogBusEstop:
                remindEnabled = false;
                break;
            case DialogBusLineOpp:
                estopHolder.getViewPgaer().setCurrentItem(0);
                break;
        }
    }

    /**
     * 切换方向后再次请求BusEstop，保留原界面
     *
     * @param direction 方向
     */
    @Override
    public void getDirection(int direction) {
        // Keeps the current screen and requests the opposite line's stations. The
        // "action_collection" broadcast then makes BaseReceiver switch lineId to oppositeLineId
        // and refresh the collect buttons.
        this.direction = direction;
        if (netLoading && loadTask != null
                && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        // 请求相反方向的线路站点
        MyApplication.instance.getLineStation(oppositeLineId,
                new EstopStaticCallbackWithDialog(this, direction));
        // 通知收藏更新收藏状态
        MyApplication.instance.sendBroadcast(new Intent("action_collection"));
        this.showFirstStationInfo();
    }

    /**
     * Lazily creates the collection manager, so static callers can use it before initView has run.
     */
    public Collection_EStopManager getEstopManager() {
        if (estopManager == null) {
            estopManager = new Collection_EStopManager(context);
        }
        return estopManager;
    }

    @Override
    protected void initData() {
        // Uses forwardPager and reversePager through updateCollectionState, so initView must have
        // built them first.
        staticLinesManager = new StaticLinesManager(context);
        initSound();
        registerActionReceiver();
        updateCollectionState();
        initMenu();// 初始化菜单

        Intent intent = getIntent();
        String lineName = intent.getStringExtra("line_name");
        if (!TextUtils.isEmpty(lineName)) { // 根据线路名加载
            // A line name in the intent takes priority: the load by name starts and the method
            // returns without reading line_id. Without a network, it falls through to the id path.
            if (SystemUtils.getNetworkStatus(context)) {
                loadTask = new EstopDataLoadTask(this, context, lineName,
                        true);
                loadTask.execute();
                return;
            } else {
                NewToastUtil.showToast(context, R.string.network_unavaible);
            }
        }
        lineId = intent.getIntExtra("line_id", -1);
        previousLineId = lineId;
        stationId = intent.getIntExtra("station_id", -1);
        lineNameCur = intent.getStringExtra("line_name_cur");
        // 从上次浏览记录加载
        if (lineId < 0) {
            // Without a line_id extra, the last viewed line and station come from preferences; a
            // missing preference gives 0.
            lineId = SharedPreUtil.getIntValue(context,
                    "sha_line_id", 0);
            stationId = SharedPreUtil.getIntValue(context,
                    "sha_sid", 0);
        }
        // Static station data is requested first, then the live board; both use the same lineId.
        loadLineStation();
        // 加载公交走向
        if (SystemUtils.getNetworkStatus(context)) {
            loadTask = new EstopDataLoadTask(this, context, lineId,
                    lineNameCur, stationId, true);
            loadTask.execute();
        } else {
            NewToastUtil.showToast(context, R.string.network_unavaible);
        }
    }

    private void loadLineStation() {
        // Only -1 is skipped, so a lineId of 0 from empty preferences is still requested.
        if (lineId != -1) {
            MyApplication.instance.getLineStation(lineId,
                    new EstopStaticCallbackWithProgress(this));
        }
    }

    /**
     * 多条线路时弹出线路选择对话框
     */
    public void initLineChoiceDialog(final Context ctx,
                                     final List<Line> dataList) {
        // The dialog cannot be cancelled, so the rider must pick a line; the listener gets the
        // original list to map the picked position back to a Line.
        String[] lineArray = Util.Line2Array(dataList);
        AlertDialog.Builder ab = new AlertDialog.Builder(ctx,
                AlertDialog.THEME_HOLO_LIGHT);
        ab.setTitle(R.string.choice_line);
        ab.setCancelable(false);
        ab.setItems(lineArray, new LineSelectDialogListener(this, dataList));
        AlertDialog dialog = ab.create();
        dialog.show();
    }

    /**
     * 初始化途径线路视图
     */
    public void initLinePassDialog(List<Line> linePass,
                                   AdapterView.OnItemClickListener itemClickListener) {
        // The pass-through icon reflects whether any lines pass through; fillLastStations then
        // fills each line's destination before display.
        if (linePass.isEmpty()) {
            ivLinePass.setImageResource(-1);
        } else {
            ivLinePass.setImageResource(R.drawable.pass_stations);
        }
        linePass = fillLastStations(linePass);
        View layout = LayoutInflater.from(context).inflate(
                R.layout.bus_estop_stations_pop, null);
        ListView lvLinesPass = (ListView) layout.findViewById(R.id.lv_estops);
        View closePop = layout.findViewById(R.id.rl_close_pop);
        closePop.setOnClickListener(new PopupCloseClickListener(this));
        // The popup, adapter and listeners are built only on the first call; later calls only hand
        // the new list to the existing adapter.
        if (linePassPopup == null) {
            linePassPopup = new PopupWindow(layout, LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT);
            linePassAdapter = new LinePassAdapter(context, linePass);
            linePassPopup.setFocusable(true);
            linePassPopup.setOutsideTouchable(true);
            linePassPopup.setBackgroundDrawable(new ColorDrawable(context
                    .getResources().getColor(R.color.dark_against_blue)));
            lvLinesPass.setAdapter(linePassAdapter);
            lvLinesPass.setOnItemClickListener(itemClickListener);
            linePassPopup
                    .setOnDismissListener(new PopupDismissIconListener(this));
        } else {
            linePassAdapter.setList(linePass);
        }
    }

    @Override
    protected void initView() {
        // Creates the database managers, the reminder dialog and the holders, wires the click
        // targets, and builds the pagers that initData needs.
        collectionManager = new Collection_EStopManager(context);
        historyLineManager = new History_LineManager(context);
        dialogComm = new DialogComm(context, this, DialogTypeEnum.DialogBusEstop);
        estopHolder = new EstopHolder(context, this, this, this);
        // 为收藏按钮添加监听
        estopHolder.setCollListener(collCheckListener);
        this.findViewById(R.id.layout_title).setOnClickListener(this);
        setOnBaseClickListener(R.id.title_back, R.id.btn_reverse, R.id.iv_go_top, R.id.refresh_button, R.id.title_lay);

        ivLinePass = (ImageView) this.findViewById(R.id.title_lineto);
        ivLinePass.setOnClickListener(this);

        menuButton = (ImageView) this.findViewById(R.id.btn_right);
        ivArrow = (ImageView) this.findViewById(R.id.iv_arrow);
        tvLineTo = (TextView) this.findViewById(R.id.title_to);

        menuButton.setOnClickListener(this);
        ivArrow.setOnClickListener(this);

        tvLineTo.setOnClickListener(this);
        menuButton.setVisibility(View.VISIBLE);
        initPagers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads without a dialog only for result code 200 and when both ids are positive.
        if (resultCode == 200
                && lineId > 0
                && stationId > 0) {
            cancelRefresh();
            loadData(false);
        }
    }

    // 处理点击事件
    @Override
    public void onClick(View v) {
        // Unknown ids are passed to the base class handler.
        switch (v.getId()) {
            case R.id.title_back:
                closeActivity();
                break;
            case R.id.title_lineto:
            case R.id.title_to:
                // The pass-through popup opens only when the board has at least one pass-through
                // line; otherwise a toast explains there are none.
                if (busEstop == null || busEstop.line_pass == null || busEstop.line_pass.isEmpty()) {
                    NewToastUtil.showToast(context, R.string.no_pass_estop);
                } else {
                    showLinePassDialog();
                }
                break;
            case R.id.btn_reverse:
                // Same steps as getDirection except for the callback type and that direction is
                // not changed.
                if (netLoading && loadTask != null
                        && loadTask.getStatus() == AsyncTask.Status.RUNNING)
                    loadTask.cancel(true);
                MyApplication.instance.getLineStation(oppositeLineId,
                        new EstopStaticCallback(this));
                // 通知收藏更新收藏状态
                MyApplication.instance.sendBroadcast(new Intent("action_collection"));
                this.showFirstStationInfo();
                break;
            case R.id.iv_go_top:
                forwardPager.getListView().smoothScrollToPosition(0);
                reversePager.getListView().smoothScrollToPosition(0);
                break;
            case R.id.btn_right:
                if (popMenu != null) popMenu.showAsDropDown(v);
                break;
            case R.id.refresh_button:
                startActivity(new Intent(context, EstopSettingActivity.class)); // 设置
                break;
            case R.id.title_lay:
                // Toggles the holder between its horizontal and vertical pages depending on the
                // current pager position.
                if (estopHolder.getViewPgaer().getCurrentItem() == 0) {
                    estopHolder.setCurrentPager(EstopHolder$Pager.Horizontal);
                } else {
                    estopHolder.setCurrentPager(EstopHolder$Pager.Vertical);
                }
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.bus_estop);
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static line database helper is opened in initData and closed here.
        if (staticLinesManager != null) {
            staticLinesManager.closeHelper();
        }
    }

    @Override
    public void onPopMenuItemClick(int index) {
        // Position 0 opens the get-off reminder screen with the current line, destination, station
        // and line id; positions 1 and 2 open other screens.
        switch (index) {
            case 0: // 设置下车提醒
                Intent intent = new Intent(context,
                        BusEstopGetOffRemindActivity.class);
                intent.putExtra("line_name", tv_title.getText().toString());
                intent.putExtra("line_to", tvLineTo.getText().toString());
                intent.putExtra("lstation_id", stationId);
                intent.putExtra("line_id", lineId);
                // Started for a result so that onActivityResult can reload the board when the
                // reminder screen returns.
                startActivityForResult(intent, 100);
                break;
            case 1: // 设置
                startActivity(new Intent(context, EstopSettingActivity.class));
                break;
            case 2:
                startActivity(new Intent(context, SystemAddRetActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {

        // Settings and collection state are refreshed before the reload so the reminder check uses
        // the current settings.
        loadSettings();// 更新设置
        updateCollectionState();

        if (lineId > 0 && stationId > 0) {
            loadData(false);
        }
        super.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /*
     * 接收点击站点的index
     */
    @Override
    public void onSelectedIndex(int index, boolean selectedPosition) {
        // A selected index is stored as is; deselecting resets it to 1000. Selecting the last
        // station of line_home recolors the bottom view on both pages.
        if(selectedPosition) {
            selectedStationIndex=index;
            if (busEstop != null && busEstop.line_home != null) {
                if (busEstop.line_home.sta != null && !busEstop.line_home.sta.isEmpty()) {
                    if (index == busEstop.line_home.sta.size() - 1) {
                        forwardPager.setBottomViewColor();
                        reversePager.setBottomViewColor();
                    }
                }
            }
        }
        else {
            selectedStationIndex = 1000;
        }
    }

    @Override
    protected void onStop() {
        // Stops auto-refresh while the screen is not visible.
        super.onStop();
        cancelRefresh();
    }

    public void setNetLoading(boolean netLoading) {
        this.netLoading = netLoading;
    }

    /**
     * 站点数验证线路是否合法
     *
     * @return 相反方向ID
     */
    public int setStaticBusEstop(BusEStop busEstopN, int stationIndex) {
        // Accepts a board only when it has line_home with a station list whose size equals the
        // given count; otherwise it returns 0 and changes nothing.
        if (busEstopN != null && busEstopN.line_home != null
                && busEstopN.line_home.sta != null) {
            List<Station> staticLines_Stations = busEstopN.line_home.sta;
            // For example, a count of 18 against an 18-station list accepts the board, and the
            // returned id is line_home.line.opposite.
            if (staticLines_Stations.size() == stationIndex) {
                int opppsiteID = busEstopN.line_home.line.opposite;
                if (staticLines_Stations.size() > 0) {
                    boolean contains = false;
                    for (Station stationSearch : staticLines_Stations) {
                        if (stationSearch.id == stationId) {
                            fallbackStationName = stationSearch.name;
                            contains = true;
                            break;
                        }
                    }
                    // If the requested station is not on this line, the first station becomes the
                    // current one; an empty list sets stationId to 0.
                    if (!contains) {// 没有找到当前站
                        Station temp = busEstopN.line_home.sta.get(0);
                        stationId = temp.id;
                        fallbackStationName = temp.name;
                    }
                } else {
                    stationId = 0;
                }
                // applyBusEstop runs before the field is set, so the field still holds the
                // previous board while the views are being updated.
                applyBusEstop(busEstopN);// show data
                this.busEstop = busEstopN;
                return opppsiteID;
            }
        }
        return 0;
    }

    /**
     * 显示途径线路弹窗
     */
    public void showLinePassDialog() {
        // Does nothing until initLinePassDialog has created the popup; while it is showing, the
        // icon changes to the selected state.
        if (linePassPopup != null) {
            linePassPopup.showAsDropDown(title_left);
            ivLinePass.setImageResource(R.drawable.pass_stations_seletor);
        }
    }

    /**
     * Holds the activity passed in and changes its private fields directly, so its effects show up
     * at the next board update.
     */
    public class BaseReceiver extends BroadcastReceiver {
        final BusEstopActivity activity;

        public BaseReceiver(BusEstopActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // "action_arrive" is received but not acted on.
            if ("action_arrive".equals(action)) {
            } else if ("action_collection".equals(action)) {
                // After a direction switch, the opposite line becomes both the current and the
                // previous id, so the next board does not trigger the collection-row migration in
                // applyBusEstop.
                activity.previousLineId = activity.oppositeLineId;// 保持两个方向的LineId一致
                activity.lineId = activity.oppositeLineId;
                activity.updateCollectionState();
            } else if ("action_net_ok".equals(action)) {
                // Network recovery schedules one refresh after the configured interval; setting
                // must already be loaded, which onResume does.
                activity.handler.postDelayed(activity.refreshRunnable,
                        activity.setting.refreshInterval);
            }
        }
    }

    /**
     * The static methods below let helper classes call the private members and reach the private
     * fields of a given activity.
     */
    public static boolean isCollectedFrom(BusEstopActivity activity) { return activity.isCollected(); }

    public static void collectStationFrom(BusEstopActivity activity) { activity.collectStation(); }

    public static void removeCollectionFrom(BusEstopActivity activity) { activity.removeCollection(); }

    public static BusEStop setBusEstop(BusEstopActivity activity, BusEStop value) { return activity.busEstop = value; }

    /**
     * This int overload of setBusEstop stores oppositeLineId, not the board.
     */
    public static int setBusEstop(BusEstopActivity activity, int value) { return activity.oppositeLineId = value; }

    public static BusEStop getBusEstop(BusEstopActivity activity) { return activity.busEstop; }

    public static boolean applyBusEstopFrom(BusEstopActivity activity, BusEStop busEstop) { return activity.applyBusEstop(busEstop); }

    public static void applyStatusFrom(BusEstopActivity activity) { activity.onLineDataReady(); }

    public static BusEstopSetting getSetting(BusEstopActivity activity) { return activity.setting; }

    public static Handler getHandler(BusEstopActivity activity) { return activity.handler; }

    public static void showGestureGuideFrom(BusEstopActivity activity) { activity.showGestureGuide(); }

    public static void stopRefreshFrom(BusEstopActivity activity) { activity.refreshTimeStop(); }

    public static void startRefreshFrom(BusEstopActivity activity) { activity.refreshTimeStart(); }

    public static void loadDataFrom(BusEstopActivity activity, boolean isShowDialog) { activity.loadData(isShowDialog); }

    /**
     * getMainContext, getAppContext, getHostContext and getLocalContext all return the same
     * context field.
     */
    public static Context getMainContext(BusEstopActivity activity) { return activity.context; }

    public static EstopDataLoadTask setLoadTask(BusEstopActivity activity, EstopDataLoadTask value) { return activity.loadTask = value; }

    public static EstopDataLoadTask getLoadTask(BusEstopActivity activity) { return activity.loadTask; }

    public static EstopVPagerReverseHolder getReversePager(BusEstopActivity activity) { return activity.reversePager; }

    public static EstopVPagerHolder getForwardPager(BusEstopActivity activity) { return activity.forwardPager; }

    public static int getStationIndex(BusEstopActivity activity) { return activity.stationIndex; }

    public static void triggerOppositeLoad(BusEstopActivity activity) { activity.loadOpposite(); }

    public static int getOppositeLineId(BusEstopActivity activity) { return activity.oppositeLineId; }

    public static Context getAppContext(BusEstopActivity activity) { return activity.context; }

    public static int setPreviousLineId(BusEstopActivity activity, int value) { return activity.previousLineId = value; }

    public static int setLineId(BusEstopActivity activity, int value) { return activity.lineId = value; }

    public static void cancelRefreshFrom(BusEstopActivity activity) { activity.cancelRefresh(); }

    public static void loadLineStationFrom(BusEstopActivity activity) { activity.loadLineStation(); }

    public static Context getHostContext(BusEstopActivity activity) { return activity.context; }

    /**
     * This and setScrollFlag re-arm the one-time scrolls that onLineDataReady otherwise runs only
     * once.
     */
    public static boolean setNeedFirstScroll(BusEstopActivity activity, boolean value) { return activity.needFirstScroll = value; }

    public static boolean setScrollFlag(BusEstopActivity activity, boolean value) { return activity.needReverseScroll = value; }

    public static PopupWindow getLinePassPopup(BusEstopActivity activity) { return activity.linePassPopup; }

    public static void refreshCollectionState(BusEstopActivity activity) { activity.updateCollectionState(); }

    public static void showFirstStationInfoFrom(BusEstopActivity activity) { activity.showFirstStationInfo(); }

    public static Context getLocalContext(BusEstopActivity activity) { return activity.context; }

    public static ImageView getIvLinePass(BusEstopActivity activity) { return activity.ivLinePass; }

    public static void selectStationFromOutside(BusEstopActivity activity, Station station) { activity.selectStation(station); }
}
