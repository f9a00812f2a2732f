package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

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
        System.setProperty("zct.location.lat", "24.4798");
        System.setProperty("zct.location.lon", "118.0894");
        System.setProperty("zct.location.city", "厦门市");
        System.setProperty("zct.location.addr", "厦门市思明区");
    }

    /** Runs the main looper until the condition holds, letting background tasks work meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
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
