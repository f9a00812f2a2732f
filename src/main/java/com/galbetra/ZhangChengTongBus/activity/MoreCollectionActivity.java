/*
 * Shows the user's collected stops under a three-button tab strip above a pager whose only page is
 * one list. onResume reloads the settings and starts LoadCollectionStopsTask, reloadData cancels
 * and restarts that task, and queryStops starts one CollectionEStopLoadTask per usable stop. A
 * broadcast receiver lives from onCreate to onDestroy, and any pending post of refreshRunnable on
 * the handler is cleared in onStop and reloadData. The static accessors at the end let the task,
 * receiver and runnable classes read and replace this activity's private lists, adapter, manager
 * and settings.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.CollectionEstopAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.model.BusEstopSetting;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.CollectionChange;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.Status;

import java.util.ArrayList;
import java.util.List;

import unnamed.CollectionEStopLoadTask;
import unnamed.CollectionRefreshReceiver;
import unnamed.CollectionRefreshRunnable;
import unnamed.LoadCollectionStopsTask;

public class MoreCollectionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private ImageView cursorImage;
    private ViewPager viewPager;
    /**
     * 动画图片偏移量
     */
    private int tabOffset;
    /**
     * Package-private so MyOnPageChangeListener can check the button that matches a swiped page.
     */
    RadioButton firstTabRadio;
    RadioButton secondTabRadio;
    RadioButton thirdTabRadio;
    private ListView listView;
    private TextView emptyText;
    /**
     * Each tab's empty-text check in onCheckedChanged reads its own list: estopList for tab 0,
     * changes for tab 1, stations for tab 2. estopList may be replaced outright through
     * setEstopList.
     */
    private List<Station> stations = new ArrayList<Station>();
    private List<CollectionChange> changes = new ArrayList<CollectionChange>();
    private List<CollectionEStop> estopList = new ArrayList<CollectionEStop>();
    private List<CollectionEStop> pendingEstops = new ArrayList<>();
    private List<CollectionEStop> handledEstops = new ArrayList<>();
    /**
     * tabIndex stays 0 in this class, so changeCurTab's offset is just tabOffset. currentTab is
     * the tab the cursor was last animated to, and it changes only when an animation is built.
     */
    private int tabIndex = 0;
    private int currentTab = 0;
    private int arrivePos;

    private Collection_EStopManager estopManager;
    private CollectionEstopAdapter estopAdapter;
    private BusEstopSetting estopSetting;
    private LoadCollectionStopsTask loadTask;

    /**
     * removeRefreshCallback removes pending posts of this exact instance, so it must remain the
     * object that is posted.
     */
    public Runnable refreshRunnable = new CollectionRefreshRunnable(this);

    private int lineIndex = -1;
    private int stationIndex = -1;

    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.tab_collection_activity);
        super.onCreate(savedInstanceState);
        // refreshReceiver is set by a field initialiser, which runs at construction, so it already
        // exists here even though it is declared further down.
        registReceiver(refreshReceiver, " action_refresh_main_estop_coll");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        setTitleText(R.string.main_collect);
        RadioGroup radioGroup = (RadioGroup) findViewById(R.id.rb_group);
        radioGroup.setOnCheckedChangeListener(this);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The list comes from a separately inflated layout and becomes the pager's single page,
        // while the empty text and the tab buttons are looked up in the activity's own layout.
        View certView = inflater.inflate(R.layout.common_pull_listview, null);
        listView = (ListView) certView.findViewById(R.id.mlistview);
        emptyText = (TextView) findViewById(R.id.tv_empty);
        firstTabRadio = (RadioButton) findViewById(R.id.rb_tab0);
        secondTabRadio = (RadioButton) findViewById(R.id.rb_tab1);
        thirdTabRadio = (RadioButton) findViewById(R.id.rb_tab2);
        cursorImage = (ImageView) findViewById(R.id.cursor);

        List<View> views = new ArrayList<View>();
        views.add(listView);
        viewPager = (ViewPager) findViewById(R.id.vp_content);
        viewPager.setAdapter(new MyPagerAdapter(views));
        viewPager.setOnPageChangeListener(new MoreCollectionActivity$MyOnPageChangeListener(this));
    }

    /*
     * 是否显示当前tab是空数据文本提示
     */
    public void isSHowNullImg(int count) {
        // Only a count of exactly 0 shows the empty text; any other value, including a negative
        // one, hides it.
        if (count == 0) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }
    }

    /**
     * 为RadioGroup设置的监听器
     **/
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Each branch moves the cursor first, then turns the pager, then sets the empty text from
        // that tab's list size at that moment.
        if (group.getId() == R.id.rb_group) {
            switch (checkedId) {
                case R.id.rb_tab0:
                    changeCurTab(0);
                    viewPager.setCurrentItem(0);
                    isSHowNullImg(estopList.size());
                    break;
                case R.id.rb_tab1:
                    changeCurTab(1);
                    viewPager.setCurrentItem(1);
                    isSHowNullImg(changes.size());
                    break;
                case R.id.rb_tab2:
                    changeCurTab(2);
                    viewPager.setCurrentItem(2);
                    isSHowNullImg(stations.size());
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The title-bar right button is swallowed here; every other id goes to the base
            // handler.
            case R.id.title_right:
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    public void changeCurTab(int tabnewIndex) {
        // This is measured again on each call, because getLeft reports positions only after
        // layout. For example, left edges at 0 and 240 give an offset of 240, which puts tab 1 at
        // 240 and tab 2 at 480.
        tabOffset = secondTabRadio.getLeft() - firstTabRadio.getLeft();
        int offset = tabIndex * 2 + tabOffset;
        Animation animation = null;
        // Only a move to a different tab among 0 to 2 builds an animation. For example, going from
        // tab 2 to tab 0 with offset 240 slides from 480 to 0. Reselecting the current tab, or
        // passing any other index, leaves animation null.
        switch (tabnewIndex) {
            case 0:
                if (currentTab == 1) {
                    animation = new TranslateAnimation(offset, 0, 0, 0);
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation(offset * 2, 0, 0, 0);
                }
                break;
            case 1:
                if (currentTab == 0) {
                    animation = new TranslateAnimation(0, offset, 0, 0);
                } else if (currentTab == 2) {
                    animation = new TranslateAnimation(offset * 2, offset, 0, 0);
                }
                break;
            case 2:
                if (currentTab == 0) {
                    animation = new TranslateAnimation(0, offset * 2, 0, 0);
                } else if (currentTab == 1) {
                    animation = new TranslateAnimation(offset, offset * 2, 0, 0);
                }
                break;
            default:
                break;
        }
        // setFillAfter keeps the cursor drawn at the end point, because a TranslateAnimation does
        // not move the view's layout position.
        if (animation != null) {
            currentTab = tabnewIndex;
            animation.setFillAfter(true);
            animation.setDuration(300);
            cursorImage.startAnimation(animation);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    private void loadSettings() {
        // Each value falls back to a default when unset: 5000 for the refresh interval and 0 for
        // the remind type and the arrival count. Reading them on every onResume lets values saved
        // while the activity was away take effect.
        int refreshPos = SharedPreUtil.getIntValue(context,
                "sp_refresh_pos", 5000);
        int notice = SharedPreUtil
                .getIntValue(context, "sp_notice_pos", 0);
        arrivePos = SharedPreUtil
                .getIntValue(context, "sp_arrive_pos", 0);

        estopSetting = new BusEstopSetting();
        estopSetting.setRefreshInterval(refreshPos);
        estopSetting.setRemindType(notice);
        estopSetting.setRemindArriveNum(arrivePos);
    }

    @Override
    protected void onResume() {
        // Settings are built before the load starts. The task is kept in loadTask so that
        // reloadData can cancel it.
        loadSettings();
        LoadCollectionStopsTask loadCollectionStopsTask = new LoadCollectionStopsTask(
                this, null);
        loadTask = loadCollectionStopsTask;
        loadCollectionStopsTask.execute();
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending refresh posts are cleared while the activity is hidden; the next onResume starts
        // a fresh load.
        removeRefreshCallback();
    }

    private void queryStops(List<CollectionEStop> pendings) {
        for (CollectionEStop collEstop : pendings) {
            // Entries with a lineId or stationId of 0 are skipped. Every remaining entry starts
            // its own task, so an empty list starts none.
            if (collEstop.lineId != 0 && collEstop.stationId != 0)
                new CollectionEStopLoadTask(this, context, collEstop.lineId,
                        collEstop.stationId, false).execute();
        }
    }

    private void reloadData(boolean reload) {
        // Pending refreshes are dropped and a running load is cancelled, with interruption
        // allowed, before a new one starts. Without a network nothing new starts, and loadTask
        // keeps the old task.
        removeRefreshCallback();
        if (loadTask != null
                && loadTask.getStatus() == AsyncTask.Status.RUNNING) {
            loadTask.cancel(true);
        }
        if (SystemUtils.getNetworkStatus(context)) {
            loadTask = new LoadCollectionStopsTask(this, null);
            loadTask.execute();
        }
    }

    public void bulidCurrStationBusData(List<Status> status,
                                        List<Station> stationList, int startStopIndex) {
        // Fills latest and second on the station at startStopIndex from each status whose sno - 1
        // is at or before that index, and later matches overwrite earlier ones. For example, with
        // index 5 and statuses sno 2 (one vehicle), sno 4 (one vehicle) and sno 8: sno 2 sets
        // latest to 4; sno 4 sets latest to 2 and, from the status before it, second to 4; sno 8
        // is skipped. A null status list changes nothing.
        if (status != null) {
            int index = 0;
            for (Status s : status) {
                if (s.sno - 1 <= startStopIndex) {
                    stationList.get(startStopIndex).latest = startStopIndex
                            - (s.sno - 1);
                    // A status with more than one vehicle sets second to its own distance.
                    // Otherwise second takes the distance of the status just before it in the
                    // list, whether or not that status matched.
                    if (s.vehicle.size() > 1) {
                        stationList.get(startStopIndex).second = startStopIndex
                                - (s.sno - 1);
                    } else {
                        if (index > 0) {
                            stationList.get(startStopIndex).second = startStopIndex
                                    - (status.get(index - 1).sno - 1);
                        }
                    }
                }
                index++;
            }
        }
    }

    private void removeRefreshCallback() {
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration made in onCreate.
        if (refreshReceiver != null) {
            this.unregisterReceiver(refreshReceiver);
        }
    }

    private BroadcastReceiver refreshReceiver = new CollectionRefreshReceiver(this);

    /**
     * All four context accessors return the same context field.
     */
    public static Context contextFor(MoreCollectionActivity activity) { return activity.context; }

    public static Context contextOf(MoreCollectionActivity activity) { return activity.context; }

    public static Context getDialogContext(MoreCollectionActivity activity) { return activity.context; }

    public static Context getTaskContext(MoreCollectionActivity activity) { return activity.context; }

    /**
     * Setters return the value just assigned, as an assignment expression does.
     */
    public static Collection_EStopManager setEstopManager(MoreCollectionActivity activity, Collection_EStopManager value) { return activity.estopManager = value; }

    public static Collection_EStopManager getEstopManager(MoreCollectionActivity activity) { return activity.estopManager; }

    public static List<CollectionEStop> setEstopList(MoreCollectionActivity activity, List<CollectionEStop> value) { return activity.estopList = value; }

    public static List<CollectionEStop> getEstopList(MoreCollectionActivity activity) { return activity.estopList; }

    public static List<CollectionEStop> getPendingEstops(MoreCollectionActivity activity) { return activity.pendingEstops; }

    public static List<CollectionEStop> getHandledEstops(MoreCollectionActivity activity) { return activity.handledEstops; }

    public static CollectionEstopAdapter setEstopAdapter(MoreCollectionActivity activity, CollectionEstopAdapter value) { return activity.estopAdapter = value; }

    public static CollectionEstopAdapter getEstopAdapter(MoreCollectionActivity activity) { return activity.estopAdapter; }

    public static ListView getListView(MoreCollectionActivity activity) { return activity.listView; }

    public static void queryStopsFor(MoreCollectionActivity activity, List<CollectionEStop> pendings) { activity.queryStops(pendings); }

    public static Handler getHandler(MoreCollectionActivity activity) { return activity.handler; }

    public static BusEstopSetting getEstopSetting(MoreCollectionActivity activity) { return activity.estopSetting; }

    public static void stopRefresh(MoreCollectionActivity activity) { activity.removeRefreshCallback(); }

    public static void refreshData(MoreCollectionActivity activity, boolean reload) { activity.reloadData(reload); }

    public static int setLineIndex(MoreCollectionActivity activity, int value) { return activity.lineIndex = value; }

    public static int setStationIndex(MoreCollectionActivity activity, int value) { return activity.stationIndex = value; }
}
