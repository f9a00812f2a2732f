package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.ZhangChengTongBus.untils.SharedPreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stub.server.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the server stand-in runs in-process and the location stand-in is in Xiamen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static String server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = "http://127.0.0.1:" + StubServer.start(0).getAddress().getPort();
        }
        System.setProperty("zct.server", server);
        inXiamen();
    }

    /**
     * The location stand-in's point. The app asks for its position as it starts (MyApplication),
     * before @Before, so the point is also set before the first test and again after each test.
     */
    static void inXiamen() {
        System.setProperty("zct.location.lat", "24.4798");
        System.setProperty("zct.location.lon", "118.0894");
        System.setProperty("zct.location.city", "厦门市");
        System.setProperty("zct.location.addr", "厦门市思明区");
    }

    /**
     * Each test is a new process on a phone in Xiamen: the app's statics start clean, the Wi-Fi
     * scan sees no network (a device reports an empty scan where Robolectric reports none), and
     * the online check pings this machine.
     */
    @Before
    public void freshProcess() {
        inXiamen();
        System.setProperty("zct.ping", "127.0.0.1");
        ReflectionHelpers.setStaticField(SharedPreUtil.class, "preferences", null);
        ReflectionHelpers.setStaticField(SharedPreUtil.class, "editor", null);
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        MainActivity.instance = null;
        NewNearByFg.instance = null;
        BusFragment.instance = null;
        DownloadManager.instance = null;
        ApiUtils.isFirst = true;
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(new ArrayList<>());
    }

    /**
     * The process ends with the test: its AsyncTasks finish, RxJava's threads stop with their
     * timers (Nearby's 5 s refresh, its location timeout), which would otherwise run the old app's
     * code inside every later test, the phone is back in Xiamen, and the app's crash handler is
     * gone with its process. (Done here, as the next test's app starts before @Before.)
     */
    @After
    public void finishTasks() {
        drainTasks();
        Schedulers.reset();
        inXiamen();
        Thread.setDefaultUncaughtExceptionHandler(null);
    }

    /** Lets the AsyncTasks still queued finish, so that later tasks are not held up behind them. */
    protected static void drainTasks() {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        waitFor(() -> done.getCount() == 0);
    }

    /**
     * Runs the main looper until the condition holds, letting background tasks work meanwhile, for
     * up to a minute of real time (the looper's clock stands still).
     */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** Waits until an activity of the class is started by the app, and returns its intent. */
    protected static Intent waitForStart(Class<? extends Activity> type) {
        final Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        return controller.setup().get();
    }
}
