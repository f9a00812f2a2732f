/*
 * Static wifi helpers, each fetching the system wifi or connectivity service from the given
 * Context. They connect to an SSID by reusing a saved configuration or adding an open one, list
 * nearby networks, decide whether the device is on the network named PalmCity-WIFI, and test
 * reachability by running the ping command. The deprecated methods ending in 1 sit beside the
 * current ones: ConnectWifi1 returns a network id that isCurrentNetwork1 can check, while
 * ConnectWifi returns only a boolean.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import com.galbetra.ZhangChengTongBus.activity.Base.DebugUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WifiUtils {

    private static final String TAG = WifiUtils.class.getSimpleName();


    /**
     * 连接指定SSID的AP
     *
     * @param ssid SSID
     * @return netId
     */
    @Deprecated
    public static int ConnectWifi1(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiConfiguration config = buildOpenConfiguration(ssid);
        // Adds a new open configuration even when one for this SSID is already saved; the caller
        // gets -1 when enabling is refused.
        int netId = wifiManager.addNetwork(config);
        boolean result = wifiManager.enableNetwork(netId, true);
        if (result) {
            return netId;
        }
        return -1;
    }

    /**
     * 连接指定SSID的AP
     *
     * @param ssid SSID
     * @return result
     */
    public static boolean ConnectWifi(Context context, String ssid) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean result;
        List<WifiConfiguration> configuredNetworks = wifiManager.getConfiguredNetworks();
        if (configuredNetworks == null) {
            return false;
        }
        for (WifiConfiguration networkConfig : configuredNetworks) {
            // Saved SSIDs carry surrounding quotes, so they are stripped before being compared
            // with the plain ssid.
            if (networkConfig.SSID.replace("\"", "").equals(ssid)) {
                wifiManager.enableNetwork(networkConfig.networkId, true);
                // Returns true once a saved match is found, whether or not enableNetwork accepted
                // it.
                return true;
            }
        }//已存在的Config，尝试连接
        // Reached only when no saved configuration matches; the added network is open, with no
        // key.
        WifiConfiguration config = buildOpenConfiguration(ssid);
        int newNetId = wifiManager.addNetwork(config);
        result = wifiManager.enableNetwork(newNetId, true);
        return result;
    }

    private static WifiConfiguration buildOpenConfiguration(String p_ssid) {
        WifiConfiguration config = new WifiConfiguration();
        config.allowedAuthAlgorithms.clear();
        config.allowedGroupCiphers.clear();
        config.allowedKeyManagement.clear();
        config.allowedPairwiseCiphers.clear();
        config.allowedProtocols.clear();
        // The platform expects the SSID in double quotes, e.g. Bus becomes "Bus".
        config.SSID = "\"" + p_ssid + "\"";

        config.wepKeys[0] = "\"\"";
        config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);//开放性
        config.wepTxKeyIndex = 0;
        return config;
    }


    /**
     * 获取附近的无线网络
     *
     * @param context
     * @return
     */
    @Deprecated
    public static List<ScanResult> getNearWifi1(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifiManager.startScan();
        List<ScanResult> result = wifiManager.getScanResults();
        return result;
    }
    /**
     * 获取附近的无线网络
     *
     * @param context
     * @return
     */
    public static List<ScanResult> getNearWifi(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // The scan request returns at once, so the list reflects results the manager already
        // holds.
        wifiManager.startScan();
        List<ScanResult> result = wifiManager.getScanResults();
        List<ScanResult> palmCityResult=new ArrayList<>();

        for (ScanResult i : result) {
            // Keeps only exact name matches, so a nearby network named PalmCity-WIFI-2 is dropped.
            if (isPalmCityWIFI(i.SSID)) palmCityResult.add(i);
        }
        return palmCityResult;
    }

    /**
     * 检查当前网络是否连接
     *
     * @param context
     * @param netId
     * @return
     */
    @Deprecated
    public static boolean isCurrentNetwork1(Context context, int netId) {
        // A negative id, such as the -1 from ConnectWifi1, means no network was added, so it
        // cannot be the current one.
        if (netId < 0) {
            return false;
        }
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

        // An id match alone is not enough: the active network must also be connected wifi, as
        // isWifiAvaliable checks.
        return manager.isWifiEnabled() && manager.getConnectionInfo().getNetworkId() == netId && isWifiAvaliable(context);
    }
    /**
     * 检查当前网络是否是目标网络
     * @param context context
     * @return 是否连接
     */
    public static boolean isCurrentPalmCityWIFI(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // The null check comes first, so the later calls on networkInfo never see null; getSSID
        // gives the name in quotes, which isPalmCityWIFI strips.
        return networkInfo != null && manager.isWifiEnabled() && networkInfo.getType() == connManager.TYPE_WIFI && networkInfo.isAvailable() && networkInfo.isConnected() &&
                isPalmCityWIFI(manager.getConnectionInfo().getSSID());
    }

    /**
     * 判断网络是否可达
     *
     * @return
     */
    public static boolean isNetworkOnline1() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Pings an address, then a host name (the setting "zct.ping" replaces both). The warning
            // that gets logged shows which step failed. Exit code 0 means a reply arrived. waitFor
            // blocks the calling thread until ping exits.
            Process ping = runtime.exec("ping -c 1 " + System.getProperty("zct.ping", "114.114.114.114"));
            int netumber = ping.waitFor();
            if (netumber == 0) {
                ping = runtime.exec("ping -c 1 " + System.getProperty("zct.ping", "www.baidu.com"));
                netumber = ping.waitFor();
                if (netumber == 0) {
                    return true;
                }
                DebugUtil.logWarning(TAG, "isWifiAvaliable:DNS is unavaliable");
            } else {
                DebugUtil.logWarning(TAG, "isWifiAvaliable:wifi can not be connected");
            }
        } catch (IOException | InterruptedException e) {
            // A failure to launch ping or an interrupted wait falls through to false.
            e.printStackTrace();
        }
        return false;

    }

    public static boolean isNetworkOnline() {
        Runtime runtime = Runtime.getRuntime();
        try {
            // Sends a single ping to a host name, or to the address of the setting "zct.ping". This
            // blocks until ping exits.
            Process ping = runtime.exec("ping -c 1 " + System.getProperty("zct.ping", "www.baidu.com"));
            int netumber = ping.waitFor();
            if (netumber == 0) {
                return true;
            }
            DebugUtil.logWarning(TAG, "isWifiAvaliable:wifi can not be connected");

        } catch (IOException | InterruptedException e) {
            // As above, a launch failure or interruption returns false.
            e.printStackTrace();
        }
        return false;

    }

    /**
     * 判断ssid是否是以Palm City命名
     * @param SSID
     * @return 是否是Palm City
     */
    public static boolean isPalmCityWIFI(String SSID) {

        // Both "PalmCity-WIFI" with quotes and PalmCity-WIFI without match; palmcity-wifi does
        // not, since equals is case-sensitive.
        return SSID.replace("\"", "").equals("PalmCity-WIFI");
    }

    /**
     * 判断当前连接的wifi是否可达
     *
     * @return 是否可达
     */
    public static boolean isWifiAvaliable(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connManager.getActiveNetworkInfo();
        // All conditions must hold and any single failure logs a warning and returns false, e.g.
        // an active mobile-data network fails the type check.
        if (manager == null || connManager == null || networkInfo == null ||
                !manager.isWifiEnabled() ||
                networkInfo.getType() != connManager.TYPE_WIFI || !networkInfo.isAvailable() || !networkInfo.isConnected()) {

            DebugUtil.logWarning(TAG, "isWifiAvaliable:wifi is not avaliable");
            return false;
        }

        return true;
    }

    /**
     * 判断wifi是否打开
     *
     * @param context
     * @return
     */
    public static boolean isWifiEnable(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        boolean wifiEnabled = manager.isWifiEnabled();
        if (!wifiEnabled) {
            DebugUtil.logWarning(TAG, "isWifiEnable: wifi is not enable");
        }
        return wifiEnabled;
    }

    /**
     * 打开wifi
     *
     * @param context
     * @return
     */
    public static boolean openWifi(Context context) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        if (!manager.isWifiEnabled()) {
            // An already enabled radio returns true without a request; false means the enable
            // request was refused.
            if (!manager.setWifiEnabled(true)) {
                DebugUtil.logWarning(TAG, "isWifiEnable: wifi open fail");
                return false;
            }
        }
        return true;
    }
}
