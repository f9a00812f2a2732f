/*
 * Drives the bus search screens the way a user would. busTab sets up a returning user's
 * preferences, opens the splash and runs the DownloadDBService it starts by hand, then opens
 * MainActivity and selects the Bus tab. openSearch, type and pick then act on the search screen.
 * type returns only once the list's last row is the keyword row for the text just typed, so each
 * assertion reads rows built for that text and not a stale list. The tests check line, station and
 * place results per city, the nothing-found notice, the activity each pick opens, and the line
 * history's order, repeats, delete and clear.
 */
package com.galbetra.ZhangChengTongBus;

import android.content.Context;
import android.content.Intent;
import java.util.ArrayList;
import android.os.Looper;

import com.galbetra.androidapi.util.SharedPreUtil;
import java.time.Duration;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.NearByMapActivity;
import com.galbetra.ZhangChengTongBus.db.manager.citylocation.History_LineManager;
import com.galbetra.app.bus.model.bus.AutoItem;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import java.util.List;
import com.galbetra.ZhangChengTongBus.adapter.LineHistoryAdapter;
import unnamed.LineHistoryItemClickListener;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SearchJobTest extends AppTest {

    /** A returning user (a first run left isFirstRun false and the city code) starts the app; the static data it downloads is stored; then the Bus tab. */
    static MainActivity busTab() {
        // Uses the default city code "xiamen", whose data the Xiamen assertions below expect.
        return busTab("xiamen");
    }

    static MainActivity busTab(String cityCode) {
        // Both preferences are written before the splash opens, so the splash starts on the
        // returning-user path with this city.
        SharedPreUtil.putBooleanValue(RuntimeEnvironment.getApplication(), "isFirstRun", false);
        SharedPreUtil.putStringValue(RuntimeEnvironment.getApplication(), "current_cityCode", cityCode);
        open(LogoActivity.class, new Intent());
        // A one-element array lets the lambda keep the intent it matched, because a local captured
        // by a lambda must be effectively final.
        final Intent[] service = new Intent[1];
        // Each getNextStartedService call removes one intent from the queue. The poll therefore
        // drops every other started service until it reaches DownloadDBService.
        waitFor(() -> (service[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null
                && service[0].getComponent().getClassName().equals(DownloadDBService.class.getName()));
        // Robolectric only records started services. handleIntent runs this intent service's work
        // here, on the test thread, so the static data is stored before MainActivity opens.
        Robolectric.buildIntentService(DownloadDBService.class, service[0]).create().handleIntent();
        // Advances the main looper's clock by 3 seconds, so posts delayed up to that long run,
        // including the splash's move on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Cleared so the wait below sees the fragment created for this activity, not one left by
        // an earlier test or call.
        BusFragment.instance = null;
        MainActivity activity = open(MainActivity.class, waitForStart(MainActivity.class));
        activity.findViewById(R.id.rb_search).performClick();
        waitFor(() -> BusFragment.instance != null);
        return activity;
    }

    /** Types the text into the search box and waits for the last row, the keyword search row after the places. */
    static List<AutoItem> type(BusSearchActivity search, String text) {
        ((EditText) search.findViewById(R.id.edit_search)).setText(text);
        ListView list = search.findViewById(R.id.lv_auto);
        waitFor(() -> {
            ListAdapter adapter = list.getAdapter();
            // Keeps waiting while there is no adapter or no row.
            if (adapter == null || adapter.getCount() == 0) return false;
            AutoItem last = (AutoItem) adapter.getItem(adapter.getCount() - 1);
            // The keyword row has a null type and a name ending in "[text]". For "快1" the wait
            // ends when the last row's name ends with "[快1]".
            return last.type == null && last.name.endsWith("[" + text + "]");
        });
        // Copies the rows once the wait has passed, so callers get a list that later typing does
        // not change.
        List<AutoItem> items = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) items.add((AutoItem) list.getAdapter().getItem(i));
        return items;
    }

    static void pick(ListView list, int position) {
        // Builds the row's view from the adapter and passes the position as both position and id,
        // so the list's item click listener runs as it would for a tap.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /**
     * Joins with spaces the names of rows whose type equals the given type. It returns "" when
     * none match. Calling type.equals keeps rows with a null type, such as the keyword row, out
     * without an exception.
     */
    static String names(List<AutoItem> items, String type) {
        StringBuilder b = new StringBuilder();
        for (AutoItem item : items) if (type.equals(item.type)) b.append(item.name).append(' ');
        return b.toString().trim();
    }

    static BusSearchActivity openSearch(MainActivity main) {
        // fl_line_search is the Bus tab's search field. Its click starts BusSearchActivity, which
        // is then opened from that intent.
        main.findViewById(R.id.fl_line_search).performClick();
        return open(BusSearchActivity.class, waitForStart(BusSearchActivity.class));
    }

    @Test
    public void searchFromBusTabFindsLineStationPlaceAndKeepsThePicks() {
        MainActivity main = busTab();
        BusSearchActivity search = openSearch(main);
        ListView auto = search.findViewById(R.id.lv_auto);

        // Two line rows share the name 快1路, so the joined result is "快1路 快1路".
        assertEquals("快1路 快1路", names(type(search, "快1"), "type_line"));
        assertEquals("轮渡", names(type(search, "lundu"), "type_station"));
        assertEquals("鼓浪屿", names(type(search, "鼓浪"), "type_poi"));

        // Nothing found: only the row that asks the bus API; it finds nothing either and says so.
        assertEquals(1, type(search, "无此处").size());
        // Position 0 is the only row, the keyword row.
        pick(auto, 0);
        // Gives the bus API reply and the toast it raises a second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor(() -> main.getString(R.string.no_search_data).equals(ShadowToast.getTextOfLatestToast()));

        type(search, "鼓浪");
        // Count minus 2 is the row just above the trailing keyword row. For "鼓浪" that is the only
        // place row, 鼓浪屿.
        pick(auto, auto.getAdapter().getCount() - 2);
        AutoItem place = (AutoItem) waitForStart(NearByMapActivity.class).getSerializableExtra("NearByFg_STATION");
        assertEquals("鼓浪屿", place.name);

        // A new search screen is opened for the line pick.
        search = openSearch(main);
        type(search, "快1");
        pick(search.findViewById(R.id.lv_auto), 0);
        assertEquals("快1路", waitForStart(BusEstopActivity.class).getStringExtra("line_name_cur"));

        // The next search screen shows both picks in its history, newest first.
        search = openSearch(main);
        ListView history = search.findViewById(R.id.lv_history);
        // Waits until the history adapter holds the line pick before reading the order.
        waitFor(() -> history.getAdapter() != null && text(history).contains("快1路"));
        String shown = text(history);
        // The shown string is the assertion message, so a failure prints the whole history.
        assertTrue(shown, shown.indexOf("快1路") < shown.indexOf("鼓浪屿"));
    }

    @Test
    public void placeSearchInQuanzhouFindsQuanzhouPlaces() {
        // Place results follow the stored city. The same "鼓浪" search that found 鼓浪屿 in Xiamen
        // finds no place here, giving "".
        BusSearchActivity search = openSearch(busTab("quanzhou"));
        assertEquals("东街", names(type(search, "东街"), "type_poi"));
        assertEquals("", names(type(search, "鼓浪"), "type_poi"));
    }

    /**
     * Builds a line-history row. In these tests keyword carries the line's last station, and id is
     * the key that re-inserting the same line matches on.
     */
    static AutoItem line(int id, String name, String lastStation) {
        AutoItem item = new AutoItem();
        item.id = id;
        item.name = name;
        item.keyword = lastStation;
        item.type = "type_line";
        return item;
    }

    @Test
    public void lineHistoryIsNewestFirstWithoutRepeatsAndDeletesAndClears() throws Exception {
        Context context = busTab();
        History_LineManager history = new History_LineManager(context);
        history.insert(line(11, "1路", "厦门大学"));
        // The 5 ms pauses separate the inserts in time, so newest-first has a clear order.
        Thread.sleep(5);
        history.insert(line(41, "快1路", "软件园"));
        Thread.sleep(5);
        history.insert(line(11, "1路", "厦门大学"));
        List<AutoItem> kept = history.selectedAll();
        assertEquals(2, kept.size());
        assertEquals("1路", kept.get(0).name);

        LineHistoryAdapter adapter = new LineHistoryAdapter(context, kept);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        // The second icon on row 0 (1路) removes that line from the store, leaving only 快1路.
        adapter.getView(0, null, list).findViewById(R.id.second_icon).performClick();
        assertEquals("快1路", names(history.selectedAll(), "type_line"));

        history.insert(line(11, "1路", "厦门大学"));
        // The last row of the Bus tab's line history clears it all.
        adapter.setList(history.selectedAll());
        // The listener needs BusFragment.instance, which busTab set. The last position is the
        // clear-all row.
        new LineHistoryItemClickListener(BusFragment.instance, context).onItemClick(list, null, adapter.getCount() - 1, 0);
        assertTrue(history.selectedAll().isEmpty());
    }

    @Test
    public void aLineSearchedAgainAloneMovesToTheTop() {
        MainActivity main = busTab();
        // Order of picks is 2路, 快1路, 1路, 2路. The repeated 2路 should rise to the top without a
        // second copy, giving 2路 1路 快1路.
        for (String[] line : new String[][] {{"2路", "轮渡"}, {"快1路", "轮渡"}, {"1路", "厦门大学"}, {"2路", "轮渡"}}) {
            BusSearchActivity search = openSearch(main);
            List<AutoItem> items = type(search, line[0]);
            int at = 0;
            while (!(line[0].equals(items.get(at).name) && line[1].equals(items.get(at).keyword))) at++;
            pick(search.findViewById(R.id.lv_auto), at);
            waitForStart(BusEstopActivity.class);
            drainTasks();
        }
        ListView history = openSearch(main).findViewById(R.id.lv_history);
        waitFor(() -> history.getAdapter() != null);
        String shown = text(history);
        // text puts a space after every row, so the surrounding spaces stop 1路 matching the tail
        // of 快1路. The leading space needs some row's text before 2路.
        assertTrue(shown, shown.contains(" 2路 1路 快1路 "));
    }

    /**
     * Joins every adapter item, each followed by a space: an AutoItem's name, or any other item's
     * string form.
     */
    static String text(ListView list) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            b.append(item instanceof AutoItem ? ((AutoItem) item).name : item).append(' ');
        }
        return b.toString();
    }
}
