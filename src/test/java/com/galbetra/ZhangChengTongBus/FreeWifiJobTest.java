/*
 * Tests for the free Wi-Fi job and the main screen's Wi-Fi badge. AccountJobsTest.startMain opens
 * the main screen for a city, an optional user and a set of scan results. Robolectric's
 * WifiManager and ConnectivityManager shadows act as the system: they hold the added network, the
 * joined network and the active connection. The zct.ping system property decides whether the app's
 * online check can reach anything. The last test calls ApiUtils.combineList directly to merge
 * scanned access points with the city's routers.
 */
package com.galbetra.ZhangChengTongBus;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.NewWebAty;
import com.galbetra.ZhangChengTongBus.activity.felix.FreeWifiGuideAty;
import com.galbetra.ZhangChengTongBus.activity.felix.WifiAty;
import com.galbetra.ZhangChengTongBus.model.NewWifiBO;
import com.galbetra.ZhangChengTongBus.untils.ApiUtils;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Job 24: connect to the city's free Wi-Fi, and the main screen's Wi-Fi badge. */
public class FreeWifiJobTest extends AppTest {

    /**
     * Two scan results: an open network with only "[ESS]" capabilities and a WPA2-protected one;
     * the list is a new ArrayList, so callers may change it.
     */
    static List<ScanResult> scan() {
        return new ArrayList<>(Arrays.asList(
                ShadowScanResult.newInstance("PalmCity-WIFI", "a0:b1:c2:00:01:04", "[ESS]", -50, 2412),
                ShadowScanResult.newInstance("HomeNet", "11:22:33:44:55:66", "[WPA2-PSK-CCMP][ESS]", -40, 2437)));
    }

    /**
     * Index 2 of the compound drawables is the right-hand one. The result is 0 when there is none,
     * otherwise the resource id it was created from.
     */
    static int badgeIcon(MainActivity main) {
        Drawable right = main.mTvWifi.getCompoundDrawables()[2];
        return right == null ? 0 : shadowOf(right).getCreatedFromResId();
    }

    /**
     * Runs pending main-looper tasks after each test so none carry over into the next.
     */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void signedInConnectsToCityWifiAndOpensPortal() {
        // the portal still blocks the internet: the ping has no address to reach, and fails at once
        System.setProperty("zct.ping", "");
        MainActivity main = AccountJobsTest.startMain("xiamen", "u1001", scan());
        // The badge shows the no-signal icon because the online check cannot reach anything.
        waitFor(() -> main.hasWifi && badgeIcon(main) == R.drawable.ic_signal_lv_no);

        main.findViewById(R.id.ly_free_wifi).performClick();
        WifiAty wifiAty = open(WifiAty.class, waitForStart(WifiAty.class));
        ListView list = wifiAty.findViewById(R.id.lv_wifi);
        // Only the open city network is listed; the protected home network is left out.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("PalmCity-WIFI", ((NewWifiBO) list.getAdapter().getItem(0)).getApName());
        // Rows are populated first so that performItemClick has a view for position 0.
        shadowOf(list).populateItems();
        shadowOf(list).performItemClick(0);

        Context app = RuntimeEnvironment.getApplication();
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration added = wifi.getConfiguredNetworks().get(0);
        // WifiConfiguration stores the SSID in double quotes.
        assertEquals("\"PalmCity-WIFI\"", added.SSID);
        // NONE key management marks an open network with no password.
        assertTrue(added.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

        // the system joins the network and says so
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("PalmCity-WIFI");
        shadowOf(wifi).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        // This broadcast triggers the app's receiver: it opens the portal web screen and closes
        // the Wi-Fi list.
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION));

        assertNotNull(waitForStart(NewWebAty.class));
        assertTrue(wifiAty.isFinishing());
    }

    @Test
    public void cityWithoutWifiAndSignedOut() {
        // Quanzhou is started with no signed-in user, and the free Wi-Fi entry leads to the guide
        // screen instead of the list.
        MainActivity main = AccountJobsTest.startMain("quanzhou", null, scan());
        main.findViewById(R.id.ly_free_wifi).performClick();
        assertNotNull(waitForStart(FreeWifiGuideAty.class));
        waitFor(() -> badgeIcon(main) == R.drawable.ic_signal_lv_no); // the list has come
        assertFalse(main.hasWifi);
        // The badge must not be visible, whether hidden or fully transparent.
        assertFalse(main.mTvWifi.isShown() && main.mTvWifi.getAlpha() > 0);
    }

    @Test
    public void onlineCheckOnTheCityWifiReachesThisMachine() {
        // on the city's Wi-Fi, zct.ping at this machine: the ping reaches this machine, the badge says online
        Context app = RuntimeEnvironment.getApplication();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("PalmCity-WIFI");
        // The connection is set before the main screen starts, so the app sees the city network
        // from its first check.
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = AccountJobsTest.startMain("xiamen", null, scan());
        waitFor(() -> badgeIcon(main) == R.drawable.ic_signal_lv);
    }

    @Test
    public void mergeKeepsRoutersTheScanSees() {
        // Scanned ids come in several forms: lowercase with colons, quoted, and uppercase; router
        // ids are uppercase without colons.
        List<NewWifiBO> seen = Arrays.asList(wifi("a0:b1:c2:00:01:04"), wifi("\"11:22:33:44:55:66\""), wifi("A0:B1:C2:00:01:01"));
        List<NewWifiBO> routers = Arrays.asList(wifi("A0B1C2000101"), wifi("A0B1C2000104"), wifi("A0B1C2000107"));
        List<NewWifiBO> merged = ApiUtils.combineList(seen, routers);
        // Only routers matching a scanned id survive, and they come out in scan order.
        // A0B1C2000104 matches the first scan entry and A0B1C2000101 the third; A0B1C2000107 was
        // not seen and is dropped.
        assertEquals(2, merged.size());
        assertSame(routers.get(1), merged.get(0));
        assertSame(routers.get(0), merged.get(1));
    }

    static NewWifiBO wifi(String gwId) {
        NewWifiBO bo = new NewWifiBO();
        bo.setGwId(gwId);
        return bo;
    }
}
