/*
 * Drives the bus query screen. It holds the from, to and line input fields, the swap and favourite
 * buttons, the city label, three radio tabs and a pager of history lists, and wires every
 * clickable view to the single listener passed to the constructor. Loading is done by async tasks
 * kept in separate classes. CollectionLoadTask refreshes favourites, BusEStopLoadTask loads each
 * stop and StationLoadTask loads a line's stations, and they read and write this holder's private
 * state through the static accessors. The handler and its runnables drive timed refresh and
 * stopping. refreshStatus cancels the pending refresh and any running status task before starting
 * a new one.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.adapter.HistoryChangeAdapter;
import com.galbetra.ZhangChengTongBus.adapter.LineHistoryAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.listener.OnBaseItemClickListener;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.util.ArrayList;
import java.util.List;

import unnamed.BusEStopLoadTask;
import unnamed.BusHandler;
import unnamed.BusPageChangeListener;
import unnamed.CollectionLoadTask;
import unnamed.ReloadRunnable;
import unnamed.StartRefreshRunnable;
import unnamed.StationLoadTask;
import unnamed.StopRefreshRunnable;

public class BusHolder extends BaseHolder {
    public final int DELAY_TIME = 10000;

    /**
     * Both start at -1 and change only through setPreviousPos and setCurrentPos.
     */
    private int previousPos = -1;
    private int currentPos = -1;

    /**
     * 0 means no line is selected; loadLineInfo starts no task while it is 0.
     */
    private long currentLineId = 0;

    /**
     * Rebuilt from shared preferences on every loadSettings call.
     */
    private BusEstopSetting estopSetting;
    private int arriveRemindNum;

    private View fromLayout;
    private View toLayout;
    private EditText fromEdit;
    private EditText toEdit;
    private EditText lineEdit;
    private ImageView swapView;

    private RadioGroup tabGroup;
    private RadioButton stationTab;
    private RadioButton busTab;
    private RadioButton lineTab;

    private TextView cityView;

    private NoScorllViewPager pager;
    private ListView collectionListView;

    private LineHistoryAdapter lineHistoryAdapter;
    private ListView lineHistoryList;

    private HistoryChangeAdapter changeHistoryAdapter;
    private ListView changeHistoryList;

    private TextView favouriteButton;

    private CollectionEstopAdapter collectionEstopAdapter;
    /**
     * Start empty and are handed out by reference through getCollectionStops and getHistoryStops.
     */
    private List<CollectionEStop> collectionStops = new ArrayList<CollectionEStop>();
    private List<CollectionEStop> historyStops = new ArrayList<CollectionEStop>();

    /**
     * favouriteStops can be replaced wholesale by setFavouriteStops; the three lists start empty
     * in the constructor.
     */
    private List<CollectionEStop> favouriteStops;
    private List<CollectionEStop> nearbyStops;
    private List<CollectionEStop> lineStops;

    private List<View> pagerViews = new ArrayList<View>();
    private OnBaseItemClickListener itemClickListener;

    /**
     * statusTask is replaced on each refreshStatus and lineTask on each loadLineInfo; the previous
     * task is cancelled first only if it is still running.
     */
    private CollectionLoadTask statusTask;
    private StationLoadTask lineTask = null;

    public BusHolder(Context context, View rootView, View.OnClickListener listener) {
        super(context, rootView, listener);

        favouriteStops = new ArrayList<CollectionEStop>();
        nearbyStops = new ArrayList<CollectionEStop>();
        lineStops = new ArrayList<CollectionEStop>();

        // Views are looked up only when rootView is given; otherwise every view field stays null.
        if (rootView != null) {
            fromEdit = (EditText) rootView.findViewById(R.id.adv_from);
            toEdit = (EditText) rootView.findViewById(R.id.adv_to);
            lineEdit = (EditText) rootView.findViewById(R.id.adv_line);
            fromEdit.setOnClickListener(listener);
            toEdit.setOnClickListener(listener);
            lineEdit.setOnClickListener(listener);

            swapView = (ImageView) rootView.findViewById(R.id.adv_swap);
            swapView.setOnClickListener(listener);

            favouriteButton = (TextView) rootView.findViewById(R.id.avd_favourite);
            favouriteButton.setOnClickListener(listener);

            pager = (NoScorllViewPager) rootView.findViewById(R.id.favourite_pager);
            // The pager must be found before initPagerViews, which sets its adapter.
            initPagerViews();

            fromLayout = rootView.findViewById(R.id.adv_from_layout);
            toLayout = rootView.findViewById(R.id.adv_to_layout);

            tabGroup = (RadioGroup) rootView.findViewById(R.id.adv_group);
            busTab = (RadioButton)rootView.findViewById(R.id.adv_bus);
            lineTab = (RadioButton)rootView.findViewById(R.id.adv_line_tab);
            stationTab = (RadioButton)rootView.findViewById(R.id.adv_station);

            cityView = (TextView)rootView.findViewById(R.id.adv_city);
            cityView.setOnClickListener(listener);

            // Checked before any listener is attached through setRadioGroupListener, so no change
            // callback runs for this default tab.
            stationTab.setChecked(true);

        }
    }

    /**
     * Inflates three layouts and gives each list its own adp_label_empty view as the empty view.
     * Any exception is printed and swallowed, which can leave later list fields null.
     */
    private void initPagerViews() {
        try {
            if (context != null) {
                View collectionView = LayoutInflater.from(context).inflate(R.layout.float_float_list, null);
                View lineHistoryView = LayoutInflater.from(context).inflate(R.layout.change_route_list, null);
                View changeHistoryView = LayoutInflater.from(context).inflate(R.layout.bus_input_content, null);

                lineHistoryList = (ListView) lineHistoryView.findViewById(R.id.routeListView);
                changeHistoryList = (ListView) changeHistoryView.findViewById(R.id.change_history_list);
                collectionListView = (ListView) collectionView.findViewById(R.id.list);

                View lineEmpty = lineHistoryView.findViewById(R.id.adp_label_empty);
                View changeEmpty = changeHistoryView.findViewById(R.id.adp_label_empty);
                View collectionEmpty = collectionView.findViewById(R.id.adp_label_empty);

                collectionListView.setEmptyView(collectionEmpty);
                lineHistoryList.setEmptyView(lineEmpty);
                changeHistoryList.setEmptyView(changeEmpty);

                // Only the change-history view is added, so the pager shows a single page even
                // though all three lists are created.
                pagerViews.add(changeHistoryView);

                pager.setAdapter(new MyPagerAdapter(pagerViews));
                pager.setOnPageChangeListener(new BusPageChangeListener(this, null));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts one BusEStopLoadTask per stop that has both a nonzero lineId and a nonzero stationId.
     * For example, with three stops where one has stationId 0, two tasks start.
     */
    private void loadCollectionStops(List<CollectionEStop> list) {
        for (CollectionEStop st : list) {
            if (st.lineId != 0 && st.stationId != 0) {
                new BusEStopLoadTask(this, context, st.lineId, st.stationId, false).execute();
            }
        }
    }

    /**
     * The pending refreshRunnable is removed first so no timed refresh overlaps the new load. A
     * running task is cancelled with interruption. A new CollectionLoadTask starts only when the
     * network is reported available; otherwise nothing is started or rescheduled.
     */
    private void refreshStatus(boolean delay) {
        removeHandlerCallBack();
        if (statusTask != null && statusTask.getStatus() == AsyncTask.Status.RUNNING) {
            statusTask.cancel(true);
        }
        if (SystemUtils.getNetworkStatus(context)) {
            statusTask = new CollectionLoadTask(this,null);
            statusTask.execute();
        }
    }

    /**
     * Defaults are 5000 for the refresh interval, 0 for the remind type and 0 for the arrive count
     * when a key is missing.
     */
    private void loadSettings() {
        int refreshPos = SharedPreUtil.getIntValue(context, "sp_refresh_pos", 5000);
        int remindPos = SharedPreUtil.getIntValue(context, "sp_notice_pos", 0);
        arriveRemindNum = SharedPreUtil.getIntValue(context, "sp_arrive_pos", 0);
        estopSetting = new BusEstopSetting();
        estopSetting.setRefreshInterval(refreshPos);
        estopSetting.setRemindType(remindPos);
        estopSetting.setRemindArriveNum(arriveRemindNum);
    }

    /**
     * Any running station task is cancelled before a new one starts, so only one line load is
     * active.
     */
    private void loadLineInfo() {
        if (lineTask != null && lineTask.getStatus().equals(AsyncTask.Status.RUNNING)) {
            lineTask.cancel(true);
        }
        if (currentLineId != 0) {
            lineTask = new StationLoadTask(this, context, currentLineId, false);
            lineTask.execute();
        }
    }

    // Accessors used by the handler, runnables, tasks and listeners of this holder
    public static int setPreviousPos(BusHolder holder, int pos) {
        holder.previousPos = pos;
        return pos;
    }

    public static StationLoadTask setLineTask(BusHolder holder, StationLoadTask task) {
        holder.lineTask = task;
        return task;
    }

    public static RadioButton getStationTab(BusHolder holder) {
        return holder.stationTab;
    }

    public static CollectionEstopAdapter setCollectionEstopAdapter(BusHolder holder, CollectionEstopAdapter adapter) {
        holder.collectionEstopAdapter = adapter;
        return adapter;
    }

    public static List<CollectionEStop> setFavouriteStops(BusHolder holder, List<CollectionEStop> list) {
        holder.favouriteStops = list;
        return list;
    }

    public static void refreshStatus(BusHolder holder, boolean delay) {
        holder.refreshStatus(delay);
    }

    public static int setCurrentPos(BusHolder holder, int pos) {
        holder.currentPos = pos;
        return pos;
    }

    public static RadioButton getBusTab(BusHolder holder) {
        return holder.busTab;
    }

    public static void loadCollectionStops(BusHolder holder, List<CollectionEStop> list) {
        holder.loadCollectionStops(list);
    }

    public static RadioButton getLineTab(BusHolder holder) {
        return holder.lineTab;
    }

    public static void loadSettings(BusHolder holder) {
        holder.loadSettings();
    }

    public static List<CollectionEStop> getNearbyStops(BusHolder holder) {
        return holder.nearbyStops;
    }

    public static List<CollectionEStop> getFavouriteStops(BusHolder holder) {
        return holder.favouriteStops;
    }

    public static List<CollectionEStop> getLineStops(BusHolder holder) {
        return holder.lineStops;
    }

    public static CollectionEstopAdapter getCollectionEstopAdapter(BusHolder holder) {
        return holder.collectionEstopAdapter;
    }

    public static ListView getCollectionListView(BusHolder holder) {
        return holder.collectionListView;
    }

    public static OnBaseItemClickListener getItemClickListener(BusHolder holder) {
        return holder.itemClickListener;
    }

    public static BusEstopSetting getEstopSetting(BusHolder holder) {
        return holder.estopSetting;
    }

    public static List<CollectionEStop> getCollectionStops(BusHolder holder) {
        return holder.collectionStops;
    }

    public static List<CollectionEStop> getHistoryStops(BusHolder holder) {
        return holder.historyStops;
    }

    public static void loadLineInfo(BusHolder holder) {
        holder.loadLineInfo();
    }

    public static StationLoadTask getLineTask(BusHolder holder) {
        return holder.lineTask;
    }

    /**
     * For each status whose station index (sno - 1) is at or before findPos, latest becomes the
     * number of stops to findPos. second becomes the same distance when that status has more than
     * one vehicle, or else the distance of the previous status in the list. Later matches
     * overwrite earlier ones. For example, with findPos 5 and single-vehicle statuses at sno 2, 4
     * and 8, the second status gives latest 2 and second 4, and sno 8 is skipped.
     */
    public void bulidCurrStationBusData(List<Status> statuses, List<Station> data, int findPos) {
        int i = 0;
        if (statuses != null) {
            for (Status s : statuses) {
                int sno = s.sno;
                if (sno - 1 <= findPos) {
                    data.get(findPos).latest = findPos - (sno - 1);
                    if (s.vehicle.size() > 1) {
                        data.get(findPos).second = findPos - (sno - 1);
                    } else if (i > 0) {
                        data.get(findPos).second = findPos - (statuses.get(i - 1).sno - 1);
                    }
                }
                // i counts every status, matched or not, so statuses.get(i - 1) is always the
                // preceding list entry.
                i++;
            }
        }
    }

    public EditText getEdtFrom(){
        return fromEdit;
    }

    public EditText getEdtTo(){
        return toEdit;
    }

    public View getLayoutFrom(){
        return fromLayout;
    }

    public View getLayoutTo(){
        return toLayout;
    }

    /**
     * A null or empty string leaves the current field text in place.
     */
    public void setChangeFrom(String str){
        if (fromEdit != null && !TextUtils.isEmpty(str)){
            fromEdit.setText(str);
        }
    }

    public void setLine(String str){
        if (fromEdit != null && !TextUtils.isEmpty(str)){
            lineEdit.setText(str);
        }
    }

    public void setChangeTo(String str){
        if (toEdit != null && !TextUtils.isEmpty(str)){
            toEdit.setText(str);
        }
    }

    /**
     * Unlike the String overload, a null station clears the field.
     */
    public void setChangeFrom(ChangeStation changeStation){
        if (fromEdit != null && changeStation != null){
            fromEdit.setText(changeStation.name);
        }else if (fromEdit != null){
            fromEdit.setText("");
        }
    }

    public void setChangeTo(ChangeStation changeStation){
        if (toEdit != null && changeStation != null){
            toEdit.setText(changeStation.name);
        }else if (toEdit != null){
            toEdit.setText("");
        }
    }

    public void setRadioGroupListener(RadioGroup.OnCheckedChangeListener listener){
        if (tabGroup != null){
            tabGroup.setOnCheckedChangeListener(listener);
        }
    }

    public void setCityName(String cityName){
        cityView.setText(cityName);
    }

    /**
     * Returns an empty string when the field does not exist.
     */
    public String getFrom(){
        return fromEdit != null ? fromEdit.getText().toString() : "";
    }

    public String getTo(){
        return toEdit != null ? toEdit.getText().toString() : "";
    }

    /**
     * The adapter and item listener are set only on the first call; later calls just swap the
     * list, and the listener passed then is not applied.
     */
    public void setChangeHistory(List<ChangeSolution> list, OnBaseItemClickListener listener){
        if (changeHistoryAdapter == null){
            changeHistoryAdapter = new HistoryChangeAdapter(context,list);
            changeHistoryList.setAdapter(changeHistoryAdapter);
            changeHistoryList.setOnItemClickListener(listener);
        }else{
            changeHistoryAdapter.setList(list);
        }
    }

    /**
     * Same first-call-only setup as setChangeHistory.
     */
    public void setLineHistory(List<AutoItem> list, OnBaseItemClickListener listener){
        if (lineHistoryAdapter == null){
            lineHistoryAdapter = new LineHistoryAdapter(context,list);
            lineHistoryList.setAdapter(lineHistoryAdapter);
            lineHistoryList.setOnItemClickListener(listener);
        }else{
            lineHistoryAdapter.setList(list);
        }
    }

    public void setPager(int curPage){
        if (pager != null){
            pager.setCurrentItem(curPage);
        }
    }

    @Override
    protected void destory() {

    }

    /**
     * Resets the origin to the current_location text and empties the destination and line fields.
     */
    public void clearEdt(){
        fromEdit.setText(R.string.current_location);
        toEdit.setText("");
        lineEdit.setText("");
    }

    /**
     * Stores the listener, which getItemClickListener exposes, then starts a favourites load.
     */
    public void setFavourite(OnBaseItemClickListener listener) {
        itemClickListener = listener;
        new CollectionLoadTask(this,null).execute();
    }

    /**
     * Removes only pending refreshRunnable posts from the handler.
     */
    public void removeHandlerCallBack(){
        handler.removeCallbacks(refreshRunnable);
    }

    /**
     * stopRunnable runs on the handler's thread rather than inline.
     */
    public void stopLine(){
        if (handler != null) {
            handler.post(stopRunnable);
        }
    }

    /**
     * Field initialisers run before the constructor body, so the handler and runnables exist as
     * soon as the holder is built.
     */
    public Handler handler = new BusHandler(this);

    public Runnable refreshRunnable = new StartRefreshRunnable(this);

    public Runnable pollRunnable = new ReloadRunnable(this);

    Runnable stopRunnable = new StopRefreshRunnable(this);
}
