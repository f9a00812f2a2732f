/*
 * Tests the news button, the city-service list, update checking and the About screen, each
 * starting from MineTabBase's launch. appVersion overwrites the installed package's versionName,
 * so the update check compares a chosen version with the one offered. The update tests follow the
 * red dots, the confirm dialog, the UpgradeService start intent and the installer intent that
 * comes out of it. WebView checks go through Robolectric's shadow, which records loaded URLs and
 * goBack and reload calls rather than rendering anything.
 */
package com.galbetra.ZhangChengTongBus;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.ContactUsActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.UserRuleActivity;
import com.galbetra.ZhangChengTongBus.activity.WebViewAty;
import com.galbetra.ZhangChengTongBus.fragment.FindFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;
import com.galbetra.ZhangChengTongBus.service.UpgradeService;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.androidapi.util.SharedPreUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class NewsUpdateAboutTest extends MineTabBase {

    private static final String NEWS = "http://portal.transit-news.example/index.php?m=Page&a=index&id=33#";

    private static void appVersion(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package's current PackageInfo is fetched, renamed and installed again through the
        // shadow package manager, so later getPackageInfo calls see the new versionName.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        info.versionName = name;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    /** A click on a ButterKnife view; its debounce lets the next one through once the main looper ran. */
    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        waitFor(() -> true);
    }

    private static ShadowWebView web(WebView view) {
        return shadowOf(view);
    }

    @Test
    public void newsButtonOpensPortalWithBackCloseAndReload() {
        MainActivity main = startApp().get();
        main.findViewById(R.id.rb_news).performClick();
        // The news button opens a separate screen instead of switching tabs, so the checked tab
        // stays Nearby.
        assertEquals(R.id.rb_nearby, ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
        NewWebAty news = open(NewWebAty.class, waitForStart(NewWebAty.class));
        assertEquals(NEWS, web(news.mWebView).getLastLoadedUrl());
        assertFalse(shown(news, R.id.ll_error));
        tap(news, R.id.tv_back);
        // With no history, back calls goBack zero times. Once the shadow reports that it can go
        // back, the same tap calls it exactly once.
        assertEquals(0, web(news.mWebView).getGoBackInvocations());
        web(news.mWebView).setCanGoBack(true);
        tap(news, R.id.tv_back);
        assertEquals(1, web(news.mWebView).getGoBackInvocations());
        // A connect error passed to the page's WebViewClient shows the error layout; the reload
        // tap then reloads once and hides it again.
        web(news.mWebView).getWebViewClient().onReceivedError(news.mWebView, WebViewClient.ERROR_CONNECT, "", NEWS);
        assertTrue(shown(news, R.id.ll_error));
        tap(news, R.id.llReload);
        assertEquals(1, web(news.mWebView).getReloadInvocations());
        assertFalse(shown(news, R.id.ll_error));
        tap(news, R.id.tv_close);
        assertTrue(news.isFinishing());
    }

    @Test
    public void cityServicesOpenPageDialerOrFindTab() {
        MainActivity main = startApp().get();
        FindFragment find = null;
        // The loop keeps the last FindFragment the manager holds.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FindFragment) {
                find = (FindFragment) f;
            }
        }
        ListView list = find.getView().findViewById(R.id.nlv_find);
        // Three service rows: row 0 opens a web page, row 1 asks before dialing, and row 2
        // switches to the find tab.
        assertEquals(3, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        WebViewAty page = open(WebViewAty.class, waitForStart(WebViewAty.class));
        assertEquals("http://portal.cityservice.example/card.html", web((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        list.performItemClick(null, 1, 1);
        // The dial only happens after the dialog's yes button. ACTION_DIAL opens the dialer with
        // the number filled in rather than placing the call.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals(Uri.parse("tel:0592-0000000"), dial.getData());

        list.performItemClick(null, 2, 2);
        // The third row moves the pager to page 2, whose fragment loads its activity page with the
        // error view gone.
        assertEquals(2, ((android.support.v4.view.ViewPager) main.findViewById(R.id.vp_tab)).getCurrentItem());
        assertEquals("http://portal.findpage.example/index.php?m=Page&a=index&id=33#",
                web((WebView) NewFindFg.instance.getView().findViewById(R.id.wv_hot_activity)).getLastLoadedUrl());
        assertEquals(View.GONE, NewFindFg.instance.mError.getVisibility());
    }

    @Test
    public void newerVersionShowsDotsAndDownloadsThePackage() throws Exception {
        // External storage reports mounted so the upgrade service has somewhere to write the
        // package.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = mine(startApp());
        // The installed version is 2.0.0, the value the About test reads, and the offered version
        // is 2.1.0, so the Mine tab shows the update dot.
        waitFor(() -> shown(main, R.id.iv_red_update));
        AboutUsActivity about = click(main, R.id.tv_mine_about_us, AboutUsActivity.class);
        waitFor(() -> shown(about, R.id.iv_red_icon));
        // While an update is pending, the "newest version" label stays hidden.
        assertFalse(shown(about, R.id.tv_newest_version));

        about.findViewById(R.id.ly_version_update).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_yes).performClick();
        Intent start;
        // Started services are taken off the queue one by one until UpgradeService's intent is
        // reached; its download URL must end with the 2.1.0 package.
        do {
            start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!start.getComponent().getClassName().equals(UpgradeService.class.getName()));
        assertTrue(start.getStringExtra("intent_updata").endsWith("/app/ZhangChengTong-2.1.0.apk"));
        // while the download service runs, another tap checks nothing
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(about, UpgradeService.class);
        shadowOf((ActivityManager) about.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(about, R.id.ly_version_update);
        drainTasks();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // The service is run by hand with the app's start intent, using flags 0 and start id 1.
        UpgradeService service = Robolectric.buildService(UpgradeService.class, start).create().startCommand(0, 1).get();
        Intent install = waitForInstaller();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The downloaded file must exceed 100 * 1024 = 102400 bytes, and the "download" preference
        // must read -1 once the download has finished.
        assertTrue(new File(install.getData().getPath()).length() > 100 * 1024);
        assertEquals(-1, SharedPreUtil.getIntValue(service, "download", 0));
    }

    private static Intent waitForInstaller() {
        // The array carries the result out of the lambda. Each poll takes one started activity off
        // the queue, skipping any that is not ACTION_VIEW.
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && Intent.ACTION_VIEW.equals(next.getAction())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void sameVersionShowsNoDotAndManualCheckFindsNone() throws Exception {
        // With the installed version equal to the offered 2.1.0, neither red dot appears.
        appVersion("2.1.0");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MainActivity main = mine(startApp());
        drainTasks();
        assertFalse(shown(main, R.id.iv_red_update));
        AboutUsActivity about = click(main, R.id.tv_mine_about_us, AboutUsActivity.class);
        drainTasks();
        assertFalse(shown(about, R.id.iv_red_icon));
        // A manual check with nothing newer shows "已是最新版本" and opens no dialog; the latest dialog
        // must be the same object as before the tap.
        Dialog before = ShadowDialog.getLatestDialog();
        tap(about, R.id.ly_version_update);
        drainTasks();
        waitFor(() -> true);
        assertTrue(shown(about, R.id.tv_newest_version));
        assertEquals("已是最新版本", ((TextView) about.findViewById(R.id.tv_newest_version)).getText().toString());
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void versionsCompareNumberByNumber() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // 2.0.9 against 2.1.0 is an update because the second parts compare 0 < 1. 2.10.0 against
        // 2.9.9 is not, because 10 > 9 as numbers even though "10" sorts before "9" as text. 2.1
        // against 2.1.0 is not an update either.
        appVersion("2.0.9");
        assertTrue(SystemUtils.isUpdateVersion(app, "2.1.0"));
        appVersion("2.10.0");
        assertFalse(SystemUtils.isUpdateVersion(app, "2.9.9"));
        appVersion("2.1");
        assertFalse(SystemUtils.isUpdateVersion(app, "2.1.0"));
    }

    @Test
    public void aboutShowsVersionContactAndAgreement() throws Exception {
        MainActivity main = mine(startApp());
        // A positive height shows the row was laid out on the Mine tab.
        assertTrue(main.findViewById(R.id.ly_system_set).getHeight() > 0);
        AboutUsActivity about = click(main, R.id.tv_mine_about_us, AboutUsActivity.class);
        // The version row is the current_version string followed directly by "2.0.0".
        assertEquals(about.getString(R.string.current_version) + "2.0.0", ((TextView) about.findViewById(R.id.tv_version_num)).getText().toString());
        for (int row : new int[]{R.id.ly_contact_us, R.id.ly_rule, R.id.ly_tell_frends, R.id.ly_version_update}) {
            assertTrue(about.findViewById(row).getHeight() > 0);
        }
        // click waits for each screen's start intent, so reaching here proves the contact row
        // opens ContactUsActivity.
        click(about, R.id.ly_contact_us, ContactUsActivity.class);
        UserRuleActivity rule = click(about, R.id.ly_rule, UserRuleActivity.class);
        // The agreement page is loaded from the bundled asset law.html.
        assertEquals("file:///android_asset/law.html", web((WebView) rule.findViewById(R.id.wb_user_rule)).getLastLoadedUrl());
    }
}
