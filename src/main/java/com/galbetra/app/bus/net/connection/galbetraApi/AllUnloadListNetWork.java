/*
 * Requests FeedbackList.ashx with the MID and APP that BaseNetwork read. Keeps a parser over the
 * reply, and getData turns it into a list of Submit entries.
 */
package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;

import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.galbetraApi.AllUnloadListParser;

import java.io.InputStream;
import java.util.List;

/**
 * Every feedback thread of this user (MID) with its messages.
 */
public class AllUnloadListNetWork extends BaseNetwork {

    public AllUnloadListNetWork(Context context, boolean isShowErr) {
        super(context, isShowErr);
        // url already ends in the server's /app/ path, so only the endpoint and query are
        // appended.
        url += "FeedbackList.ashx?" + params_MID + MID + "&" + params_APP + APP;
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new AllUnloadListParser(this.context, in, isShowErr);
        }
    }

    @Override
    public List<Submit> getData() {
        // parseAndPrintData also returns null when the body could not be read.
        return parser != null ? (List<Submit>) parser.parseAndPrintData() : null;
    }
}
