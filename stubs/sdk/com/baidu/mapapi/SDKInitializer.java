// Stand-in for the Baidu map SDK's SDKInitializer: nothing in the stand-ins needs set-up, so initialize does nothing.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    public static void initialize(Context context) {
    }
}
