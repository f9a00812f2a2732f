package com.galbetra.app.bus.net.connection.galbetraApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.net.dataParser.galbetraApi.SubmitParser;

import java.io.InputStream;

/**
 * Sends a feedback message. type "1" opens a new thread (id is then the start record's id),
 * type "2" replies in the thread whose fbid is id.
 */
public class SubmitNetWork extends BaseNetwork {

    public SubmitNetWork(Context context, String id, String type, String content, boolean isShowErr) {
        super(context, isShowErr);
        url += "Feedback.ashx?" + params_MID + MID + "&" + params_APP + APP + "&id=" + id
                + "&type=" + type + "&content=" + Uri.encode(content);
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new SubmitParser(this.context, in, isShowErr);
        }
    }

    @Override
    public Fb getData() {
        return parser != null ? (Fb) parser.parseAndPrintData() : null;
    }
}
