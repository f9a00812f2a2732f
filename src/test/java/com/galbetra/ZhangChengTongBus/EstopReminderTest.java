/*
 * Tests for the bus-stop screen's settings, its get-off reminder, and line favourites. The
 * reminder path works like this: a stop is chosen, and the app starts GetOffBusService. The test
 * then builds that service from the captured intent, moves the fake location through system
 * properties and calls requestLocation. Finally it waits for an "action_arrive" broadcast. The
 * helpers read Robolectric's queues of started and stopped service intents, which are consumed as
 * they are read, so each call sees only intents not taken before. BusEstopTest supplies reachMain
 * and openEstop, and SearchJobTest supplies pick.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.BusEstopGetOffRemindActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.holder.BusHolder;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.MoreCollectionActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.CollectionEStop;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.StationLinesFunc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EstopReminderTest extends AppTest {

    /**
     * Scans every broadcast sent so far and reports whether any carried action_arrive; earlier
     * broadcasts stay in the list, so it never turns false again.
     */
    private static boolean arriveSent() {
        for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if ("action_arrive".equals(i.getAction())) return true;
        }
        return false;
    }

    /**
     * Tapping the row must come first, since it opens the popup whose station list is read through
     * the static EstopSettingActivity.instance; the item is a freshly built adapter view for
     * position item.
     */
    private static void pick(EstopSettingActivity setting, int row, int item) {
        setting.findViewById(row).performClick();
        ListView lv = (ListView) EstopSettingActivity.instance.popupWindow.getContentView().findViewById(R.id.rv_stationList);
        lv.getAdapter().getView(item, null, lv).performClick();
    }

    @Test
    public void settingsThenGetOffReminderArrivesOnlyWithinTheDistance() {
        BusEstopActivity estop = BusEstopTest.openEstop(BusEstopTest.reachMain(), 11, 102);
        // The menu is used only once the stop data is loaded and a station index above 0 is known.
        waitFor(() -> BusEstopActivity.getBusEstop(estop) != null && BusEstopActivity.getStationIndex(estop) > 0);
        // menu "settings": refresh every 15 s, remind 2 stops ahead
        estop.onPopMenuItemClick(1);
        EstopSettingActivity setting = open(EstopSettingActivity.class, waitForStart(EstopSettingActivity.class));
        pick(setting, R.id.rl_refresh_interval, 2);
        pick(setting, R.id.rl_num, 1);
        // The chosen popup positions are stored as-is: refresh position 2 and arrive position 1.
        assertEquals(2, SharedPreUtil.getIntValue(setting, "sp_refresh_pos", 0));
        assertEquals(1, SharedPreUtil.getIntValue(setting, "sp_arrive_pos", 0));
        BusEstopActivity again = BusEstopTest.openEstop(MainActivity.instance, 11, 102);
        // A screen opened after the change reads the stored setting, so refresh position 2 shows
        // up as 15000 ms.
        assertEquals(15000, BusEstopActivity.getSetting(again).refreshInterval);

        // the get-off icon of a stop row: get off at 思北 (5th stop)
        ListView lv = BusEstopActivity.getForwardPager(estop).getListView();
        // Adapter positions include the list's header views, so the fifth stop is header count
        // plus 4.
        lv.getAdapter().getView(lv.getHeaderViewsCount() + 4, null, lv).findViewById(R.id.get_off_icon_view).performClick();
        Intent start;
        // Drains started services until the GetOffBusService intent, which carries the chosen
        // stop.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(GetOffBusService.class.getName()));

        // 2 stops before 思北 is 将军祠, about 1.3 km: the start point (2.4 km) is too far, 700 m is near enough
        GetOffBusService service = Robolectric.buildService(GetOffBusService.class, start).create().startCommand(0, 1).get();
        // The first fix is at the default location, too far away, so no arrival may be sent.
        GetOffBusService.requestLocation(service);
        waitFor(() -> true);
        assertFalse(arriveSent());
        System.setProperty("zct.location.lat", "24.462");
        System.setProperty("zct.location.lon", "118.092");
        try {
            GetOffBusService.requestLocation(service);
            waitFor(EstopReminderTest::arriveSent);
        } finally {
            // Restores the default position so the next test starts from the same place.
            System.setProperty("zct.location.lat", "24.4798");
            System.setProperty("zct.location.lon", "118.0894");
        }
    }

    /**
     * Polls the started-service queue for the given class; each non-matching intent read on the
     * way is consumed. The array holds the result because the lambda cannot assign a local
     * variable.
     */
    private static Intent nextService(Class<?> type) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Drains the stopped-service queue looking for the class; it is false when the queue is empty,
     * and intents of other services are consumed.
     */
    private static boolean stopped(Class<?> type) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService()) != null) {
            if (next.getComponent().getClassName().equals(type.getName())) return true;
        }
        return false;
    }

    /**
     * A tall screen: the stop list scrolls to the chosen stop as it opens, and with the tall stop rows
     * on a small screen the list's scroller reposts itself each frame, so the main looper never idles.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void getOffReminderFromTheStaticStopsStopsOnExitAndCityChange() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = BusEstopTest.reachMain();
        // the city's static data is filled while the Nearby tab runs
        Robolectric.buildIntentService(DownloadDBService.class, nextService(DownloadDBService.class)).create().handleIntent();
        assertTrue(SharedPreUtil.getBooleanValue(app, "isdownloadfinishedxiamen", false));
        // the Nearby tab's lookups of a stop's lines on two threads at once: each closes the shared database after use
        Station wenzao = new Station();
        wenzao.name = "文灶";
        // Keeps only the first failure from either thread, since compareAndSet sets it only while
        // it is still null.
        AtomicReference<Throwable> failed = new AtomicReference<>();
        Runnable lookups = () -> {
            try {
                for (int i = 0; i < 30; i++) assertNotNull(new StationLinesFunc(null, wenzao).call(true));
            } catch (Throwable t) {
                failed.compareAndSet(null, t);
            }
        };
        Thread other = new Thread(lookups);
        other.start();
        // The same 30 lookups run on the test thread while the other thread runs, so both use the
        // database at once; join waits before the result is checked.
        lookups.run();
        other.join();
        assertNull(failed.get());

        BusEstopActivity estop = BusEstopTest.openEstop(main, 11, 102);
        // The reminder list is built from the static stations, so the test waits until they are in
        // the app's data.
        waitFor(() -> MyApplication.instance.getData("key_static_station") != null && BusEstopActivity.getStationIndex(estop) > 0);

        // menu "get-off reminder": the stop list of the static data, from 文灶 (2nd stop); a stop before it is refused
        estop.onPopMenuItemClick(0);
        BusEstopGetOffRemindActivity remind = open(BusEstopGetOffRemindActivity.class, waitForStart(BusEstopGetOffRemindActivity.class));
        ListView stops = BusEstopGetOffRemindActivity.getStationListView(remind);
        // The first stop lies before the rider's stop and is refused, so no service may start.
        SearchJobTest.pick(stops, 0);
        assertNull(shadowOf(app).getNextStartedService());
        SearchJobTest.pick(stops, 4);
        Intent start = nextService(GetOffBusService.class);
        assertEquals("思北", start.getStringExtra("intent_stationname"));
        // After a valid choice, the reminder screen closes itself.
        assertTrue(remind.isFinishing());
        // the rider reaches the stop: 思北 is at lon 118.086, lat 24.458 (stubs/server/data/xiamen.json)
        ServiceController<GetOffBusService> riding = Robolectric.buildService(GetOffBusService.class, start).create().startCommand(0, 1);
        GetOffBusService service = riding.get();
        System.setProperty("zct.location.lat", "24.458");
        System.setProperty("zct.location.lon", "118.086");
        GetOffBusService.requestLocation(service);
        waitFor(EstopReminderTest::arriveSent);
        // the title's 换向: 1路 back, towards 火车站
        estop.findViewById(R.id.btn_reverse).performClick();
        TextView lineTo = estop.findViewById(R.id.title_to);
        // Reversing the line loads the line with id 12, whose title ends at 火车站.
        waitFor(() -> BusEstopActivity.getBusEstop(estop).line_home.line.id == 12 && "火车站".equals(lineTo.getText().toString()));

        // while the service runs, exit and a city change stop it
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, GetOffBusService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key brings up an exit dialog, and only its yes button stops the service.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(stopped(GetOffBusService.class));
        // Destroys the service controller so the service is gone before the city change.
        riding.destroy();
        ListView cities = open(CityListActivity.class, new Intent()).findViewById(R.id.city_list);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 2);
        // Clicks every row whose city code is quanzhou; a null view is passed, since only the
        // position and id are used here.
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            City city = (City) cities.getAdapter().getItem(i);
            if (city != null && "quanzhou".equals(city.code)) cities.performItemClick(null, i, i);
        }
        // The stopped queue was drained above, so true here means the city change stopped the
        // service again.
        assertTrue(stopped(GetOffBusService.class));
        waitFor(() -> CityChoiceTest.settle() && "quanzhou".equals(CityChoiceTest.currentCity()));
    }

    @Test
    public void favouriteCollectedOnceShownAndRemoved() {
        MainActivity main = BusEstopTest.reachMain();
        BusEstopActivity estop = BusEstopTest.openEstop(main, 11, 106);
        waitFor(() -> BusEstopActivity.getBusEstop(estop) != null && BusEstopActivity.getStationIndex(estop) > 0);
        CheckBox collect = (CheckBox) BusEstopActivity.getForwardPager(estop).getListView().findViewById(R.id.cb_collect);
        // Checking, unchecking and checking again must leave exactly one stored favourite.
        collect.setChecked(true);
        collect.setChecked(false);
        collect.setChecked(true);
        assertEquals(1, new Collection_EStopManager(estop).selectedAll().size());

        // the Bus tab's favourites page: the favourite (unknown, -1, until its next bus comes from latestio.json), the closing row
        main.findViewById(R.id.rb_search).performClick();
        waitFor(() -> BusFragment.instance != null);
        ListView page = BusHolder.getCollectionListView(BusFragment.instance.getHolder());
        // Two rows are shown: the favourite and a closing row. The wait lasts until the
        // favourite's latest value is 0 or more.
        waitFor(() -> page.getAdapter() != null && page.getAdapter().getCount() == 2
                && ((CollectionEStop) page.getAdapter().getItem(0)).latest >= 0);
        assertEquals(11, ((CollectionEStop) page.getAdapter().getItem(0)).lineId);

        main.findViewById(R.id.ly_collection).performClick();
        MoreCollectionActivity more = open(MoreCollectionActivity.class, waitForStart(MoreCollectionActivity.class));
        ListView list = MoreCollectionActivity.getListView(more);
        // the one favourite, then the list's closing placeholder row (ids 0)
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(11, ((CollectionEStop) list.getAdapter().getItem(0)).lineId);
        assertEquals(0, ((CollectionEStop) list.getAdapter().getItem(1)).lineId);
        View row = list.getAdapter().getView(0, null, list);
        // After tapping this control of the first row, the stored favourites must be empty.
        row.findViewById(2131689950).performClick();
        assertTrue(new Collection_EStopManager(more).selectedAll().isEmpty());
    }
}
