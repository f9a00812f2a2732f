/*
 * Sends the first-start request while the object is being constructed and keeps a parser over the
 * reply. getData turns that into an AppStart, or returns null when the fetch gave no stream.
 */
package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;
import android.net.Uri;

import com.galbetra.ZhangChengTongBus.net.dataParser.GetCityInfoPaser;
import com.galbetra.androidapi.secre.MD5;
import com.galbetra.app.bus.model.galbetra.AppStart;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;

import java.io.InputStream;

/**
 * The first-start request (StartFirst.ashx, same parameters and signature as
 * NewAppStartNetWork), read as an AppStart.
 */
public class GetCityInfoNet extends BaseNetwork {

    public GetCityInfoNet(Context context, String App, String Platform, String Ver, String Brand, String Model,
                          String Mac, String Pno, String Rr, boolean isShowErr) {
        super(context, isShowErr);
        // Sign is an MD5 over the unencoded values in the order Pno, Brand, Platform, Model, Mac,
        // a constant, Ver, App, Rr, which differs from their order in the query. Only Pno, Brand
        // and Model are URL-encoded in the query.
        url += "StartFirst.ashx?" + "App=" + App + "&platform=" + Platform + "&Ver=" + Ver + "&Mac=" + Mac
                + "&Pno=" + Uri.encode(Pno) + "&Brand=" + Uri.encode(Brand) + "&Model=" + Uri.encode(Model)
                + "&Rr=" + Rr + "&Sign=" + MD5.set(Pno + Brand + Platform + Model + Mac + "w%z@5#K$Q^0*9" + Ver + App + Rr)
                + "&fullarea=";
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new GetCityInfoPaser(this.context, in, isShowErr);
        }
    }

    @Override
    public AppStart getData() {
        return parser != null ? (AppStart) parser.parseAndPrintData() : null;
    }
}
