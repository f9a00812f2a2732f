/*
 * Requests one area's details from SingleArea.ashx and wraps the UTF-8 response in a
 * NewCityParser. Each constructor performs the fetch immediately through cityDetail, so the object
 * is ready for getData as soon as it is built. getData returns null if no stream came back.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.model.NewSingleCity;
import com.galbetra.ZhangChengTongBus.net.dataParser.NewCityParser;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

public class NewCityNetWork extends BaseNetwork {
    String singleAreapath = "SingleArea.ashx?";

    public NewCityNetWork(Context context, String Area, int bgid, int logoid, boolean isOnlyCache) {
        super(context, isOnlyCache);
        cityDetail(context, Area, bgid, logoid, false, false, isOnlyCache);
    }

    public NewCityNetWork(Context context, String Area, int bgid, int logoid, boolean find2, boolean isOnlyCache) {
        super(context, isOnlyCache);
        cityDetail(context, Area, bgid, logoid, find2, false, isOnlyCache);
    }

    public NewCityNetWork(Context context, String Area, int bgid, int logoid, boolean find2,
                          boolean ad, boolean isOnlyCache) {
        super(context, isOnlyCache);
        cityDetail(context, Area, bgid, logoid, find2, ad, isOnlyCache);
    }

    public void cityDetail(Context context, String Area, int bgid, int logoid, boolean find2,
                           boolean ad, boolean isOnlyCache) {
        // noticeid is always sent as 0 here. The sign hashes MID, Area, APP, the constant joined
        // directly to the API version "1.1", and CITY_MD5. This field order differs from the
        // StartRecord request, so the two must not be unified blindly. find2 and ad appear with
        // empty values only when their flags are true.
        url +=  singleAreapath +
                params_MID + MID + "&" +
                params_APP + APP + "&" +
                params_APIVER + "1.1" + "&" +
                params_Area + Area + "&" +
                params_CITYMD5 + CITY_MD5 + "&" +
                "noticeid=0" + "&bgid=" + bgid + "&logoid=" + logoid +
                (find2 ? "&find2=" : "") + (ad ? "&ad=" : "") + "&sign="
                + MD5.set(MID + Area + APP + "w%z@5#K$Q^0*91.1" + CITY_MD5);
        InputStream assets = getWebContent("UTF-8");
        if (assets != null)
            parser = new NewCityParser(this.context, assets, isOnlyCache);
    }

    @Override
    public NewSingleCity getData() {
        // Yields null rather than throwing when the constructor got no response stream.
        return (parser != null ? (NewSingleCity) parser.parseAndPrintData() : null);
    }
}
