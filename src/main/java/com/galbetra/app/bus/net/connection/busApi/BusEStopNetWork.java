/*
 * Fetches stop and arrival data for a line or line search and parses it with BusEStopParser. Each
 * constructor picks a query shape, appends it to the base url, and performs the GET at once. The
 * position-based forms send a "lon,lat" string read from SharedPreferences. getData later parses
 * the stream, or returns null if the fetch failed.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.BusEStopParser;

import java.io.InputStream;

public class BusEStopNetWork extends BaseBusNetwork
{
    
    /**
     * Subclass field initializers run after super(...) returns but before the constructor body, so
     * these paths are set by the time url is extended.
     */
    String lineSearchPath = "search/line.json";
    
    String latestPath     = "latestio.json";
    
    // 搜索站牌到站信息
    public BusEStopNetWork(Context context, City city, int code, int stationNo,
            boolean back, int page, boolean isShowErr)
    {
        super(context, city, isShowErr);
        // Example: code 12, stationNo 3, back true and page 2 give base +
        // "latestio.json?lid=12&sid=3&detail=&sno=2". A page of -1 omits sno, and back false omits
        // detail.
        url += latestPath + "?lid=" + code + "&sid=" + stationNo;
        if (back)
        {
            url += "&detail=";
        }
        url += page == -1 ? "" : "&sno=" + page;
        InputStream in = getWebContent("UTF-8");
        if (in != null)
            parser = new BusEStopParser(this.context, in, isShowErr);
    }
    
    public BusEStopNetWork(Context context, City city, int code, String name,
            boolean isShowErr)
    {
        super(context, city, isShowErr);
        // Falls back to the given default strings when the keys are absent. The values are put
        // into the URL without encoding.
        String a = SharedPreUtil.getStringValue(this.context, "location_lon",
                "114.68");
        String b = SharedPreUtil.getStringValue(this.context, "location_lat",
                "23.73");
        String c = a + "," + b;
        // Only name goes through Uri.encode, so spaces and non-ASCII characters become percent
        // escapes. Example: code 12 gives base +
        // "latestio.json?lid=12&lname=<encoded>&pos=lon,lat&jump=".
        url += latestPath + "?lid=" + code + "&lname=" + Uri.encode(name)
                + "&pos=" + c + "&jump=";
        InputStream in = getWebContent("UTF-8");
        if (in != null)
            parser = new BusEStopParser(this.context, in, isShowErr);
    }
    
    public BusEStopNetWork(Context context, City city, int code,
            boolean isShowErr)
    {
        super(context, city, isShowErr);
        String a = SharedPreUtil.getStringValue(this.context, "location_lon",
                "114.68");
        String b = SharedPreUtil.getStringValue(this.context, "location_lat",
                "23.73");
        String c = a + "," + b;
        // Same as the name form but without lname: base +
        // "latestio.json?lid=<code>&pos=lon,lat&jump=".
        url += latestPath + "?lid=" + code + "&pos=" + c + "&jump=";
        InputStream in = getWebContent("UTF-8");
        if (in != null)
            parser = new BusEStopParser(this.context, in, isShowErr);
    }
    
    public BusEStopNetWork(Context context, City city, String name,
            boolean isShowErr)
    {
        super(context, city, isShowErr);
        String a = SharedPreUtil.getStringValue(this.context, "location_lon",
                "114.68");
        String b = SharedPreUtil.getStringValue(this.context, "location_lat",
                "23.73");
        String c = a + "," + b;
        // Queries the line-search path with an encoded free-text query instead of a line id.
        url += lineSearchPath + "?query=" + Uri.encode(name) + "&pos=" + c
                + "&jump=";
        InputStream in = getWebContent("UTF-8");
        if (in != null)
            parser = new BusEStopParser(this.context, in, isShowErr);
    }
    
    @Override
    public BusEStop getData()
    {
        // Null when the fetch returned no stream; otherwise the parsed object is cast to BusEStop.
        return (BusEStop)(parser != null ? parser.parseAndPrintData() : null);
    }
}
