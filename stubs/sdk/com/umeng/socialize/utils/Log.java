// Stand-in for the Umeng social SDK's Log: passes messages to android.util.Log.
package com.umeng.socialize.utils;

public class Log {
    public static void i(String tag, String message) {
        android.util.Log.i(tag, message);
    }
}
