package com.galbetra.ZhangChengTongBus.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.untils.overlayutil.NewSystemUtil;

/**
 * Device, screen and network helpers. Most methods are NewSystemUtil's; the rest are here.
 */
public class SystemUtils extends NewSystemUtil {

    /**
     * Renders the view, measured at its wanted size, into a new bitmap (used for map markers).
     */
    public static Bitmap convertViewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * dp to px, rounded.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The device id from the telephony service.
     */
    public static String getImei(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm.getDeviceId();
    }

    /**
     * The Wi-Fi MAC address.
     */
    public static String getMacAddress(Context context) {
        WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifi.getConnectionInfo().getMacAddress();
    }

    /**
     * The version name shown to the user.
     */
    public static String getVersionNum(Context context) {
        return getAppVersionName(context);
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Colours the status bar of an activity's window with the app colour (Android 5 and later).
     */
    public static void initSystemStatueBar(Context context) {
        if (context instanceof Activity && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ((Activity) context).getWindow().setStatusBarColor(context.getResources().getColor(R.color.app_theme));
        }
    }

    /**
     * True when version (dotted numbers such as "2.1.0") is newer than this app's version name.
     */
    public static boolean isUpdateVersion(Context context, String version) {
        String current = getAppVersionName(context);
        if (version == null) {
            return false;
        }
        if (current == null) {
            return true;
        }
        String[] newer = version.trim().split("\\.");
        String[] older = current.trim().split("\\.");
        for (int i = 0; i < Math.max(newer.length, older.length); i++) {
            int n = i < newer.length ? parseNumber(newer[i]) : 0;
            int o = i < older.length ? parseNumber(older[i]) : 0;
            if (n != o) {
                return n > o;
            }
        }
        return false;
    }

    private static int parseNumber(String part) {
        String digits = part.replaceAll("[^0-9]", "");
        return digits.length() == 0 ? 0 : Integer.parseInt(digits);
    }
}
