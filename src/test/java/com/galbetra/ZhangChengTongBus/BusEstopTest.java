package com.galbetra.ZhangChengTongBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.view.MotionEvent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusStopOnMapFragment;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.activity.BusStopOnMapActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BusEstopTest extends AppTest {

    /** The first run up to MainActivity in Xiamen: the guide's "enter", then the city the list would switch to. */
    static MainActivity reachMain() {
        Context app = RuntimeEnvironment.getApplication();
        // isFirstRun defaults to true, so an empty preference store counts as a first run.
        boolean returning = !SharedPreUtil.getBooleanValue(app, "isFirstRun", true);
        open(LogoActivity.class, new Intent());
        if (returning) {
            // a returning user: the splash opens MainActivity after 3 s
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        } else {
            // On a first run the splash starts the guide, and the guide's enter button leads to
            // the city list.
            LeadActivity guide = open(LeadActivity.class, waitForStart(LeadActivity.class));
            guide.findViewById(R.id.btn_enter).performClick();
            waitForStart(CityListActivity.class);
            // The city list is not driven; its stored Xiamen entry is loaded directly with
            // getCityDetailAsynTask, and MainActivity is then awaited.
            for (City city : new CityListManager(guide).selectedAll()) {
                if ("xiamen".equals(city.code)) {
                    new getCityDetailAsynTask(guide, city, true).execute();
                }
            }
        }
        waitForStart(MainActivity.class);
        // MainActivity is opened with an empty intent, so anything the started intent carried is
        // not used.
        return open(MainActivity.class, new Intent());
    }

    static BusEstopActivity openEstop(MainActivity main, int lid, int sid) {
        // A Direction carrying only the line id, the stop id and the name is all the screen gets;
        // it loads the rest from the server.
        Direction d = new Direction();
        d.lid = lid;
        d.sid = sid;
        d.name = "1路";
        BusEstopActivity.startBusEstopAty(main, d);
        return open(BusEstopActivity.class, waitForStart(BusEstopActivity.class));
    }

    /** Whether the row shows the view: it and its parents up to the row are visible. */
    private static boolean shows(View row, int id) {
        // Walks from the view up through its parents and stops at the row itself, so the row's own
        // visibility is not checked; the id must lie inside the row.
        for (View v = row.findViewById(id); v != row; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) return false;
        }
        return true;
    }

    @Test
    public void estopShowsComingBusesCollectsAndOpensMap() {
        BusEstopActivity estop = openEstop(reachMain(), 11, 106);
        // Waits for both the loaded line and a positive stop index; the index counts from 1.
        waitFor(() -> BusEstopActivity.getBusEstop(estop) != null && BusEstopActivity.getStationIndex(estop) > 0);
        // 镇海路 is the 6th stop of 1路; the vehicles before it are listed
        assertEquals(6, BusEstopActivity.getStationIndex(estop));
        assertEquals("1路", ((TextView) estop.findViewById(R.id.title_text)).getText().toString());
        assertFalse(BusEstopActivity.getBusEstop(estop).status.isEmpty());
        ListView list = BusEstopActivity.getForwardPager(estop).getListView();
        // Header and footer rows are subtracted, so the count is the line's eight stops.
        assertEquals(8, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        // only the chosen stop's row shows its arrivals
        for (int i = 0; i < 8; i++) {
            View stop = list.getAdapter().getView(list.getHeaderViewsCount() + i, null, list);
            // Row i == 5 is the sixth row, which is the stop whose index was asserted to be 6.
            assertEquals(i == 5, shows(stop, R.id.status_latest));
            assertEquals(i == 5, shows(stop, R.id.time_refresh));
        }
        // the first visit's gesture guide closes on a tap of its words
        PopupWindow guide = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View close = guide.getContentView().findViewById(R.id.sys_estop_lead_container);
        // A positive height shows the guide was laid out, not just created.
        assertTrue(close.getHeight() > 0);
        close.performClick();
        assertFalse(guide.isShowing());
        assertEquals(12, BusEstopActivity.getOppositeLineId(estop));
        // the header's next bus, the next departure from the first stop
        assertEquals(View.VISIBLE, list.findViewById(R.id.llt_next_bus).getVisibility());
        assertTrue(((TextView) list.findViewById(R.id.bus_next)).getText().toString().matches("\\d\\d:\\d\\d"));

        // collect the line at the stop
        ((CheckBox) list.findViewById(R.id.cb_collect)).setChecked(true);
        // The collection is stored under line id 11 and can be checked in the database without the
        // UI.
        assertTrue(new Collection_EStopManager(estop).isCollection(11));

        // the other direction (swiping to the second page): 1路 back, at the same stop
        ((ViewPager) estop.findViewById(R.id.estop_viewPager)).setCurrentItem(1);
        waitFor(() -> BusEstopActivity.getBusEstop(estop).line_home.line.id == 12);
        assertEquals("镇海路", BusEstopActivity.getBusEstop(estop).line_home.sta.get(BusEstopActivity.getStationIndex(estop) - 1).name);
        assertTrue(new Collection_EStopManager(estop).isCollection(11));

        // the map icon of a stop row
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 5, null, list);
        row.findViewById(R.id.ll_map_container).performClick();
        BusStopOnMapActivity map = open(BusStopOnMapActivity.class, waitForStart(BusStopOnMapActivity.class));
        // the line's stops and its vehicles are markers around Xiamen
        BusStopOnMapFragment fragment = (BusStopOnMapFragment) map.getSupportFragmentManager().getFragments().get(0);
        // Bounds from 24.3,117.9 to 24.7,118.3 contain the location AppTest sets,
        // 24.4798,118.0894.
        LatLngBounds xiamen = new LatLngBounds.Builder().include(new LatLng(24.3, 117.9)).include(new LatLng(24.7, 118.3)).build();
        // At least eight markers are needed, matching the line's eight stops.
        waitFor(() -> fragment.mBaiduMap.getMarkersInBounds(xiamen).size() >= 8);

        // a tap on a stop's marker shows the stop's popup on the map
        Station stop = fragment.getValidStations().get(3);
        MapView mapView = map.findViewById(R.id.A_FG_bmapView);
        // A station's pos holds longitude at index 0 and latitude at index 1, so they are swapped
        // to build the LatLng.
        Point at = fragment.mBaiduMap.getProjection().toScreenLocation(
                new LatLng(Double.parseDouble(stop.pos[1]), Double.parseDouble(stop.pos[0])));
        // A press and a release at the same point, two pixels above the projected stop, make the
        // tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        assertEquals(stop.name, ((TextView) mapView.findViewById(R.id.text_tv1)).getText().toString());

        // the title's direction switch: the other direction ends where this one starts
        String start = fragment.getValidStations().get(0).name;
        map.findViewById(R.id.btn_pop_menu).performClick();
        TextView to = map.findViewById(R.id.tv_to);
        waitFor(() -> start.equals(to.getText().toString()));
    }

    @Test
    public void theLastStopsMapShowsThatStop() {
        // Stop 108 is the last of the eight rows, so row index 7 is its row, and its map names
        // that stop.
        BusEstopActivity estop = openEstop(reachMain(), 11, 108);
        waitFor(() -> BusEstopActivity.getBusEstop(estop) != null && BusEstopActivity.getStationIndex(estop) > 0);
        ListView list = BusEstopActivity.getForwardPager(estop).getListView();
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 7, null, list);
        row.findViewById(R.id.ll_map_container).performClick();
        BusStopOnMapActivity map = open(BusStopOnMapActivity.class, waitForStart(BusStopOnMapActivity.class));
        TextView name = map.findViewById(R.id.bs_station_name);
        waitFor(() -> name.getText().length() > 0);
        assertEquals("厦门大学", name.getText().toString());
    }

    @Test
    public void lineTheApiDoesNotKnowEndsInANotice() {
        // An unknown line still yields an estop object, but without line_home, and a dialog must
        // be showing.
        BusEstopActivity estop = openEstop(reachMain(), 999, 1);
        waitFor(() -> BusEstopActivity.getBusEstop(estop) != null
                && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertNull(BusEstopActivity.getBusEstop(estop).line_home);
    }
}
