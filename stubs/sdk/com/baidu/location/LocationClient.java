// Stand-in for the Baidu location SDK's LocationClient, the device's position: on start() and requestLocation() it reads the Java system properties zct.location.lat, zct.location.lon (degrees, taken as given whatever coordinate type is asked for), zct.location.city, zct.location.addr and zct.location.district (default: the address after the city), and reports to its listeners on the main thread. With lat/lon unset or unreadable it reports a failure (locType 62).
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
                // The district: zct.location.district, else what follows the city in the address.
                String rest = location.addrStr != null && location.city != null && location.addrStr.startsWith(location.city)
                        ? location.addrStr.substring(location.city.length()) : null;
                location.district = System.getProperty("zct.location.district", rest);
            }
        } catch (NullPointerException | NumberFormatException e) {
            location.setLocType(BDLocation.TypeCriteriaException);
        }
        return location;
    }
}
