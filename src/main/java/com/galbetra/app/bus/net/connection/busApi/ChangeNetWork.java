/*
 * Requests one transfer option by id between two places and parses it with ChangeListParser, the
 * same parser used by ChangeListNetWork. The request runs in the constructor.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeListParser;

import java.io.InputStream;

public class ChangeNetWork extends BaseBusNetwork {
	String switchPath = "switch.json?";

	public ChangeNetWork(Context context, City city, String start, String end,
			String id, boolean first, boolean isShowErr) {
		super(context, city, isShowErr);
		// start and end are URL-encoded but id is appended as given. first adds "&detail=".
		// Example: id "7", first true give "switch.json?from=A&to=B&id=7&detail=".
		url += switchPath + "from=" + Uri.encode(start) + "&to="
				+ Uri.encode(end) + "&id=" + id + (first ? "&detail=" : "");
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
