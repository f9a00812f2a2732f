/*
 * Requests a page of transfer options between two places and parses the response with
 * ChangeListParser. The request runs in the constructor; getData returns null if it failed.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeListParser;

import java.io.InputStream;

public class ChangeListNetWork extends BaseBusNetwork {
	String switchSearchPath = "search/switch.json?";

	public ChangeListNetWork(Context context, City city, String start,
			String end, int page, boolean isShowErr) {
		super(context, city, isShowErr);
		// The page argument is sent as count while page is fixed at 1. Example: start "A", end
		// "B", page 10 give base + "search/switch.json?from=A&to=B&page=1&count=10".
		url += switchSearchPath + "from=" + Uri.encode(start) + "&to="
				+ Uri.encode(end) + "&page=1&count=" + page;
		InputStream in = getWebContent("UTF-8");
		if (in != null) {
			parser = new ChangeListParser(this.context, in, isShowErr);
		}
	}

	@Override
	public ChangeList getData() {
		return (ChangeList) (parser != null ? parser.parseAndPrintData() : null);
	}

}
