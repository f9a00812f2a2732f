/*
 * Tests the transfer search from the Bus tab. Ends are chosen by typed station or place, the
 * phone's own location, the pick history, hot places or a point picked on the map. Tests then
 * follow the solutions list, a solution's page, the walk map's route, swapping ends, the saved
 * transfer history and the failure notice. BusFragment.instance holds the two ends: search sets
 * them directly, while pickEnd and the other tests set them through BusChangInputActivity. Each
 * screen's result is handed back with receiveResult, since Robolectric does not deliver activity
 * results. The helpers at the end read the map's drawn line by reflection and gather list rows and
 * text from view trees.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_ChangeManager;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_POIManager;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

import android.widget.TextSwitcher;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.galbetra.ZhangChengTongBus.activity.BusChangeMapAddActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusChangeMapAddFragment;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.activity.WalkRouteMapActivity;
import com.galbetra.ZhangChengTongBus.fragment.WalkRouteMapFragment;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowDialog;
import android.widget.EditText;
import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class TransferJobTest extends AppTest {

    /** Sets both ends on the Bus tab, searches, and opens the solutions screen the app starts. */
    static BusChangeSolutionsActivity search(MainActivity main, String from, String to) {
        // Sets both ends directly as stations, skipping the input screen. busTab must have run
        // first so that BusFragment.instance exists.
        BusFragment.instance.setChangeFrom(new ChangeStation(from, Change.ChangeType.STATION));
        BusFragment.instance.setChangeTo(new ChangeStation(to, Change.ChangeType.STATION));
        main.findViewById(R.id.search_change).performClick();
        return open(BusChangeSolutionsActivity.class, waitForStart(BusChangeSolutionsActivity.class));
    }

    /** Opens the input screen from the Bus tab's start or end button, types, and picks the first row of the given type. */
    static BusChangInputActivity pickEnd(MainActivity main, int button, String text, Change.ChangeType type) {
        main.findViewById(button).performClick();
        Intent asked = waitForStart(BusChangInputActivity.class);
        BusChangInputActivity input = open(BusChangInputActivity.class, asked);
        ((EditText) input.findViewById(R.id.et_Text)).setText(text);
        ListView rows = input.findViewById(R.id.he_station);
        // A one-element array lets the lambda report the index it found.
        final int[] at = {-1};
        waitFor(() -> {
            // The adapter is checked on each pass because it may still be null while results load.
            for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getCount(); i++) {
                // The assignment stores the index, and ">= 0" turns it into true, ending the wait
                // at the first row of the wanted type.
                if (((ChangeStation) rows.getAdapter().getItem(i)).type == type) return (at[0] = i) >= 0;
            }
            return false;
        });
        rows.performItemClick(rows.getAdapter().getView(at[0], null, rows), at[0], at[0]);
        // Passes the input screen's result to the Bus tab, which stores the chosen end.
        shadowOf(main).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        return input;
    }

    @Test
    public void transferFromBusTabListsSolutionsKeepsTheSearchAndNoticesNone() {
        MainActivity main = SearchJobTest.busTab();

        // A station typed as the start, a place typed as the end: the search starts at once.
        pickEnd(main, R.id.img_change_from, "火车站", Change.ChangeType.STATION);
        assertEquals("火车站", BusFragment.instance.fromStation.name);
        pickEnd(main, R.id.img_change_to, "厦门大学", Change.ChangeType.MAP);
        assertEquals("厦门大学", BusFragment.instance.toStation.name);
        BusChangeSolutionsActivity direct = open(BusChangeSolutionsActivity.class, waitForStart(BusChangeSolutionsActivity.class));
        ListView list = direct.findViewById(R.id.lv_changeSolution);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // The first search becomes the one saved transfer.
        waitFor(() -> new History_ChangeManager(main).selectedAll().size() == 1);
        ChangeSolution kept = new History_ChangeManager(main).selectedAll().get(0);
        assertEquals("火车站", kept.from.name);
        assertEquals("厦门大学", kept.to.name);

        // Row 0 is the first solution. Its click opens that solution's page.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The solution's page lists its steps.
        BusChangeSolutionPageActivity page = open(BusChangeSolutionPageActivity.class, waitForStart(BusChangeSolutionPageActivity.class));
        // rows counts adapter rows in every ListView on the page, so any filled list ends the
        // wait.
        waitFor(() -> rows(page.getWindow().getDecorView()) > 0);

        // The walk from the last stop to the place opens its map, which draws the walking route.
        ((android.view.ViewGroup) page.findViewById(R.id.layout_walkPlan_down_walk)).getChildAt(0).performClick();
        Intent walk = waitForStart(WalkRouteMapActivity.class);
        assertEquals("厦门大学", walk.getStringExtra("walk_end"));
        WalkRouteMapActivity walkMap = open(WalkRouteMapActivity.class, walk);
        // The map object is read from the fragment's mBaiduMap field.
        BaiduMap map = ((WalkRouteMapFragment) walkMap.getSupportFragmentManager().findFragmentById(R.id.ll_walkmap)).mBaiduMap;
        // The end's latitude and longitude come as strings in the intent and are parsed here.
        LatLng end = new LatLng(Double.parseDouble(walk.getStringExtra("walk_end_lat")), Double.parseDouble(walk.getStringExtra("walk_end_lon")));
        waitFor(() -> drawn(map) != null);
        List<LatLng> route = drawn(map).getPoints();
        // The drawn route must end at the walk's end point, to within 1e-9 degrees.
        assertEquals(end.latitude, route.get(route.size() - 1).latitude, 1e-9);
        assertEquals(end.longitude, route.get(route.size() - 1).longitude, 1e-9);

        BusChangeSolutionsActivity transfer = search(main, "将军祠", "第一码头");
        ListView list2 = transfer.findViewById(R.id.lv_changeSolution);
        waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() > 0);
        // The second search adds a second saved transfer.
        waitFor(() -> new History_ChangeManager(main).selectedAll().size() == 2);

        search(main, "火车站", "无此站");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && text(ShadowDialog.getLatestDialog()).contains(main.getString(R.string.change_search_failed)));
        // The failed search is not saved: the count stays at 2.
        assertEquals(2, new History_ChangeManager(main).selectedAll().size());
    }

    @Test
    public void swapReversesTheSearch() {
        MainActivity main = SearchJobTest.busTab();
        BusFragment.instance.setChangeFrom(new ChangeStation("火车站", Change.ChangeType.STATION));
        BusFragment.instance.setChangeTo(new ChangeStation("轮渡", Change.ChangeType.STATION));
        // The swap button reverses the ends before the search, so the request runs from 轮渡 to 火车站.
        main.findViewById(R.id.change).performClick();
        main.findViewById(R.id.search_change).performClick();
        ChangeSolution asked = (ChangeSolution) waitForStart(BusChangeSolutionsActivity.class).getSerializableExtra("intent_change_solution");
        assertEquals("轮渡", asked.from.name);
        assertEquals("火车站", asked.to.name);
    }

    @Test
    public void myLocationAndAPointPickedOnTheMapAreSearchedByPosition() {
        MainActivity main = SearchJobTest.busTab();
        main.findViewById(R.id.img_change_from).performClick();
        Intent asked = waitForStart(BusChangInputActivity.class);
        BusChangInputActivity input = open(BusChangInputActivity.class, asked);
        // he_start picks the phone's own location, which the Bus tab keeps with type LOCATION.
        input.findViewById(R.id.he_start).performClick();
        shadowOf(main).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals(Change.ChangeType.LOCATION, BusFragment.instance.fromStation.type);

        // The end is picked on the map: moving it names the new centre, and confirm returns it.
        main.findViewById(R.id.img_change_to).performClick();
        asked = waitForStart(BusChangInputActivity.class);
        input = open(BusChangInputActivity.class, asked);
        input.findViewById(R.id.he_map).performClick();
        Intent askedMap = waitForStart(BusChangeMapAddActivity.class);
        BusChangeMapAddActivity pick = open(BusChangeMapAddActivity.class, askedMap);
        BaiduMap map = ((BusChangeMapAddFragment) pick.getSupportFragmentManager().findFragmentById(R.id.fragment)).mBaiduMap;
        TextSwitcher address = pick.findViewById(R.id.A_FG_business_address_view_switcher);
        // Waits for the map's location data and the first address name, 中山路步行街.
        waitFor(() -> map.getLocationData() != null && NearbyTest.shows(address, "中山路步行街"));
        // Moves the map centre to 24.4431, 118.1041 at zoom 16. The address line follows with the
        // new place's name.
        map.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(24.4431, 118.1041)).zoom(16).build()));
        waitFor(() -> NearbyTest.shows(address, "厦门大学"));
        pick.findViewById(R.id.A_TI_activity_back_btn).performClick();
        shadowOf(input).receiveResult(askedMap, shadowOf(pick).getResultCode(), shadowOf(pick).getResultIntent());
        shadowOf(main).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("厦门大学", BusFragment.instance.toStation.name);
        assertEquals(Change.ChangeType.MAP, BusFragment.instance.toStation.type);

        // The search starts from where the phone is to the map's centre.
        ChangeSolution asked2 = (ChangeSolution) waitForStart(BusChangeSolutionsActivity.class).getSerializableExtra("intent_change_solution");
        // pos holds longitude at index 0 and latitude at index 1. The map end's pos[0] is the
        // 118.1041 set at the move above, and the start's pos[1] is the phone's latitude.
        assertEquals("24.4798", asked2.from.pos[1]);
        assertEquals("118.1041", asked2.to.pos[0]);
        // Opens the solutions screen directly with the same request, to check that it lists
        // results.
        ListView list = open(BusChangeSolutionsActivity.class, new Intent(main, BusChangeSolutionsActivity.class).putExtra("intent_change_solution", asked2)).findViewById(R.id.lv_changeSolution);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
    }

    @Test
    public void aMovedMapIsNotConfirmedUnderTheOldPlacesName() {
        MainActivity main = SearchJobTest.busTab();
        main.findViewById(R.id.img_change_to).performClick();
        BusChangInputActivity input = open(BusChangInputActivity.class, waitForStart(BusChangInputActivity.class));
        input.findViewById(R.id.he_map).performClick();
        BusChangeMapAddActivity pick = open(BusChangeMapAddActivity.class, waitForStart(BusChangeMapAddActivity.class));
        BaiduMap map = ((BusChangeMapAddFragment) pick.getSupportFragmentManager().findFragmentById(R.id.fragment)).mBaiduMap;
        TextSwitcher address = pick.findViewById(R.id.A_FG_business_address_view_switcher);
        waitFor(() -> map.getLocationData() != null && NearbyTest.shows(address, "中山路步行街"));
        // a drag, and confirm before the new centre is named
        MapView view = pick.findViewById(R.id.A_FG_bmapView);
        // Drags the map from (100, 100) to (300, 300), then confirms at once, before the new
        // centre has a name.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 300, 300, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 300, 300, 0));
        pick.findViewById(R.id.A_TI_activity_back_btn).performClick();
        Intent picked = shadowOf(pick).getResultIntent();
        // Passes when there is no result, or when the returned station has no name. Any old name
        // is printed as the failure message.
        assertNull(picked == null ? null : ((ChangeStation) picked.getSerializableExtra("intent_station")).name, picked);
    }

    @Test
    public void aStationPickedAgainFromTheHistoryIsStillAStation() {
        MainActivity main = SearchJobTest.busTab();
        pickEnd(main, R.id.img_change_from, "火车站", Change.ChangeType.STATION);
        // Waits until the first pick is saved in the place history.
        waitFor(() -> !new History_POIManager(main).selectedAll().isEmpty());
        main.findViewById(R.id.img_change_from).performClick();
        Intent asked = waitForStart(BusChangInputActivity.class);
        BusChangInputActivity input = open(BusChangInputActivity.class, asked);
        ListView history = input.findViewById(R.id.he_history);
        // Row 0 of the history holds the station just picked.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        shadowOf(main).receiveResult(asked, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        assertEquals("火车站", BusFragment.instance.fromStation.name);
        assertEquals(Change.ChangeType.STATION, BusFragment.instance.fromStation.type);
    }

    @Test
    public void hotPlacesListTheirNames() {
        MainActivity main = SearchJobTest.busTab();
        main.findViewById(R.id.img_change_from).performClick();
        BusChangInputActivity input = open(BusChangInputActivity.class, waitForStart(BusChangInputActivity.class));
        input.findViewById(R.id.he_hot).performClick();
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.hot_key_list);
        // getChildCount counts row views laid out in the dialog's list, so the wait ends once two
        // rows are on screen.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("中山公园", ((TextView) list.getChildAt(0).findViewById(R.id.title_view)).getText().toString());
    }

    @Test
    public void transferHistoryClearIconAsksToClearAll() {
        MainActivity main = SearchJobTest.busTab();
        search(main, "将军祠", "第一码头");
        ListView history = main.findViewById(R.id.change_history_list);
        // One search leaves two rows in the transfer history adapter.
        waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 2);
        history.getAdapter().getView(0, null, history).findViewById(R.id.iv_history_clear).performClick();
        Dialog asked = ShadowDialog.getLatestDialog();
        // When no dialog appears, "no dialog" becomes the failure message.
        String shown = asked == null ? "no dialog" : text(asked);
        assertTrue(shown, shown.contains(main.getString(R.string.history_clearall_notice)));
    }

    /** The line the map holds, if any. */
    static Polyline drawn(BaiduMap map) {
        // Reads the map's "overlays" field by reflection and returns the first Polyline, or null
        // when there is none.
        for (Object o : (List<?>) ReflectionHelpers.getField(map, "overlays")) if (o instanceof Polyline) return (Polyline) o;
        return null;
    }

    /** Rows shown by the list views under the view. */
    static int rows(android.view.View v) {
        // Adds the adapter count of this view when it is a ListView with an adapter, then recurses
        // into any children, so nested lists are counted too.
        int n = v instanceof ListView && ((ListView) v).getAdapter() != null ? ((ListView) v).getAdapter().getCount() : 0;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) n += rows(((android.view.ViewGroup) v).getChildAt(i));
        }
        return n;
    }

    static String text(Dialog dialog) {
        StringBuilder b = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), b);
        return b.toString();
    }

    static void collect(android.view.View v, StringBuilder b) {
        // Takes text from every TextView, buttons included since Button extends TextView, each
        // followed by a space.
        if (v instanceof TextView) b.append(((TextView) v).getText()).append(' ');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), b);
        }
    }
}
