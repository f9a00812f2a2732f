/*
 * Inspects the active network once, at construction. It caches whether the network is a mobile
 * access point whose name contains wap and that has a usable default proxy. BaseNetwork routes its
 * requests through that proxy when it is.
 */
package com.galbetra.app.bus.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

/**
 * Tells whether the active connection is a mobile WAP access point, and gives its proxy.
 */
public class APNManager {

    /**
     * Set only for mobile connections and null otherwise.
     */
    private String proxy;

    private int proxyPort;

    private boolean wap;

    public APNManager(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm != null ? cm.getActiveNetworkInfo() : null;
        // With no connection or a non-mobile one, wap stays false and requests connect directly.
        if (info != null && info.getType() == ConnectivityManager.TYPE_MOBILE) {
            String apn = info.getExtraInfo();
            proxy = android.net.Proxy.getDefaultHost();
            proxyPort = android.net.Proxy.getDefaultPort();
            // The name match ignores case. An APN named wap still counts as direct when it has no
            // proxy host or a port of zero or less.
            wap = apn != null && apn.toLowerCase().contains("wap") && !TextUtils.isEmpty(proxy) && proxyPort > 0;
        }
    }

    public boolean isWapNetwork() {
        return wap;
    }

    public String getProxy() {
        return proxy;
    }

    public int getProxyPort() {
        return proxyPort;
    }
}
