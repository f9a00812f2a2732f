/*
 * Loads one bus line's stations and line record from the local static database and caches them in
 * the application for later screens. MyApplication.getLineStation creates and runs it.
 * onPreExecute calls the callback's onStart. doInBackground queries only when
 * MyApplication.isFinish reports that the current city's download is complete. onPostExecute
 * reports how many stations were found. The assembled BusEStop goes into the application's data
 * map under "key_static_station", and only doInBackground writes it there.
 */
package com.galbetra.ZhangChengTongBus;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.galbetra.ZhangChengTongBus.asyncTask.BaseAsyncTask;
import com.galbetra.ZhangChengTongBus.db.manager.citybus.StaticLinesManager;
import com.galbetra.ZhangChengTongBus.interfaces.StaticDBCallback;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.bus.LineDetail;
import com.galbetra.app.bus.model.bus.Reverse;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

public class MyApplication$GetLineStationAsyncTask extends BaseAsyncTask
{
    StaticDBCallback callback;
    long lid;
    /**
     * Stays 0 when the download flag is false, when the station query returns null, or when an
     * exception fires before the count is taken, so onComplete then reports zero.
     */
    int stationCount = 0;
    final MyApplication application;
    
    public MyApplication$GetLineStationAsyncTask(MyApplication application, Context context, long lineId, StaticDBCallback callback)
    {
        super(context);
        this.application = application;
        this.callback = callback;
        lid = lineId;
    }

    public LatLng getMyLocation()
    {
        // Needs coordinates saved by MyApplication.saveLocation first; with nothing stored, the
        // empty default makes Double.parseDouble throw NumberFormatException.
        return new LatLng(Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lat", "")), Double.parseDouble(SharedPreUtil.getStringValue(context, "location_lon", "")));
    }

    protected Object doInBackground(Object params[])
    {
        Object result;
        try
        {
            if(application.isFinish())
            {
                List<Station> list = new ArrayList<Station>();
                StaticLinesManager staticlinesmanager = new StaticLinesManager(context);
                try
                {
                list = staticlinesmanager.selectLineStation(lid);
                if(list != null)
                {
                    BusEStop busestop = new BusEStop();
                    busestop.line_home = new LineDetail();
                    // If selectLine returns null, reading opposite below throws, and the outer
                    // catch turns that into callback.onError.
                    busestop.line_home.line = staticlinesmanager.selectLine(lid);
                    busestop.line_home.sta = list;
                    // A zero opposite id is treated as having no reverse line, so opposite_dire is
                    // left unset.
                    if(busestop.line_home.line.opposite != 0L)
                    {
                        Reverse reverse = new Reverse();
                        reverse.lid = busestop.line_home.line.opposite;
                        busestop.opposite_dire = reverse;
                    }
                    application.putData("key_static_station", busestop);
                }
                // The count is taken only after the cache write succeeds, so a failure in
                // selectLine leaves stationCount at 0.
                if(list != null)
                    stationCount = list.size();
                }
                finally
                {
                // Runs even when a query throws, so the database helper is closed before the outer
                // catch reports the error.
                if(staticlinesmanager != null)
                    staticlinesmanager.closeHelper();
                }
            }
            return null;
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
            callback.onError();
            result = null;
        }
        return result;
    }

    protected void onPostExecute(Object result)
    {
        super.onPostExecute(result);
        callback.onComplete(stationCount);
    }

    protected void onPreExecute()
    {
        super.onPreExecute();
        callback.onStart();
    }
}
