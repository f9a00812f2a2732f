/*
 * Shared helpers for the bus screens: haversine distance in meters, name extraction from line and
 * station lists, lookup of lines and stations by id in lists or an Extend bundle, vertical text,
 * colored spans, a loading guard and an AsyncTask running check. Umeng event reporting and a brief
 * screen wake also live here. The methods are static and read no state but the earth radius field.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.content.Context;
import android.os.AsyncTask;
import android.os.PowerManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.ExtendType;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.ToastUtil;
import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.Extend;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class Util implements IValueNames {

    /**
     * Earth radius in kilometers; getDistance multiplies the central angle by it, so changing it
     * scales every distance.
     */
    public static double EARTH_RADIUS = 6378.137;
    public static final boolean isDebug = true;

    /**
     * Haversine formula: a and b are the latitude and longitude differences in radians, s is the
     * central angle, then kilometers, then whole meters. For example 1.23456789 km becomes
     * 12345678.9, rounds to 12345679 and divides by 10000 as longs to 1234 meters.
     */
    public static int getDistance(double lat1, double lng1, double lat2, double lng2) {
        double radLat1 = toRadians(lat1);
        double radLat2 = toRadians(lat2);
        double a = radLat1 - radLat2;
        double b = toRadians(lng1) - toRadians(lng2);
        double s = 2 * Math.asin(Math.sqrt(Math.pow(Math.sin(a / 2), 2) +
                Math.cos(radLat1) * Math.cos(radLat2) * Math.pow(Math.sin(b / 2), 2)));
        s = s * EARTH_RADIUS;
        s = Math.round(s * 10000 * 1000) / 10000;
        return (int) s;
    }


    /**
     * Takes latitude and longitude from each Baidu LatLng in that order; neither point may be
     * null.
     */
    public static int getDistance(LatLng myloc, LatLng alarmloc) {

        return Util.getDistance(myloc.latitude, myloc.longitude, alarmloc.latitude, alarmloc.longitude);
    }

    /**
     * 解析线路名称
     *
     * @param lines
     * @return
     */
    public static String[] Line2Array(List<Line> lines) {
        String[] lineName = null;
        try {

            // A null list throws here and falls to the catch, which returns an empty array, so
            // callers get an array in every case.
            lineName = new String[lines.size()];
            for (int i = 0; i < lineName.length; i++) {
                lineName[i] = lines.get(i).name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            lineName = new String[0];
        }
        return lineName;
    }

    /**
     * 解析站点名称
     *
     * @param stations
     * @return
     */
    public static String[] Station2Array(List<Station> stations) {
        String[] stationName = null;
        try {
            // Same pattern as Line2Array: one name per station in list order, and an empty array
            // if the list is null or reading it fails.
            stationName = new String[stations.size()];
            for (int i = 0; i < stationName.length; i++) {
                stationName[i] = stations.get(i).name;
            }
        } catch (Exception e) {
            e.printStackTrace();
            stationName = new String[0];
        }
        return stationName;
    }

    /**
     * 把字符串转换成竖排样式
     *
     * @param chars
     * @return
     */
    public static String BuildHText(String chars) {
        StringBuffer sbuff = new StringBuffer();
        // The ends are trimmed and spaces removed before splitting into characters; a result of
        // one character or none yields an empty string.
        char[] tempChar = chars.trim().replace(" ", "").toCharArray();
        if (tempChar.length > 1) {
            for (int i = 0; i < tempChar.length; i++) {
                char c = tempChar[i];
                if ("".equals(c))
                    break;
                // Round brackets, ASCII or full-width, become vertical presentation forms so they
                // read correctly in a column; every character is then followed by a newline, so
                // "A(B)" becomes "A\n︵\nB\n︶\n".
                if ('（' == c)
                    c = '︵';
                else if ('(' == c)
                    c = '︵';
                else if (')' == c)
                    c = '︶';
                else if ('）' == c)
                    c = '︶';
                sbuff.append(c);
                if (i < tempChar.length) {
                    sbuff.append("\n");
                }
            }
        }
        return sbuff.toString();
    }


    /**
     * 将角度转换为弧度
     *
     * @param degree
     * @return
     */
    private static double toRadians(double degree) {
        return (Math.PI
                * degree
        ) / 180d;
    }

    /**
     * 设置文本字体颜色
     *
     * @param text
     * @param color
     * @param start
     * @param end
     * @return
     */
    public static SpannableStringBuilder changeTextColor(String text, int color, int start, int end) {
        // start and end index into text and must lie within it; SPAN_EXCLUSIVE_EXCLUSIVE keeps
        // text later inserted at either edge uncolored.
        SpannableStringBuilder style = new SpannableStringBuilder(text);
        style.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return style;
    }

    /**
     * 显示公共的不能进行查询的提示
     *
     * @param context
     * @param isLoading
     * @return
     */
    public static boolean showIfLoading(Context context, boolean isLoading) {
        // Returns true when a query may go ahead; while loading it shows the loading toast and
        // returns false.
        if (isLoading) {
            ToastUtil.showToast(context, R.string.toast_loading);
            return false;
        } else {
            return true;
        }
    }

    /**
     * 判断列表是否非空
     *
     * @param b
     * @return
     */
    public static boolean isList(List<? extends BaseModel> b) {
        return b != null && b.size() > 0;
    }

    /**
     * Sends one Umeng event named key1 with the single attribute key2=value2; a null context sends
     * nothing.
     */
    public static void umengEvent(Context context, String key1, String key2, String value2) {
        if (null != context) {
            final HashMap<String, String> map = new HashMap<>();
            map.put(key2, value2);
            MobclickAgent.onEvent(context, key1, map);
        }
    }

    public static void wakeUpPhone(Context mainAct) {
        PowerManager pm = (PowerManager) mainAct.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on when acquired, and ON_AFTER_RELEASE keeps it
        // on briefly after the immediate release, so the phone wakes without the lock being held.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ON_AFTER_RELEASE, "WakeLock");
        wl.acquire();
        wl.release();

    }

    /**
     * 验证task是否正在运行，正在运行时返回false，其它状态返回true
     *
     * @param task
     * @param check 为true时跳过此项检查，直接返回true
     * @return
     */
    public static boolean checkAsyncTask(AsyncTask task, boolean check) {
        if (check) {//不需要此项检查，直接返回true
            return true;
        }
        if (task == null) {//AsyncTask未被实例化，直接返回true
            return true;
        }
        // Only RUNNING returns false; PENDING and FINISHED tasks both count as free.
        if (AsyncTask.Status.RUNNING.equals(task.getStatus())) {//任务正在运行，直接返回false
            return false;
        }
        return true;
    }

    /**
     * 返回指定站点ID对应station在站点列表中的位置
     *
     * @param didStationID  站点ID
     * @param swipeStations 站点列表
     * @return
     */
    public static int getStationPosition(int didStationID, List<Station> swipeStations) {
        // Returns the index of the first station with the given id, or -1 for a null or empty list
        // or no match.
        if (swipeStations == null || swipeStations.size() == 0)
            return -1;

        for (int p = 0; p < swipeStations.size(); p++) {
            if (swipeStations.get(p).id == didStationID) {
                return p;
            }
        }
        return -1;
    }

    /**
     * 返回指定站点ID对应的站点
     *
     * @param stations
     * @param didStationId
     * @return
     */
    public static Station getStation(int didStationId, List<Station> stations) {
        // Like getStationPosition, but returns the first matching station itself, or null.
        if (stations == null || stations.size() == 0) {
            return null;
        }
        for (Station station : stations) {
            if (station.id == didStationId) {
                return station;
            }
        }
        return null;
    }

    /**
     * 取出最后一个小数点之前的值
     *
     * @param val
     * @return
     */
    public static String getNoDecimalPoint(Double val) {
        // Cuts the text at the last dot, so 12.5 gives "12" and 3.0 gives "3"; no rounding is
        // done.
        String temp = String.valueOf(val);
        return temp.substring(0, temp.lastIndexOf("."));
    }

    /**
     * 按类型和ID从extend中取出线路或站点
     *
     * @param type
     * @param extend
     * @param id
     * @return
     */
    public static BaseModel getModel(ExtendType type, Extend extend, long id) {
        // A null extend returns null; otherwise LINE searches extend.line and any other type
        // searches extend.station, returning the first item whose id matches.
        if (extend == null) {
            return null;
        }
        if (type == ExtendType.LINE) {
            for (Line l : extend.line) {
                if (l.id == id) {
                    return l;
                }
            }
        } else {
            for (Station s : extend.station) {
                if (s.id == id) {
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * 按类型和ID取出线路或站点的名称
     *
     * @param type
     * @param extend
     * @param id
     * @return
     */
    public static String getName(ExtendType type, Extend extend, long id) {
        // Each branch casts what getModel returns for the same type, so the cast matches the list
        // searched; an unknown id or null extend yields an empty string rather than null.
        if (type == ExtendType.LINE) {
            Line line = (Line) getModel(type, extend, id);
            if (line != null) {
                return line.name;
            }
        } else {
            Station station = (Station) getModel(type, extend, id);
            if (station != null) {
                return station.name;
            }
        }
        return "";
    }

}
