/*
 * Tag-based logging wrappers that write to Android Log only when the inherited isDebug flag is
 * set, plus a helper that joins a map into key=value pairs.
 */
package com.galbetra.ZhangChengTongBus.activity.Base;

import android.util.Log;

import java.util.Iterator;
import java.util.Map;

/**
 * 用以管理debug模式
 */
public class DebugUtil extends com.galbetra.androidapi.util.DebugUtil {

    public static void logDebug(String tag, String msg) {
        if (isDebug)  Log.d(tag, msg);
    }

    public static void logVerbose(String tag, String msg) {
        if (isDebug)  Log.v(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        if (isDebug)   Log.i(tag, msg);
    }

    public static void logWarning(String tag, String msg) {
        if (isDebug)  Log.w(tag, msg);
    }

    public static void logError(String tag, String msg) {
        if (isDebug)  Log.e(tag, msg);
    }

    /**
     * Returns "" for null. Keys must be non-null because toString is called on each one, and null
     * values become empty. Pairs are joined by & in iteration order: {a=1, b=null}, iterated a
     * then b, gives a=1&b=.
     */
    public static String map2Str(Map maps) {

        if (maps == null) return "";

        StringBuffer sb = new StringBuffer();
        Iterator iterator = maps.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            String key = entry.getKey().toString();
            Object value1 = entry.getValue();
            String value = value1 == null ? "" : value1.toString();

            sb.append(key).append("=").append(value).append(iterator.hasNext() ? "&" : "");
        }

        return sb.toString();
    }


}
