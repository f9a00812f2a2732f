package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: a first run from the launcher to MainActivity, then a later run, printing
 * each screen it reaches with the text the screen shows.
 */
public class StartTest extends AppTest {

    /** As on a device, a Wi-Fi scan gives a list (Robolectric's default is null). */
    @Before
    public void emptyWifiScan() {
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        shadowOf(wifi).setScanResults(new ArrayList<ScanResult>());
        // Statics outlive a test (one process per test on a device): SharedPreUtil's preferences
        // and MainActivity.instance start afresh.
        ReflectionHelpers.setStaticField(com.galbetra.ZhangChengTongBus.untils.SharedPreUtil.class, "preferences", null);
        MainActivity.instance = null;
    }

    @Test
    public void firstRunThenLaterRunReachMainActivity() {
        MainActivity main = firstRun();
        assertEquals("xiamen", SharedPreUtil.getStringValue(main, "current_cityCode", ""));
        assertFalse(SharedPreUtil.getBooleanValue(main, "isFirstRun", true));
        main.finish();

        show(open(LogoActivity.class, new Intent()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        show(open(MainActivity.class, next(MainActivity.class)));
    }

    /** First run from the launcher: splash, guide, city list (Xiamen picked), main screen on Nearby. */
    static MainActivity firstRun() {
        show(open(LogoActivity.class, new Intent()));
        LeadActivity guide = open(LeadActivity.class, next(LeadActivity.class));
        show(guide);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.vp_lead);
        assertEquals(4, pages.getAdapter().getCount());
        guide.findViewById(R.id.btn_enter).performClick();
        CityListActivity list = open(CityListActivity.class, next(CityListActivity.class));
        ListView cities = (ListView) list.findViewById(R.id.city_list);
        await(() -> cities.getAdapter() != null);
        show(list);
        for (int i = 0; i < cities.getAdapter().getCount(); i++) {
            Object city = cities.getAdapter().getItem(i);
            if (city instanceof City && "xiamen".equals(((City) city).code)) {
                cities.performItemClick(null, i, i);
            }
        }
        MainActivity main = open(MainActivity.class, next(MainActivity.class));
        show(main);
        ViewPager tabs = (ViewPager) main.findViewById(R.id.vp_tab);
        assertEquals(4, tabs.getAdapter().getCount());
        assertEquals(0, tabs.getCurrentItem());
        return main;
    }

    /**
     * Like waitForStart, but waits up to a minute of real time (waitFor's clock is the
     * simulated one, and the server stand-in may share a busy machine).
     */
    static Intent next(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent i;
            while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(type.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            LockSupport.parkNanos(20_000_000L);
        }
        throw new AssertionError("condition not met in time");
    }

    /** Prints "== Screen: text | text ..." with the text of the screen's visible TextViews. */
    static <T extends Activity> T show(T activity) {
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + ":");
        texts(activity.getWindow().getDecorView(), out);
        System.out.println(out.length() > 400 ? out.substring(0, 400) + " ..." : out);
        return activity;
    }

    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(out.charAt(out.length() - 1) == ':' ? " " : " | ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
