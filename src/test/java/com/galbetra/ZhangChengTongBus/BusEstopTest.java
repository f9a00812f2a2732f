package com.galbetra.ZhangChengTongBus;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.ZhangChengTongBus.activity.CityListActivity;
import com.galbetra.ZhangChengTongBus.activity.LeadActivity;
import com.galbetra.ZhangChengTongBus.activity.LogoActivity;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.asyncTask.getCityDetailAsynTask;
import com.galbetra.ZhangChengTongBus.db.manager.city.CityListManager;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.galbetra.City;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BusEstopTest extends AppTest {

    /** The first run up to MainActivity in Xiamen: the guide's "enter", then the city the list would switch to. */
    static MainActivity reachMain() {
        open(LogoActivity.class, new Intent());
        LeadActivity guide = open(LeadActivity.class, waitForStart(LeadActivity.class));
        guide.findViewById(R.id.btn_enter).performClick();
        waitForStart(CityListActivity.class);
        for (City city : new CityListManager(guide).selectedAll()) {
            if ("xiamen".equals(city.code)) {
                new getCityDetailAsynTask(guide, city, true).execute();
            }
        }
        waitForStart(MainActivity.class);
        // A device with no Wi-Fi networks around (Robolectric's scan list is null until set).
        shadowOf((WifiManager) guide.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .setScanResults(new ArrayList<ScanResult>());
        return open(MainActivity.class, new Intent());
    }

    @Test
    public void estopShowsComingBuses() {
        MainActivity main = reachMain();
        Direction d = new Direction();
        d.lid = 11;
        d.sid = 106;
        d.name = "1路";
        BusEstopActivity.startBusEstopAty(main, d);
        BusEstopActivity estop = open(BusEstopActivity.class, waitForStart(BusEstopActivity.class));
        waitFor(() -> BusEstopActivity.getBusEstop(estop) != null && BusEstopActivity.getStationIndex(estop) > 0);
        assertEquals(6, BusEstopActivity.getStationIndex(estop));
    }
}
