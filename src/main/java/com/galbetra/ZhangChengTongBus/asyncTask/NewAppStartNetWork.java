/*
 * Builds a signed request URL for one of two start endpoints, fetches the response as UTF-8
 * through the inherited BaseNetwork helpers, and hands the stream to a NewAppStartParser. The
 * first three constructors all go through buildRecordUrl and differ only in the find2 and ad flags
 * they pass. The fourth builds a first-launch URL from explicit device fields. Because the fetch
 * runs inside the constructor, building an instance blocks until getWebContent returns. getData
 * parses afterwards and returns null when no stream was obtained.
 */
package com.galbetra.ZhangChengTongBus.asyncTask;

import android.content.Context;
import android.net.Uri;

import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.ZhangChengTongBus.net.dataParser.NewAppStartParser;
import com.galbetra.ZhangChengTongBus.untils.DebugUtils;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

/**
 * App启动
 */
public class NewAppStartNetWork extends BaseNetwork {
    public NewAppStartNetWork(Context context, String Area, int bgid, int logoid, boolean isOnlyCache) {
        super(context, isOnlyCache);
        buildRecordUrl(context, Area, bgid, logoid, false, false, isOnlyCache);
    }

    public NewAppStartNetWork(Context context, String Area, int bgid, int logoid, boolean find2, boolean isOnlyCache) {
        super(context, isOnlyCache);
        buildRecordUrl(context, Area, bgid, logoid, find2, false, isOnlyCache);
    }

    public NewAppStartNetWork(Context context, String Area, int bgid, int logoid, boolean find2, boolean ad, boolean isOnlyCache) {
        super(context, isOnlyCache);
        buildRecordUrl(context, Area, bgid, logoid, find2, ad, isOnlyCache);
    }

    /**
     * App第一次启动
     */
    public NewAppStartNetWork(Context context, String App, String Platform, String Ver, String Brand, String Model,
                              String Mac, String Pno, String Rr, boolean isOnlyCache) {
        super(context, isOnlyCache);
        // Sign is an MD5 of Pno, Brand, Platform, Model, Mac, a fixed constant, Ver, App and Rr,
        // joined in exactly that order. Only Pno, Brand and Model are URL-encoded in the query,
        // while the hash uses their raw values. fullarea is sent with an empty value.
        url += "StartFirst.ashx?" + "App=" + App + "&platform=" + Platform + "&Ver=" + Ver + "&Mac=" + Mac
                + "&Pno=" + Uri.encode(Pno) + "&Brand=" + Uri.encode(Brand) + "&Model=" + Uri.encode(Model)
                + "&Rr=" + Rr + "&Sign=" + MD5.set(Pno + Brand + Platform + Model + Mac + "w%z@5#K$Q^0*9" + Ver + App + Rr)
                + "&fullarea=";
        // When getWebContent returns null, parser stays unset, so getData later yields null
        // instead of failing.
        InputStream is = getWebContent("UTF-8");
        if (is != null) {
            parser = new NewAppStartParser(this.context, is, isOnlyCache);
        }
    }

    private void buildRecordUrl(Context context, String Area, int bgid, int logoid, boolean find2, boolean ad, boolean isOnlyCache) {
        // Appends to the url inherited from the base class, using the base-class fields MID, APP,
        // VER, PNO, CITY_MD5 and Noticeid. APIVER is fixed at "1.1". Sign hashes "1.1", CITY_MD5,
        // VER, PNO, APP, the constant, MID and Area in that order, so any change to these
        // parameters must keep the hash input in step. find2 and ad are added as keys with empty
        // values, and only when true. For example, find2=true and ad=false end the query with
        // "&fullarea=&find2=".
        url += "StartRecord.ashx?" +
                params_MID + MID + "&" +
                params_APP + APP + "&" +
                params_VER + VER + "&" +
                params_APIVER + "1.1" + "&" +
                params_PNO + Uri.encode(PNO) + "&" +
                params_CITYMD5 + CITY_MD5 + "&" +
                params_Area + Area + "&" +
                params_Noticeid + Noticeid + "&" +
                "bgid=" + bgid + "&" + "logoid=" + logoid + "&" +
                params_Sign + MD5.set("1.1" + CITY_MD5 + VER + PNO + APP + "w%z@5#K$Q^0*9" + MID + Area) +
                "&fullarea=" + (find2 ? "&find2=" : "") + (ad ? "&ad=" : "");

        DebugUtils.printDebugInfo("App第二次启动url", url);
        InputStream is = getWebContent("UTF-8");
        if (is != null) {
            parser = new NewAppStartParser(this.context, is, isOnlyCache);
        }
    }

    @Override
    public NewAppStart getData() {
        return getNewData();
    }

    /**
     * Each call runs parseAndPrintData again on the same parser and casts the result. The result
     * is null when the constructor received no stream.
     */
    public NewAppStart getNewData() {
        NewAppStart newAppStart = null;
        if (parser != null) {
            newAppStart = (NewAppStart) parser.parseAndPrintData();
        }
        return newAppStart;

    }
}
