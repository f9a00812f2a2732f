package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;

import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.connection.galbetraApi.BaseNetwork;
import com.galbetra.app.bus.net.dataParser.galbetraApi.NoticeParser;

import java.io.InputStream;
import java.util.List;

/**
 * Notices of the current city, newest first. type "new" asks for the newest page, "next" for
 * those newer than Noticeid (the newest one already stored); count is the page size.
 */
public class NoticeNetWork extends BaseNetwork {

    public NoticeNetWork(Context context, String type, String count, boolean isShowErr) {
        super(context, isShowErr);
        url += "Notice.ashx?" + params_MID + MID + "&" + params_APP + APP + "&"
                + params_Area + SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen") + "&"
                + params_Noticeid + Noticeid + "&type=" + type + "&count=" + count;
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new NoticeParser(this.context, in, isShowErr);
        }
    }

    @Override
    public List<NoticeList> getData() {
        return parser != null ? (List<NoticeList>) parser.parseAndPrintData() : null;
    }
}
