/*
 * Wraps Log.d and Log.e behind the public isDebug switch, which starts true, so both calls log
 * until a caller clears it.
 */
package com.galbetra.ZhangChengTongBus.untils;

import android.util.Log;

public class DebugUtils {
    public static boolean isDebug = true;

    public static void printDebugInfo(String debugTag, String message) {
        if (isDebug) {
            Log.d(debugTag, message);
        }

    }

    public static void printErrorInfo(String errorTag, String errorMessage) {
        if (isDebug) {
            Log.e(errorTag, errorMessage);
        }
    }
}
