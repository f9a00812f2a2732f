/*
 * Watches the rider's position against one chosen stop. onCreate prepares a GPS location client
 * and registers the receiver for the timer's broadcast. Each start replaces the stop, clears the
 * arrived flag, recomputes the arrival radius and restarts the timer. Fixes arrive in
 * onReceiveLocation, which fires the arrival steps at most once per start. onDestroy cancels the
 * timer, unregisters the receiver and stops the client, undoing what onCreate and onStartCommand
 * set up.
 */
package com.galbetra.ZhangChengTongBus.service;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.galbetra.ZhangChengTongBus.MyApplication;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.DialogCommDoneCallback;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.List;
import java.util.Timer;

import unnamed.GetOffLocationReceiver;
import unnamed.LocationBroadcastTask;

/**
 * Get-off reminder while riding. The chosen stop comes in the extras "intent_geo_lat",
 * "intent_geo_lon" and "intent_stationname". A timer broadcasts "action_start_location" every
 * LOCATION_PERIOD ms, each broadcast asks for a location fix, and the first fix within the arrival
 * distance of the stop sends "action_arrive" and shows the off-bus dialog, whose confirm button
 * stops the service. The arrival distance is the span of the last 1, 2, 3 or 5 stops before the
 * stop (setting "sp_arrive_pos", as the get-off screen shows it), ARRIVE_DISTANCE metres when the
 * line's stops are not known.
 */
public class GetOffBusService extends Service implements BDLocationListener, DialogCommDoneCallback {

    /**
     * The first broadcast goes out at once (delay 0); after that one goes out every 10 000 ms.
     */
    private static final long LOCATION_PERIOD = 10 * 1000;
    /**
     * Metres. Used when the stop list is absent, the stop is not found in it, or the stop counted
     * back to has no position.
     */
    private static final double ARRIVE_DISTANCE = 300;

    private LocationClient locationClient;
    private GetOffLocationReceiver receiver;
    private Timer timer;
    private LatLng stationPoint;
    private String stationName;
    /**
     * Blocks further arrival handling after the first hit. Only a new onStartCommand resets it.
     */
    private boolean arrived;
    /**
     * Computed once per start from the setting and the stop list. It is not updated while the bus
     * moves.
     */
    private double arriveDistance;

    @Override
    public void onCreate() {
        super.onCreate();
        locationClient = new LocationClient(getApplicationContext());
        locationClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // Fixes are requested in bd09ll latitude/longitude, so the stop coordinates in the extras
        // must be in the same system for the distance to be meaningful.
        option.setCoorType("bd09ll");
        locationClient.setLocOption(option);
        receiver = new GetOffLocationReceiver(this);
        // Paired with unregisterReceiver in onDestroy; registering anywhere else would leave the
        // pair unbalanced.
        registerReceiver(receiver, new IntentFilter("action_start_location"));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            // Both extras must be present and numeric; a null makes parseDouble throw
            // NullPointerException and a non-number throws NumberFormatException.
            stationPoint = new LatLng(Double.parseDouble(intent.getStringExtra("intent_geo_lat")),
                    Double.parseDouble(intent.getStringExtra("intent_geo_lon")));
            stationName = intent.getStringExtra("intent_stationname");
            arrived = false;
            // Must come after stationPoint and stationName are set, because the lookup matches by
            // name and measures from stationPoint.
            arriveDistance = arriveDistance();
            // Repeated starts reuse the already running client instead of starting it twice.
            if (!locationClient.isStarted()) {
                locationClient.start();
            }
            // A cancelled Timer cannot schedule again, so each start cancels the old one and
            // creates a new one, leaving a single broadcast stream.
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new LocationBroadcastTask(this), 0, LOCATION_PERIOD);
        }
        // If the process is killed, the system does not restart the service, and the reminder
        // ends.
        return START_NOT_STICKY;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // Fixes before any start have no stop to compare with; fixes after arrival must not alert
        // again.
        if (location == null || stationPoint == null || arrived) {
            return;
        }
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        double distance = DistanceUtil.getDistance(point, stationPoint);
        // With a radius of 300, a fix 250 m away counts as arrival and one 301 m away does not. A
        // negative distance never counts.
        if (distance >= 0 && distance <= arriveDistance) {
            arrived = true;
            Intent intent = new Intent("action_arrive");
            intent.putExtra("intent_stationname", stationName);
            sendBroadcast(intent);
            // This service is the dialog's callback, so the confirm button reaches
            // dialogCommConfirm.
            new DialogComm(this, this, DialogTypeEnum.DialogOffBus)
                    .show("", getString(R.string.about_to_arrive) + stationName);
        }
    }

    @Override
    public void dialogCommConfirm(DialogTypeEnum type) {
        // onDestroy then releases the timer, the receiver and the location client.
        stopSelf();
    }

    /**
     * The service keeps running after cancel, but arrived stays true, so no further alert comes
     * until the next start.
     */
    @Override
    public void dialogCommCancel() {
    }

    /**
     * Example: setting 2 selects count 3. With the stop at index 7, the radius is the distance to
     * index 4. At index 1, Math.max clamps to index 0. If the stop is index 0 it is measured
     * against itself, giving 0. A setting outside 0..3 falls back to count 1.
     */
    private double arriveDistance() {
        int[] counts = {1, 2, 3, 5};
        int level = SharedPreUtil.getIntValue(this, "sp_arrive_pos", 0);
        int count = level >= 0 && level < counts.length ? counts[level] : 1;
        // The cast is unchecked, so the stored "all_station" value must be a List of Station or
        // reading it fails. A null value leads to the fixed fallback.
        List<Station> stations = (List<Station>) MyApplication.instance.getData("all_station");
        if (stations != null) {
            for (int i = 0; i < stations.size(); i++) {
                // The first station with this name that has a position is used; stations without a
                // position are skipped.
                if (stations.get(i).name.equals(stationName) && stations.get(i).pos != null) {
                    Station from = stations.get(Math.max(0, i - count));
                    if (from.pos == null) {
                        return ARRIVE_DISTANCE;
                    }
                    // pos holds longitude at index 0 and latitude at index 1, so the two are
                    // swapped into LatLng(lat, lon).
                    return DistanceUtil.getDistance(stationPoint, new LatLng(Double.parseDouble(from.pos[1]),
                            Double.parseDouble(from.pos[0])));
                }
            }
        }
        return ARRIVE_DISTANCE;
    }

    /**
     * Ticks arriving after the client has stopped are dropped rather than sent to a stopped
     * client.
     */
    private void requestLocation() {
        if (locationClient.isStarted()) {
            locationClient.requestLocation();
        }
    }

    @Override
    public void onDestroy() {
        // No further broadcasts reach the receiver once the service is torn down.
        if (timer != null) {
            timer.cancel();
        }
        unregisterReceiver(receiver);
        locationClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Gives other classes access to the private request, for example from the broadcast path.
     */
    public static void requestLocation(GetOffBusService service) { service.requestLocation(); }
}
