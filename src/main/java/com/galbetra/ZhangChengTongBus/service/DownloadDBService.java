package com.galbetra.ZhangChengTongBus.service;

import android.app.IntentService;
import android.content.Intent;

import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.StaticValues;
import com.galbetra.app.bus.model.bus.BusData;
import com.galbetra.app.bus.net.connection.DownLoadDBNetWork;

import unnamed.StaticStationsUpdater;

/**
 * Downloads a city's static bus data (extra "intent_code" = area code, "intnet_md5" = the
 * server's md5) into the current city's static database. "isdownloadfinished" + code is false
 * while it runs and true once lines, stations and the md5 are stored. Each start is handled on
 * a worker thread, and the service stops when no start is left.
 */
public class DownloadDBService extends IntentService {

    public DownloadDBService() {
        super("DownloadDBService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        String code = intent.getStringExtra("intent_code");
        String md5 = intent.getStringExtra("intnet_md5");
        SharedPreUtil.putBooleanValue(this, "isdownloadfinished" + code, false);

        DownLoadDBNetWork netWork = new DownLoadDBNetWork(this,
                StaticValues.getServer() + "/app/StaticData.ashx", "Area=" + code, false);
        BusData data = netWork.getData();
        if (data == null || data.line == null || data.station == null) {
            return;
        }
        StaticLinesManager linesManager = new StaticLinesManager(this);
        boolean linesOk = linesManager.updataAllLineData(data.line);
        boolean stationsOk = linesOk && new StaticStationsUpdater().call(data.station);
        if (stationsOk) {
            linesManager = new StaticLinesManager(this);
            linesManager.updataMD5(md5, null);
            linesManager.closeHelper();
            SharedPreUtil.putBooleanValue(this, "isdownloadfinished" + code, true);
        }
    }
}
