package com.galbetra.ZhangChengTongBus.net.connection;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.connection.busApi.BaseBusNetwork;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeSolutionParser;

import java.io.InputStream;

/**
 * The list of transfer solutions: search/switch2.json without an id. The callers pass each side
 * as a parameter name ("fname"/"fgps", "tname"/"tgps") followed by its value.
 */
public class ChangeSolutionListNetWork extends BaseBusNetwork {

    public ChangeSolutionListNetWork(Context context, City city, String startKey, String start,
                                  String endKey, String end, boolean isShowErr) {
        super(context, city, isShowErr);
        url += "search/switch2.json?" + startKey + "=" + Uri.encode(start) + "&" + endKey + "=" + Uri.encode(end);
        InputStream in = getWebContent("UTF-8");
        if (in != null) {
            parser = new ChangeSolutionParser(this.context, in, isShowErr);
        }
    }

    @Override
    public ChangeSolution getData() {
        return (ChangeSolution) (parser != null ? parser.parseAndPrintData() : null);
    }
}
