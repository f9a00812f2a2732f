package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.StationListParser;

import java.io.InputStream;

/**
 * The lines passing a station (station/lines.json), or a station search by name
 * (search/station.json). Each constructor sends its GET and leaves parser null when no stream
 * arrives.
 */
public class StationListNetWork extends BaseBusNetwork {

    String stationLinesPath = "station/lines.json";

    String stationSearchPath = "search/station.json";

    public StationListNetWork(Context context, City city, int stationId, boolean isShowErr) {
        this(context, city, (long) stationId, isShowErr);
    }

    public StationListNetWork(Context context, City city, long stationId, boolean isShowErr) {
        super(context, city, isShowErr);
        url += stationLinesPath + "?sid=" + stationId;
        InputStream in = getWebContent("UTF-8");
        if (in != null)
            parser = new StationListParser(this.context, in, isShowErr);
    }

    /**
     * Stations whose name contains key: at most staNum of them in stas, and for the first one
     * (sta) at most lineNum lines.
     */
    public StationListNetWork(Context context, City city, String key, int staNum, int lineNum, boolean isShowErr) {
        super(context, city, isShowErr);
        url += stationSearchPath + "?query=" + Uri.encode(key) + "&stanum=" + staNum + "&linenum=" + lineNum;
        InputStream in = getWebContent("UTF-8");
        if (in != null)
            parser = new StationListParser(this.context, in, isShowErr);
    }

    @Override
    public StationList getData() {
        return (StationList) (parser != null ? parser.parseAndPrintData() : null);
    }
}
