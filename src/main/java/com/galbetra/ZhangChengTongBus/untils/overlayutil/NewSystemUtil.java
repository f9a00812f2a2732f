/*
 * Static helpers that read device and app state through Android system services: storage mount
 * state, connectivity, installed packages and version info, telephony data, screen metrics and
 * running services, plus vibration and activity launching. The class keeps no state; the
 * NETWORK_TYPE_* constants at its end are the codes checkNetType returns. Several helpers build on
 * each other: InputCheck goes through hasNetWorkToast, which relies on getNetworkStatus, and
 * checkNetType relies on isMobileActive. getHeight, getWidth and getScale each read a fresh
 * DisplayMetrics from getDisplayMetrics2, and getSDCardPath consults ExistSDCard first.
 */
package com.galbetra.ZhangChengTongBus.untils.overlayutil;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.galbetra.ZhangChengTongBus.untils.NewToastUtil;
import com.galbetra.androidapi.util.StringUtil;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class NewSystemUtil {

    /**
     * 判断是否有SD卡
     *
     * @return
     */
    public static boolean ExistSDCard() {
        // Only the exact MEDIA_MOUNTED state counts, so any other state, such as a read-only
        // mount, yields false.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 检查输入是否正常
     *
     * @param context
     * @param str
     * @return
     */
    public static boolean InputCheck(Context context, String str) {
        // The network check runs first with its toast enabled, so with no connection the user sees
        // only the network message and the input is never examined.
        if (!hasNetWorkToast(context, true)) return false;

        // Input that StringUtil.isNotNullString rejects shows the query-content toast and fails
        // the check.
        if (!StringUtil.isNotNullString(str)) {
            NewToastUtil.showToast(context, "输入正确的查询内容");
            return false;
        }
        return true;
    }

    /**
     * 震动手机
     *
     * @param ms
     */
    public static void Vibrate(Activity activity, long ms) {
        Vibrator vibrator = (Vibrator) activity
                .getSystemService(Context.VIBRATOR_SERVICE);
        // The duration is in milliseconds, as Vibrator.vibrate(long) takes it.
        vibrator.vibrate(ms);
    }

    private static DisplayMetrics getDisplayMetrics2(Activity activity) {
        // A new DisplayMetrics is filled from the default display on each call, so getHeight,
        // getWidth and getScale reflect the display at the moment of calling and nothing is
        // cached.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        return dm;

    }

    /**
     * 检测当前的 联网方式
     *
     * @param context
     * @return NETWORK_TYPE_NET, NETWORK_TYPE_WAP,
     * NETWORK_TYPE_WIFI
     */
    public static int checkNetType(Context context) {
        // A mobile connection is split by the system default proxy host: with no proxy host the
        // result is NETWORK_TYPE_NET (0), with one it is NETWORK_TYPE_WAP (1). Every other case,
        // including no active network at all, falls to NETWORK_TYPE_WIFI (2), because
        // isMobileActive returns false when there is no active network.
        if (isMobileActive(context)) {
            return Proxy.getDefaultHost() == null ? NETWORK_TYPE_NET
                    : NETWORK_TYPE_WAP;
        } else {
            return NETWORK_TYPE_WIFI;
        }

    }

    /**
     * 获取本应用程序的版本号
     *
     * @param context
     * @return
     */
    public static int getAppVersionCode(Context context) {
        // Stays 0 when the package lookup throws, so callers get 0 rather than an exception.
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0).versionCode;
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 返回应用的版本名
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        String versionName = null;
        android.content.pm.PackageManager manager = context.getPackageManager();
        // Stays null if the app's own package cannot be found, and the method then returns null
        // instead of a version name.
        android.content.pm.PackageInfo info = null;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (info != null) {
            versionName = info.versionName;
        }
        return versionName;
    }

    /**
     * 获取设备品牌，此方法会将字符串中的空格替换成下划线“_”
     *
     * @return String
     */
    public static String getBrand() {
        // Spaces become underscores, e.g. a brand of "ab cd" is returned as "ab_cd"; other
        // characters are left unchanged.
        return android.os.Build.BRAND.replace(' ', '_');
    }

    /**
     * 从xml中获取color值
     *
     * @param context
     * @param id
     * @return
     */

    public static ColorStateList getColorFromXml(Context context, int id) {
        return context.getResources().getColorStateList(id);
    }

    /**
     * 获取屏幕高度（像素）
     *
     * @return
     */
    public static int getHeight(Activity activity) {
        return getDisplayMetrics2(activity).heightPixels;
    }

    /**
     * 获取手机ID
     *
     * @param context
     * @return
     */
    public static String getMac(Context context) {
        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // TelephonyManager.getDeviceId requires the READ_PHONE_STATE permission; its result is
        // returned without change.
        return tm.getDeviceId();
    }

    /**
     * 获取机型，此方法会将字符串中的空格替换成下划线“_”
     *
     * @return String
     */
    public static String getModel() {
        // Uses the same underscore rule as getBrand, e.g. "ab cd" becomes "ab_cd".
        return android.os.Build.MODEL.replace(' ', '_');

    }

    /**
     * 判断网络是否连接
     */
    public static boolean getNetworkStatus(Context context) {
        ConnectivityManager cManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network getActiveNetworkInfo returns null and the result is false;
        // otherwise the availability flag of that network decides.
        return cManager.getActiveNetworkInfo() != null ? cManager
                .getActiveNetworkInfo().isAvailable() : false;// 没有网络为false
    }

    /**
     * 查看手机安装软件是否存在指定包名的应用
     *
     * @param context
     * @param pkgName
     * @return 找到的PackageInfo，不存在则返回null
     */
    public static PackageInfo getPackageInfo(Context context, String pkgName) {
        PackageInfo info = null;
        PackageManager pmManager = context.getPackageManager();
        // Scans the installed packages in list order and keeps the first whose package name equals
        // pkgName; with no match, or a null pkgName, the result is null.
        List<PackageInfo> pList = pmManager.getInstalledPackages(8);
        for (Iterator<PackageInfo> itr = pList.iterator(); itr.hasNext(); ) {
            PackageInfo pInfo = itr.next();
            String pkg = pInfo.packageName;
            // Entries with a null package name are skipped rather than compared.
            if (pkg != null && pkg.equals(pkgName)) {
                info = pInfo;
                break;
            }
        }
        return info;
    }

    /**
     * 获取sd卡绝对路径，若设备没有sd卡，则返回null
     *
     * @return
     */
    public static String getSDCardPath() {
        File sdDir = null;
        // Null is returned only when ExistSDCard reports the storage as not mounted; otherwise the
        // root directory path is returned as a string.
        if (ExistSDCard()) {// 判断sd卡是否存在
            sdDir = Environment.getExternalStorageDirectory();// 获取跟目录
            return sdDir.toString();
        }
        return null;
    }

    /**
     * 获取当前设备的像素密度
     *
     * @return
     */
    public static float getScale(Activity activity) {
        return getDisplayMetrics2(activity).density;
    }

    /**
     * 获取手机sim卡信息
     *
     * @param context
     */
    public static String getSimCardInfo(Context context) {
        TelephonyManager telephonyManager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephonyManager.getSimOperator();  //获取 operator
        StringBuffer sb = new StringBuffer();
        try {
            // The first three characters are compared with "460" and the remainder with the listed
            // codes; e.g. "46001" gives "中国联通", "46011" gives "中国原始代码：46011", "460" alone gives
            // "中国原始代码：460", and "12345" gives "原始代码：12345".
            if (operator.substring(0, 3).equals("460")) {  //中国
                sb.append("中国");
                if (operator.substring(3, operator.length()).equals("00") ||
                        operator.substring(3, operator.length()).equals("02"))
                    sb.append("移动");
                else if (operator.substring(3, operator.length()).equals("01"))
                    sb.append("联通");
                else if (operator.substring(3, operator.length()).equals("03"))
                    sb.append("电信");
                else sb.append("原始代码：" + operator);
            } else sb.append("原始代码：" + operator);
        } catch (Exception e) {
            // A null operator, or one shorter than three characters, throws from substring before
            // anything is appended, so the result is just "Unknow".
            sb.append("Unknow");
        }
        return sb.toString();
    }

    /**
     * 返回系统版本号
     */
    public static String getSystemVersionInfo() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取屏幕宽度（像素）
     *
     * @return
     */
    public static int getWidth(Activity activity) {
        return getDisplayMetrics2(activity).widthPixels;
    }

    /**
     * 网络查询
     *
     * @param context
     * @param is
     */
    public static boolean hasNetWorkToast(Context context, boolean is) {
        // Returns true as soon as a usable network is found; the toast flag only matters on the
        // failure path, where false is returned whether or not the message is shown.
        if (NewSystemUtil.getNetworkStatus(context)) return true;
        if (is)  NewToastUtil.showToast(context, "网络异常");
        return false;
    }

    /**
     * 判断是否为移动网络联网
     *
     * @param context
     * @return
     */
    public static boolean isMobileActive(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Only an active network whose type is TYPE_MOBILE counts; no active network, Wi-Fi or any
        // other type gives false.
        if (networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
            return true;
        }
        return false;
    }

    /**
     * 判断某个Service是否运行
     *
     * @param context
     * @param serviceName
     * @return
     */
    public static boolean isServiceRunning(Context context, String serviceName) {
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 30 running services are requested, and only those entries are checked against
        // serviceName.
        List<ActivityManager.RunningServiceInfo> serviceInfos = activityManager
                .getRunningServices(30);
        if (serviceInfos.size() <= 0)
            return false;
        for (int i = 0; i < serviceInfos.size(); i++) {
            // The comparison is an exact match on the full class name, so serviceName must be the
            // fully qualified class name, not a simple name.
            if (serviceInfos.get(i).service.getClassName().equals(serviceName))
                return true;
        }
        return false;
    }

    /**
     * Activity之间传值
     *
     * @param context
     * @param name
     * @param b
     * @param cl
     */
    public static void startActivity(Context context, String name, int b,
                                     Class<?> cl) {
        Intent intent = new Intent(context, cl);
        // The target activity reads the int under the key name; the extra is put on the intent
        // before it is started so that it travels with it.
        intent.putExtra(name, b);
        context.startActivity(intent);
    }

    /**
     * Return codes of checkNetType: 0 for a mobile connection without a default proxy host, 1 for
     * one with a proxy host, 2 for everything else.
     */
    public static final int NETWORK_TYPE_NET = 0;

    public static final int NETWORK_TYPE_WAP = 1;

    public static final int NETWORK_TYPE_WIFI = 2;
}
