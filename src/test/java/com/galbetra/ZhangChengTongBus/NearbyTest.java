/*
 * Drives the Nearby tab on Robolectric, covering the nearest-station list, row taps and swipes,
 * collecting, pull to refresh and the nearby map. Most tests first set a location through system
 * properties with at. startNearby then replays a first launch through the guide and city list into
 * MainActivity, optionally running the city's data download, and returns the fragment from its
 * static instance field. waitForLines blocks until the ranked list stops changing. After that,
 * tests read the fragment's stations, adapter and list view directly and rebind rows by calling
 * getChildView. The map tests reuse the same launch through nearbyMapIntent and inspect
 * NewNearByJjFragment's static instance and its map markers.
 */
package com.galbetra.ZhangChengTongBus;

import android.content.Intent;
import android.graphics.Point;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.CoverAty;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import android.view.ViewGroup;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.Collection_EStopManager;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.RefreshListener;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 6 and 7: stations near me with live arrivals, in the Nearby tab and on its map. */
public class NearbyTest extends AppTest {
    /** Near 中山公园; AppTest's own point (the city centre) has no station within the bus API's 1000 m. */
    static final String NEAR_LAT = "24.459", NEAR_LON = "118.089";

    /**
     * Writes the point into two zct.location.* system properties. Every test that needs it calls
     * it before startNearby; tests that skip it keep AppTest's point.
     */
    static void at(String lat, String lon) {
        System.setProperty("zct.location.lat", lat);
        System.setProperty("zct.location.lon", lon);
    }

    /** A first run from the launcher: guide, city list, Xiamen; then, if asked, its static data download; then MainActivity. */
    static NewNearByFg startNearby(boolean staticDb) {
        open(LogoActivity.class, new Intent());
        // Pressing enter on the guide leads to the city list, whose adapter fills later, hence the
        // wait before the rows are read.
        open(LeadActivity.class, waitForStart(LeadActivity.class)).findViewById(R.id.btn_enter).performClick();
        ListView cities = open(CityListActivity.class, waitForStart(CityListActivity.class)).findViewById(R.id.city_list);
        waitFor(() -> cities.getAdapter() != null && cities.getAdapter().getCount() > 0);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            City c = (City) cities.getAdapter().getItem(i);
            // A row must match both code "xiamen" and category "0". Null items and other rows are
            // skipped, and every matching row gets a click.
            if (c != null && "xiamen".equals(c.code) && "0".equals(c.category)) {
                cities.performItemClick(null, i, i);
            }
        }
        Intent main = waitForStart(MainActivity.class);
        // The empty loop body is intended: each test of the condition takes one started service
        // off Robolectric's queue until DownloadDBService's intent turns up. If the queue runs dry
        // first, service ends as null.
        Intent service;
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && !service.getComponent().getClassName().equals(DownloadDBService.class.getName())) {
        }
        // Only when staticDb is set is the download service actually created and started with the
        // app's own intent, using flags 0 and start id 1. Otherwise its intent is just taken off
        // the queue and never run.
        if (staticDb) {
            Robolectric.buildService(DownloadDBService.class, service).create().startCommand(0, 1);
            waitFor(() -> MyApplication.instance.isFinish());
        }
        // MainActivity opens only after the city choice and the optional download. The fragment is
        // taken from NewNearByFg's static instance field, not from the fragment manager.
        open(MainActivity.class, main);
        return NewNearByFg.instance;
    }

    /**
     * Waits for the list the user is left with: walking distances arrive one by one and the list is
     * then ranked by them, so it counts once the stations and their distances have stayed the same
     * for half a second (25 looks) and the first station's lines are shown.
     */
    static void waitForLines(NewNearByFg fg) {
        // One-element arrays carry state across polls, because the lambda can only capture
        // effectively final locals. shown holds the last signature and same counts consecutive
        // identical ones.
        String[] shown = {""};
        int[] same = {0};
        waitFor(() -> {
            StringBuilder now = new StringBuilder();
            for (StationList sl : fg.stations) {
                // The signature is id:distance per station in list order. For example, stations 12
                // at 340 and 15 at 410 give "12:340;15:410;". A re-rank or a newly arrived
                // distance changes the string and resets the count to 0.
                now.append(sl.sta.id).append(':').append(sl.sta.distance).append(';');
            }
            same[0] = now.toString().equals(shown[0]) ? same[0] + 1 : 0;
            shown[0] = now.toString();
            // An empty list also stays the same from poll to poll, so the size check and the first
            // station's lines keep the wait from ending before any data arrived.
            return same[0] >= 25 && !fg.stations.isEmpty() && !fg.stations.get(0).line.isEmpty();
        });
    }

    static void assertRankedByWalk(List<StationList> stations) {
        // Compares each adjacent pair with <=, so equal distances pass, and an empty or
        // single-station list passes without a check.
        for (int i = 1; i < stations.size(); i++) {
            assertTrue(stations.get(i - 1).sta.distance <= stations.get(i).sta.distance);
        }
    }

    @Test
    public void nearbyTabListsNearestStationsWithArrivalsAndRefreshes() {
        at(NEAR_LAT, NEAR_LON);
        NewNearByFg fg = startNearby(false);
        waitForLines(fg);
        assertEquals("中山公园", fg.stations.get(0).sta.name);
        // A positive distance shows the walking distance was filled in and not left at 0.
        assertTrue(fg.stations.get(0).sta.distance > 0);
        assertRankedByWalk(fg.stations);
        // the first line result opens the cover once
        assertNotNull(waitForStart(CoverAty.class));

        Line first = fg.stations.get(0).line.get(0);
        View row = fg.adapter.getChildView(0, 0, false, null, fg.mPelvBus);
        assertEquals(first.name, ((TextView) row.findViewById(R.id.nearby_item_tv_title)).getText().toString());
        TextView num = row.findViewById(R.id.nearby_item_tv_num);
        // The arrival number may be hidden, but whenever it is visible it must carry text.
        assertTrue(num.getVisibility() != View.VISIBLE || num.getText().length() > 0);
        // a tap on the row opens the line's estop screen at this stop
        View slide = row.findViewById(R.id.sdv_bus);
        // A DOWN and an UP at the same point 10 ms apart, with no MOVE in between, reads as a tap.
        // Compare the 295 px drag in aSwitchedDirectionStaysWithItsLine, which switches direction
        // instead.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent estop = waitForStart(BusEstopActivity.class);
        // The line id comes from the line's first direction. The -1 default makes a missing extra
        // fail the comparison.
        assertEquals(first.dire.get(0).lid, estop.getIntExtra("line_id", -1));
        assertEquals(fg.stations.get(0).sta.id, estop.getIntExtra("station_id", -1));

        // while shown, the expanded station is fetched again every 5 s
        StationList shown = fg.stations.get(0);
        // Identity, not equals: the refresh replaces the StationList object, so != detects a new
        // fetch, and the line check waits until that fetch has its lines.
        waitFor(() -> fg.stations.get(0) != shown && !fg.stations.get(0).line.isEmpty());
    }

    @Test
    public void aSwitchedDirectionStaysWithItsLine() {
        at(NEAR_LAT, NEAR_LON);
        NewNearByFg fg = startNearby(false);
        waitForLines(fg);
        List<Line> lines = fg.stations.get(0).line;
        // Two lines are needed at the first station so that rebinding the row for the other line
        // can be checked.
        Line first = lines.get(0), other = lines.get(1);
        View row = fg.adapter.getChildView(0, 0, false, null, fg.mPelvBus);
        TextView to = row.findViewById(R.id.nearby_item_tv_to);
        View slide = row.findViewById(R.id.sdv_bus);
        // A horizontal drag from x 5 to x 300 across the slide view switches the row to the line's
        // second direction, dire index 1.
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 300, 5, 0));
        slide.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 300, 5, 0));
        assertEquals(first.dire.get(1).to, to.getText().toString());

        // the same row shown for another line starts at that line's first direction
        fg.adapter.getChildView(0, 1, false, row, fg.mPelvBus);
        assertEquals(other.dire.get(0).to, to.getText().toString());

        // after the 5 s refresh the switched line still shows its second direction
        StationList shown = fg.stations.get(0);
        waitFor(() -> fg.stations.get(0) != shown && !fg.stations.get(0).line.isEmpty());
        Line again = fg.stations.get(0).line.get(0);
        // The line is matched by name, because the refresh built new Line objects. Rebinding row 0
        // then shows that the switched direction survived the reload.
        assertEquals(first.name, again.name);
        fg.adapter.getChildView(0, 0, false, row, fg.mPelvBus);
        assertEquals(again.dire.get(1).to, to.getText().toString());
    }

    @Test
    public void withoutStaticDataAPointWithNoStationInReachShowsNone() {
        // No at() here: AppTest's point has no station within the bus API's reach, and without
        // static data the load ends in the "网络异常，请重试" toast.
        NewNearByFg fg = startNearby(false);
        waitFor(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(fg.stations.isEmpty());

        // a pull to refresh that again finds none ends its spinner; Robolectric never ends the
        // spinner's animation, where the layout would call its listener, so the pull calls it
        SwipeRefreshLayout pull = fg.getView().findViewById(R.id.srl_nearly);
        // Clearing the toast record means the later wait can only be satisfied by a toast raised
        // by the refresh.
        ShadowToast.reset();
        // Dragging down from y 10 to y 600 pulls the layout far enough to start refreshing, which
        // the next assertion confirms before the listener runs.
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 10, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 300, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 100, 600, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 100, 600, 0));
        assertTrue(pull.isRefreshing());
        new RefreshListener(fg).onRefresh();
        waitFor(() -> "网络异常，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // The spinner must stop even though the refresh again found no station.
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void withStaticDataStationsComeFromTheCityDatabase() {
        NewNearByFg fg = startNearby(true);
        waitForLines(fg);
        // With the city database, at most five nearest stations are listed, still ranked by
        // walking distance.
        assertTrue(fg.stations.size() <= 5);
        assertRankedByWalk(fg.stations);
    }

    @Test
    public void collectToggleMarksTheLineAndMovesItFirst() {
        at(NEAR_LAT, NEAR_LON);
        NewNearByFg fg = startNearby(false);
        waitForLines(fg);
        List<Line> lines = fg.stations.get(0).line;
        // The last line is collected so that its later move to the front is visible. Its first
        // direction's lid is the key the collection store is queried with.
        Line last = lines.get(lines.size() - 1);
        int lid = last.dire.get(0).lid;
        Collection_EStopManager store = new Collection_EStopManager(RuntimeEnvironment.getApplication());
        // The third argument, isLastChild, is true because this is the group's last line.
        View row = fg.adapter.getChildView(0, lines.size() - 1, true, null, fg.mPelvBus);
        row.findViewById(R.id.nearby_item_iv_coll).performClick();
        // isCollection queries the store on each poll, so the wait ends once the tap's write is
        // visible.
        waitFor(() -> store.isCollection(lid));

        // the next load puts collected lines ahead of the rest
        StationList shown = fg.stations.get(0);
        waitFor(() -> fg.stations.get(0) != shown && !fg.stations.get(0).line.isEmpty());
        // After the next 5 s load the collected line heads the list and its first direction
        // carries isColl.
        assertEquals(last.name, fg.stations.get(0).line.get(0).name);
        assertTrue(fg.stations.get(0).line.get(0).dire.get(0).isColl);

        // Row 0 is now the collected line, so tapping its collect icon again must remove the lid
        // from the store.
        row = fg.adapter.getChildView(0, 0, false, null, fg.mPelvBus);
        row.findViewById(R.id.nearby_item_iv_coll).performClick();
        waitFor(() -> !store.isCollection(lid));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string
     * exactly. It returns at the first match, and any view that is neither a matching TextView nor
     * a ViewGroup gives false.
     */
    static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (shows(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void mapShowsNearbyStationsWalkAndPicksOneForTheTransferPlanner() {
        at(NEAR_LAT, NEAR_LON);
        NewNearByFg fg = startNearby(false);
        waitForLines(fg);
        fg.getView().findViewById(R.id.btn_nearly_map).performClick();
        Intent intent = waitForStart(NearByMapActivity.class);
        // the expanded (nearest) station goes along
        String name = fg.stations.get(0).sta.name;
        // The map intent carries the nearest station as a Serializable Station under
        // "nearby_station_data".
        assertEquals(name, ((com.galbetra.app.bus.model.bus.Station) intent.getSerializableExtra("nearby_station_data")).name);
        NearByMapActivity map = open(NearByMapActivity.class, intent);
        NewNearByJjFragment jj = NewNearByJjFragment.instance;
        waitFor(() -> !NewNearByJjFragment.getStations(jj).isEmpty());
        // The bounds from 24.3,117.9 to 24.7,118.3 enclose the test point and its nearby stations,
        // so the query returns every marker placed around them.
        LatLngBounds all = new LatLngBounds.Builder().include(new LatLng(24.3, 117.9)).include(new LatLng(24.7, 118.3)).build();
        List<String> titles = new ArrayList<>();
        for (com.baidu.mapapi.map.Marker m : jj.mBaiduMap.getMarkersInBounds(all)) {
            titles.add(m.getTitle());
        }
        for (com.galbetra.app.bus.model.bus.Station st : NewNearByJjFragment.getStations(jj)) {
            // Every station the map fragment holds must have a marker titled with its name. The
            // name is the message, so a failure names the missing station.
            assertTrue(st.name, titles.contains(st.name));
        }

        // the chosen station's popup shows the walking distance to it
        waitFor(() -> map.findViewById(R.id.tv_seledted_station_distance) != null
                && !"0m".equals(((TextView) map.findViewById(R.id.tv_seledted_station_distance)).getText().toString()));
        assertEquals(name, ((TextView) map.findViewById(R.id.tv_seledted_station_name)).getText().toString());

        // "From here" finishes the map, and the station's name must then appear as the exact text
        // of some TextView in the bus fragment, searched with shows.
        map.findViewById(R.id.tv_from_here).performClick();
        assertTrue(map.isFinishing());
        assertTrue(shows(BusFragment.instance.getView(), name));
    }

    /** The Nearby tab near 中山公园, its list in, and its map button pressed: the map screen's intent. */
    static Intent nearbyMapIntent() {
        at(NEAR_LAT, NEAR_LON);
        NewNearByFg fg = startNearby(false);
        waitForLines(fg);
        fg.getView().findViewById(R.id.btn_nearly_map).performClick();
        // The intent is returned unopened, so each caller chooses open or buildActivity.
        return waitForStart(NearByMapActivity.class);
    }

    @Test
    public void theMapSurvivesLeavingAndComingBack() {
        // buildActivity keeps the controller so the lifecycle can be driven by hand; setup runs
        // create through resume.
        ActivityController<NearByMapActivity> map = Robolectric.buildActivity(NearByMapActivity.class, nearbyMapIntent()).setup();
        NewNearByJjFragment jj = NewNearByJjFragment.instance;
        waitFor(() -> !NewNearByJjFragment.getStations(jj).isEmpty());
        // The activity is stopped, brought back through restart to resumed, and stopped again. The
        // test passes if no step throws and the activity is not finishing.
        map.pause().stop();
        map.restart().start().resume();
        map.pause().stop();
        assertFalse(map.get().isFinishing());
    }

    @Test
    public void aStationPickedOnTheMapIsReturned() {
        NearByMapActivity map = open(NearByMapActivity.class, nearbyMapIntent());
        NewNearByJjFragment jj = NewNearByJjFragment.instance;
        List<com.galbetra.app.bus.model.bus.Station> stations = NewNearByJjFragment.getStations(jj);
        // At least two stations are needed so that the picked station differs from the first,
        // which the map has already selected.
        waitFor(() -> stations.size() > 1);
        // the last station's marker is the topmost
        com.galbetra.app.bus.model.bus.Station picked = stations.get(stations.size() - 1);
        assertNotEquals(stations.get(0).name, picked.name);
        View mapView = map.findViewById(R.id.bmapView);
        // pos holds longitude at index 0 and latitude at index 1, so they are swapped into
        // LatLng(lat, lon). The projection turns that point into the marker's screen pixel.
        Point at = jj.mBaiduMap.getProjection().toScreenLocation(
                new LatLng(Double.parseDouble(picked.pos[1]), Double.parseDouble(picked.pos[0])));
        // Down and up at the same spot, 2 px above the projected point, with time 0, form a tap on
        // the marker.
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 2, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at.x, at.y - 2, 0));
        assertEquals(picked.name, jj.tv_selected_station_name.getText().toString());

        map.findViewById(R.id.tv_left).performClick();
        // tv_left must set a result intent carrying the picked Station under "NearByFg_STATION"; a
        // null result fails with "no result".
        Intent result = shadowOf(map).getResultIntent();
        assertNotNull("no result", result);
        assertEquals(picked.name, ((com.galbetra.app.bus.model.bus.Station) result.getSerializableExtra("NearByFg_STATION")).name);
    }
}
