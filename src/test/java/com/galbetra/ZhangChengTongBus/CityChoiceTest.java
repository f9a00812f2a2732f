/*
 * Robolectric tests that drive the app's city choice through its screens. They cover the first run
 * from the launcher through the guide to the city list, the list's search and current-city row, a
 * switch from the Mine tab, a switch while the server fails, and the switch prompt offered after a
 * location fix. Helpers set a fake position through the zct.location system properties and read
 * the chosen city code from shared preferences. They also tap list rows the way a user would. The
 * tests lean on AppTest's open, waitFor and waitForStart to start screens and to poll until
 * background work lands; firstRunToCityList, choose, currentCity and settle are reused by other
 * test classes.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: choose or switch the city. */
public class CityChoiceTest extends AppTest {

    /**
     * Sets the four system properties the app's location source reads on its next fix; being
     * JVM-wide, they stay set for later tests until set again.
     */
    private static void locate(String city, String addr, String lat, String lon) {
        System.setProperty("zct.location.city", city);
        System.setProperty("zct.location.addr", addr);
        System.setProperty("zct.location.lat", lat);
        System.setProperty("zct.location.lon", lon);
    }

    /**
     * Puts the phone back in Xiamen: the next test's application starts locating before AppTest's
     * setup sets the place, so a place a test moved to would otherwise be the next one's first fix.
     */

    static String currentCity() {
        // Gives the empty string while no city is stored, so a waitFor comparing against a city
        // code stays false until the switch has been saved.
        return SharedPreUtil.getStringValue(RuntimeEnvironment.getApplication(), "current_cityCode", "");
    }

    /** First run from the launcher to the city list. */
    static CityListActivity firstRunToCityList() {
        // Each waitForStart takes the intent the previous screen started, so the steps must run in
        // this order: logo, then guide, then the city list that the guide's enter button starts.
        open(LogoActivity.class, new Intent());
        LeadActivity guide = open(LeadActivity.class, waitForStart(LeadActivity.class));
        guide.findViewById(R.id.btn_enter).performClick();
        return open(CityListActivity.class, waitForStart(CityListActivity.class));
    }

    /** Lets the app's short delays (e.g. closing the list 100 ms after the switch) pass. */
    static boolean settle() {
        // Advances the main looper's clock by 200 ms, running delayed posts due in that window; it
        // returns true so it can lead a waitFor condition joined with &&.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return true;
    }

    /** The DialogComm prompt on screen, if any. */
    private static Dialog prompt() {
        // Only a dialog that is still showing and holds the msg_dialog view counts, so other
        // dialogs are skipped; null when none matches.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.msg_dialog) != null) return d;
        }
        return null;
    }

    /** Taps the city's row on screen, as laid out (with a height) in the list. */
    private static void pick(ListView list, String code) {
        // Waits until the adapter holds more than two entries and at least one row is laid out;
        // only on-screen positions are searched, so a city scrolled out of view ends in the "no
        // row" error.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2 && list.getChildCount() > 0);
        for (int i = list.getFirstVisiblePosition(); i <= list.getLastVisiblePosition(); i++) {
            City city = (City) list.getAdapter().getItem(i);
            if (city != null && code.equals(city.code)) {
                // ListView children are only the on-screen rows, so the child index is the adapter
                // position minus the first visible position.
                View row = list.getChildAt(i - list.getFirstVisiblePosition());
                // A row without height could not be tapped by a user, so the test fails there
                // rather than clicking it.
                assertTrue(row.getHeight() > 0);
                list.performItemClick(row, i, i);
                return;
            }
        }
        throw new AssertionError("no row " + code);
    }

    /**
     * Picks the city, opens the main screen that the pick starts, and returns it only after the
     * code has been saved as the current city.
     */
    static MainActivity choose(CityListActivity screen, String code) {
        pick(screen.findViewById(R.id.city_list), code);
        MainActivity main = open(MainActivity.class, waitForStart(MainActivity.class));
        waitFor(() -> code.equals(currentCity()));
        return main;
    }

    /** Searches by name or code, one finding none, then picks the located Xiamen, then Quanzhou from Mine. */
    @Test
    public void firstRunSearchesPicksTheLocatedCityThenMineSwitchesToQuanzhou() {
        CityListActivity screen = firstRunToCityList();
        // The search box is used only after the city list has its adapter, since the search
        // filters the loaded cities.
        waitFor(() -> ((ListView) screen.findViewById(R.id.city_list)).getAdapter() != null);
        EditText search = screen.findViewById(R.id.edt_search);
        ListView found = screen.findViewById(R.id.list_search);
        // A city that is not in the list still shows the search list, but with zero rows.
        search.setText("北京");
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(0, found.getAdapter().getCount());
        search.setText("泉");
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("quanzhou", ((City) found.getAdapter().getItem(0)).code);
        // A Latin query matches on the city code, so "men" finds xiamen.
        search.setText("men");
        assertEquals("xiamen", ((City) found.getAdapter().getItem(0)).code);
        // Clearing the query hides the search list again.
        search.setText("");
        assertEquals(View.GONE, found.getVisibility());
        // the current-city row shows the located city and has a height to tap
        View current = screen.findViewById(R.id.rel_current_city);
        assertEquals("厦门市", ((TextView) screen.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(current.getHeight() > 0);
        current.performClick();
        MainActivity main = open(MainActivity.class, waitForStart(MainActivity.class));
        waitFor(() -> "xiamen".equals(currentCity()));
        // Clears the started-service queue so the scan below sees only services started by the
        // Quanzhou switch.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();

        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.ly_city).performClick();
        Intent fromMine = waitForStart(CityListActivity.class);
        // The list knows from this extra that it was opened from Mine and should close itself
        // after the switch.
        assertTrue(fromMine.getBooleanExtra("is_from_munu", false));
        CityListActivity list = open(CityListActivity.class, fromMine);
        pick(list.findViewById(R.id.city_list), "quanzhou");
        // Settling on each poll lets the delayed close run; isFinishing then shows the list closed
        // itself.
        waitFor(() -> settle() && "quanzhou".equals(currentCity()) && list.isFinishing());

        City cur = (City) MyApplication.instance.getData("cur_city");
        assertEquals("quanzhou", cur.code);
        assertTrue(cur.api.url.endsWith("/busapi/quanzhou/"));
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        // Skips other started services until the DownloadDBService intent, whose extra names the
        // new city.
        while (download != null && !DownloadDBService.class.getName().equals(download.getComponent().getClassName())) {
            download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        assertEquals("quanzhou", download.getStringExtra("intent_code"));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "action_change_city".equals(i.getAction())));
    }

    @Test
    public void aSwitchTheServerFailsClosesItsDialogAndKeepsTheCity() {
        MainActivity main = choose(firstRunToCityList(), "xiamen");
        main.findViewById(R.id.rb_mine).performClick();
        main.findViewById(R.id.ly_city).performClick();
        CityListActivity list = open(CityListActivity.class, waitForStart(CityListActivity.class));
        // The server address is saved so the finally block can restore it for later tests.
        String server = System.getProperty("zct.server");
        try {
            // Appending "/down" sends the switch's requests to a path the test server answers with
            // a failure.
            System.setProperty("zct.server", server + "/down");
            pick(list.findViewById(R.id.city_list), "quanzhou");
            waitFor(() -> list.getString(R.string.server_busy).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("zct.server", server);
        }
        // The switch's dialog must be closed after the failure, and the stored city must still be
        // Xiamen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("xiamen", currentCity());
    }

    @Test
    public void nearbyOffersTheSwitchOnlyForAnotherStoredCity() {
        choose(firstRunToCityList(), "xiamen");
        // A condition that is already true lets pending work run once before checking that no
        // prompt appeared for the city already chosen.
        waitFor(() -> true);
        assertNull(prompt());

        // Fuzhou is not offered as a switch, so a fix there raises no prompt.
        locate("福州市", "福州市鼓楼区", "26.0745", "119.2965");
        open(MainActivity.class, new Intent());
        waitFor(() -> true);
        assertNull(prompt());

        // A fix in Quanzhou, a city in the list other than the current one, makes the reopened
        // main screen offer the switch.
        locate("泉州市", "泉州市丰泽区", "24.8741", "118.6757");
        open(MainActivity.class, new Intent());
        waitFor(() -> prompt() != null);
        Dialog prompt = prompt();
        assertTrue(((TextView) prompt.findViewById(R.id.msg_dialog)).getText().toString().contains("泉州"));
        prompt.findViewById(R.id.button_yes).performClick();
        waitFor(() -> "quanzhou".equals(currentCity()));
        assertFalse(prompt.isShowing());
    }
}
