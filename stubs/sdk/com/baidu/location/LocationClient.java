// Stand-in for the Baidu location SDK's LocationClient, the device's position: on start() and requestLocation() it reads the Java system properties zct.location.lat, zct.location.lon (degrees, taken as given whatever coordinate type is asked for), zct.location.city and zct.location.addr (the district is read from the address), and reports to its listeners on the main thread. With lat/lon unset or unreadable it reports a failure (locType 62).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
    private LocationClientOption option = new LocationClientOption();
    private boolean started;
    private final Runnable periodicReport = new Runnable() {
        @Override
        public void run() {
            if (!started) return;
            report(locate());
            if (option.scanSpan >= 1000) mainHandler.postDelayed(this, option.scanSpan);
        }
    };

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void setLocOption(LocationClientOption option) {
        if (option != null) this.option = option;
    }

    public boolean isStarted() {
        return started;
    }

    /** Reports once now and, with a scan span of 1000 ms or more, every span until stopped. */
    public void start() {
        if (started) return;
        started = true;
        post(locate());
        if (option.scanSpan >= 1000) mainHandler.postDelayed(periodicReport, option.scanSpan);
    }

    public void stop() {
        started = false;
        mainHandler.removeCallbacks(periodicReport);
    }

    /** 0 when a report is on its way, 1 when the client is not started. */
    public int requestLocation() {
        if (!started) return 1;
        post(locate());
        return 0;
    }

    private void post(final BDLocation location) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (started) report(location);
            }
        });
    }

    private void report(BDLocation location) {
        for (BDLocationListener listener : new ArrayList<BDLocationListener>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private BDLocation locate() {
        BDLocation location = new BDLocation();
        try {
            double lat = Double.parseDouble(System.getProperty("zct.location.lat"));
            double lon = Double.parseDouble(System.getProperty("zct.location.lon"));
            location.setLatitude(lat);
            location.setLongitude(lon);
            location.setLocType(BDLocation.TypeNetWorkLocation);
            if (option.isNeedAddress) {
                location.city = System.getProperty("zct.location.city");
                location.addrStr = System.getProperty("zct.location.addr");
                location.district = district(location.addrStr, location.city);
            }
        } catch (NullPointerException | NumberFormatException e) {
            location.setLocType(BDLocation.TypeCriteriaException);
        }
        return location;
    }

    /** The district is the part of the address after the city up to its 区, 县 or 市, e.g. 思明区. */
    private static String district(String addr, String city) {
        if (addr == null || city == null || addr.indexOf(city) < 0) return null;
        String rest = addr.substring(addr.indexOf(city) + city.length());
        for (int i = 0; i < rest.length(); i++) {
            if ("区县市".indexOf(rest.charAt(i)) >= 0) return rest.substring(0, i + 1);
        }
        return null;
    }
}
