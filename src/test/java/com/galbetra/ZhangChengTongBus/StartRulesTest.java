/*
 * Checks the splash's start rules: a missing network, a failing start request, a later run's start
 * data and its static-data download, a stored empty city, the ad page, the back-key exit prompts
 * and the crash handler. The server is steered through the "zct.server" system property, and the
 * network through the shadow ConnectivityManager plus connectivity broadcasts. Started activities
 * and services are read from the shadow application rather than run. A service is built and run by
 * hand only where a test needs its result. Several tests start from StartTest.firstRun, which
 * leaves xiamen as the stored city.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.AdActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.crash.CrashHandler;
import com.galbetra.ZhangChengTongBus.service.DownloadDBService;
import com.galbetra.ZhangChengTongBus.service.GetOffBusService;
import com.galbetra.ZhangChengTongBus.service.GetStartImageService;
import com.galbetra.androidapi.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start rules: no network, StartFirst failing, later runs and the static data's md5, the ad, exit. */
public class StartRulesTest extends AppTest {

    /**
     * Robolectric's application for the running test, used for preferences, broadcasts and system
     * services.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstRunWaitsForTheNetworkAndRetriesWhenStartFirstFails() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored after the outage.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is what the splash sees as having no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        open(LogoActivity.class, new Intent());
        assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());

        // Saved so the finally block can restore it. The retry at the end of this test needs the
        // working server again.
        String server = System.getProperty("zct.server");
        try {
            // The network comes back but StartFirst fails: the splash stays, with its notice.
            System.setProperty("zct.server", server + "/down");
            shadowOf(cm).setActiveNetworkInfo(network);
            // The connectivity broadcast is what makes the splash try again.
            app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            waitFor(() -> app.getString(R.string.ts_msg_no_city_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("zct.server", server);
        }
        // While the failure notice shows, no activity has been started.
        assertNull(shadowOf(app).getNextStartedActivity());
        // The next change of network starts again, and this time the guide opens.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitForStart(LeadActivity.class);
    }

    @Test
    public void laterRunRefreshesStartDataAndFillsStaticDataOnlyWhenMd5Differs() {
        StartTest.firstRun();
        // The chosen city's start images were asked for; the host runs none of these services.
        boolean images = false;
        Intent started;
        // Drains the whole queue, which also leaves it empty for the checks after the next start.
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            images |= started.getComponent().getClassName().equals(GetStartImageService.class.getName());
        }
        assertTrue(images);
        LogoActivity logo = open(LogoActivity.class, new Intent());
        // Clicking tv_count moves on to MainActivity without waiting out the splash.
        logo.tv_count.performClick();
        waitForStart(MainActivity.class);

        List<Intent> services = new ArrayList<>();
        // getNextStartedService removes what it returns, so every intent seen is kept in services
        // across polls.
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                services.add(next);
            }
            return services.stream().anyMatch(i -> i.getComponent().getClassName().equals(DownloadDBService.class.getName()));
        });
        Intent download = services.stream()
                .filter(i -> i.getComponent().getClassName().equals(DownloadDBService.class.getName())).findFirst().get();
        // intent_code carries the city code to download for.
        assertEquals("xiamen", download.getStringExtra("intent_code"));
        // Runs onStartCommand with flags 0 and start id 1, so the download runs.
        Robolectric.buildService(DownloadDBService.class, download).create().startCommand(0, 1);
        // The finished flag's key is "isdownloadfinished" followed by the city code.
        waitFor(() -> SharedPreUtil.getBooleanValue(app, "isdownloadfinishedxiamen", false));

        // Another start with the same md5 downloads nothing.
        int record = SharedPreUtil.getIntValue(app, "current_id", 0);
        open(LogoActivity.class, new Intent());
        waitFor(() -> SharedPreUtil.getIntValue(app, "current_id", 0) != record);
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            // With the md5 unchanged, nothing in the queue may be DownloadDBService.
            assertFalse(next.getComponent().getClassName().equals(DownloadDBService.class.getName()));
        }
    }

    @Test
    public void laterRunWithoutAStoredCityStartsOverAsAFirstRun() {
        // A returning-user flag with an empty city code is not enough: the splash goes back to the
        // guide as on a first run.
        SharedPreUtil.putBooleanValue(app, "isFirstRun", false);
        SharedPreUtil.putStringValue(app, "current_cityCode", "");
        open(LogoActivity.class, new Intent());
        waitForStart(LeadActivity.class);
    }

    @Test
    public void laterRunShowsTheAdWhosePageReturnsToMain() {
        StartTest.firstRun();
        // Clears the services left by the first run, so the loop below sees only the second
        // start's.
        shadowOf(app).clearStartedServices();
        int record = SharedPreUtil.getIntValue(app, "current_id", 0);
        LogoActivity second = open(LogoActivity.class, new Intent());
        // Waits for the second start's data to be stored, marked by a new current_id.
        waitFor(() -> SharedPreUtil.getIntValue(app, "current_id", 0) != record);
        // The start data's ad image is fetched as the app asks for it.
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            if (next.getComponent().getClassName().equals(GetStartImageService.class.getName())) {
                // Only the image service is run, so the ad image is in place for the next splash.
                Robolectric.buildService(GetStartImageService.class, next).create().startCommand(0, 1);
            }
        }
        drainTasks();
        // Leaves the second splash, so the third one below is the run that shows the ad.
        second.tv_count.performClick();
        waitForStart(MainActivity.class);

        LogoActivity logo = open(LogoActivity.class, new Intent());
        // One second of looper time for the ad to show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // tv_logo_copy is GONE while the ad shows.
        assertEquals(View.GONE, logo.tv_logo_copy.getVisibility());
        logo.start_ad.performClick();
        Intent toAd = waitForStart(AdActivity.class);
        AdActivity ad = open(AdActivity.class, toAd);
        // The ad page's WebView loads /app/Ad.ashx on the configured server.
        assertEquals(System.getProperty("zct.server") + "/app/Ad.ashx",
                shadowOf((WebView) ad.findViewById(R.id.wb_ad)).getLastLoadedUrl());
        back(ad);
        // Robolectric does not deliver activity results. receiveResult passes the ad page's result
        // code and intent to the splash's onActivityResult.
        shadowOf(logo).receiveResult(toAd, shadowOf(ad).getResultCode(), shadowOf(ad).getResultIntent());
        // Three seconds of looper time for the splash to move on after the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitForStart(MainActivity.class);
    }

    private static void back(Activity screen) {
        // Calls onKeyDown directly with a back key-down event, the handler that raises the exit
        // prompt here.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The exit prompt's message on screen: the prompt asks a question. */
    private static String prompt() {
        // Fails unless the latest dialog is showing and its message is not empty. The message is
        // returned so callers can compare it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        String message = ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.msg_dialog)).getText().toString();
        assertFalse(message.isEmpty());
        return message;
    }

    @Test
    public void backOnTheGuideAndMainAsksAndWarnsWhileTheReminderRuns() {
        open(LogoActivity.class, new Intent());
        LeadActivity guide = open(LeadActivity.class, waitForStart(LeadActivity.class));
        back(guide);
        prompt();
        // "No" closes the prompt and leaves the guide running.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();
        assertFalse(guide.isFinishing());
        guide.findViewById(R.id.btn_enter).performClick();
        // CityChoiceTest.choose picks xiamen from the list and returns the MainActivity it
        // reaches.
        MainActivity main = CityChoiceTest.choose(open(CityListActivity.class, waitForStart(CityListActivity.class)), "xiamen");
        back(main);
        String warning = app.getString(R.string.str_sure_exit_riding);
        // With no reminder running, the prompt must not be the riding warning.
        assertFalse(warning.equals(prompt()));
        ShadowDialog.getLatestDialog().findViewById(R.id.button_no).performClick();

        ActivityManager.RunningServiceInfo reminder = new ActivityManager.RunningServiceInfo();
        reminder.service = new ComponentName(app, GetOffBusService.class);
        // Gives the shadow ActivityManager a running-service list holding GetOffBusService, so the
        // app sees the get-off reminder as running.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(reminder));
        back(main);
        assertEquals(warning, prompt());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(main.isFinishing());
        // Confirming exit while the reminder runs finishes MainActivity and stops
        // GetOffBusService.
        assertEquals(GetOffBusService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void aCrashIsRecordedThenHandedOnToTheSystemsHandler() throws InterruptedException {
        // a phone's system handler, which ends the process, is there before the app starts
        List<Throwable> system = new ArrayList<>();
        // Installed before init, the lambda stands for the handler present before the app. The
        // assertion shows CrashHandler passes the exception on to it.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> system.add(e));
        CrashHandler.getInstance().init(app);
        Thread crashing = new Thread(() -> {
            throw new IllegalStateException("crash");
        });
        crashing.start();
        // join waits until the crashing thread, including its uncaught-exception handling, has
        // ended before the list is read.
        crashing.join();
        assertEquals("crash", system.get(0).getMessage());
    }

    @Test
    public void backOnTheSplashAsksAndExits() {
        LogoActivity logo = open(LogoActivity.class, new Intent());
        back(logo);
        prompt();
        // "Yes" on the splash's prompt finishes the splash.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        assertTrue(logo.isFinishing());
    }
}
