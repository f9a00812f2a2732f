/*
 * Fetches nearby stations during construction and parses them in getData, which returns null when
 * no reply stream came back.
 */
package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;

import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NearByPoisParser;

import java.io.InputStream;
import java.util.List;

/**
 * Stations of the city within radius metres of (lat, lon), nearest first; Station.distance is in
 * kilometres.
 */
public class NearByPoisNetWork extends BaseNetwork {

    public NearByPoisNetWork(Context context, City city, int radius, double lat, double lon, boolean isShowErr) {
        super(context, isShowErr);
        // With a null city the area value is empty. For example, radius 500 at lat 24.5, lon 118.1
        // ends the query with &radius=500&lat=24.5&lon=118.1, the doubles written by Java's
        // default conversion.
        url += "NearByPois.ashx?" + params_MID + MID + "&" + params_APP + APP + "&"
                + params_Area + (city != null ? city.code : "") + "&radius=" + radius
                + "&lat=" + lat + "&lon=" + lon;
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new NearByPoisParser(this.context, in, isShowErr);
        }
    }

    @Override
    public List<Station> getData() {
        return parser != null ? (List<Station>) parser.parseAndPrintData() : null;
    }
}
