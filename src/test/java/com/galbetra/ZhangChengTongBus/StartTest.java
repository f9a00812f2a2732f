/*
 * Walks the first run from the launcher to MainActivity, then a later run, and prints each screen
 * it reaches through show so the test output records what each screen displays. firstRun is also
 * called by other tests to reach MainActivity with xiamen stored. show idles the main looper
 * before reading the view tree, so pending UI posts are applied first. texts walks the tree depth
 * first and skips any view that is not VISIBLE, together with its children.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.androidapi.util.SharedPreUtil;

import org.junit.Test;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: a first run from the launcher to MainActivity, then a later run, printing
 * each screen it reaches with the text the screen shows.
 */
public class StartTest extends AppTest {

    @Test
    public void firstRunThenLaterRunReachMainActivity() {
        MainActivity main = firstRun();
        // The first run stores the chosen city and clears the first-run flag.
        assertEquals("xiamen", SharedPreUtil.getStringValue(main, "current_cityCode", ""));
        assertFalse(SharedPreUtil.getBooleanValue(main, "isFirstRun", true));
        // Finishes the first MainActivity before the later run opens a new one.
        main.finish();

        show(open(LogoActivity.class, new Intent()));
        // Three seconds of looper time let the returning-user splash move on to MainActivity by
        // itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show(open(MainActivity.class, waitForStart(MainActivity.class)));
    }

    /** First run from the launcher: splash, guide, city list (Xiamen picked), main screen on Nearby. */
    static MainActivity firstRun() {
        show(open(LogoActivity.class, new Intent()));
        LeadActivity guide = open(LeadActivity.class, waitForStart(LeadActivity.class));
        show(guide);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_lead);
        // Four guide pages, numbered 0 to 3.
        assertEquals(4, pages.getAdapter().getCount());
        // the first page's tab is checked; "enter" shows only on the last page
        View enter = guide.findViewById(R.id.btn_enter);
        assertEquals(R.id.rb_tab1, ((RadioGroup) guide.findViewById(R.id.rg_lead_tab)).getCheckedRadioButtonId());
        assertFalse(enter.isShown());
        // Page 3 is the last page, the only one that shows the enter button.
        pages.setCurrentItem(3);
        assertTrue(enter.isShown());
        enter.performClick();
        CityListActivity list = open(CityListActivity.class, waitForStart(CityListActivity.class));
        ListView cities = (ListView) list.findViewById(R.id.city_list);
        // Waits for the city adapter so show prints the filled list.
        waitFor(() -> cities.getAdapter() != null);
        show(list);
        MainActivity main = show(CityChoiceTest.choose(list, "xiamen"));
        // Four tabs in the bottom bar, with the pager on page 0.
        assertEquals(4, ((RadioGroup) main.findViewById(R.id.rg_tab)).getChildCount());
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp_tab)).getCurrentItem());
        return main;
    }

    /** Prints "== Screen: text | text ..." with the text of the screen's visible TextViews. */
    static <T extends Activity> T show(T activity) {
        // Runs posted work first, so the printed text matches what the screen would show.
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        texts(activity.getWindow().getDecorView(), out);
        // Output over 400 characters is cut to 400 and ends with " ...".
        System.out.println(out.length() > 400 ? out.substring(0, 400) + " ..." : out);
        return activity;
    }

    private static void texts(View view, StringBuilder out) {
        // A hidden or gone view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // The first text after the "Name:" header gets a space and later texts get " | ", as
            // in "== LogoActivity: A | B".
            out.append(out.charAt(out.length() - 1) == ':' ? " " : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
