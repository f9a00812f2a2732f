/*
 * Requests transfer solutions between two points whose query keys the caller chooses, and parses
 * them with ChangeSolutionParser. Both constructors defer to init, which builds the URL and
 * performs the GET.
 */
package com.galbetra.app.bus.net.connection.busApi;

import android.content.Context;
import android.net.Uri;

import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.net.dataParser.busApi.ChangeSolutionParser;

import java.io.InputStream;

public class ChangeSolutionNetWork extends BaseBusNetwork {
	String switchSearchPath = "search/switch.json?";
	String switch2SearchPath = "search/switch2.json?";
	/**
	 * Initializers run in textual order, so switch2SearchPath is already set when solutionPath
	 * copies it.
	 */
	String solutionPath = switch2SearchPath;

	public ChangeSolutionNetWork(Context context, City city, String startKey,
			String start, String endKey, String end, boolean isShowErr) {
		super(context, city, isShowErr);
		// -1 marks "no id", so this form sends no id parameter.
		init(context, city, startKey, start, endKey, end, -1);
	}

	public ChangeSolutionNetWork(Context context, City city, String startKey,
			String start, String endKey, String end, int id, boolean isShowErr) {
		super(context, city, isShowErr);
		init(context, city, startKey, start, endKey, end, id);
	}

	@Override
	public ChangeSolution getData() {
		return (ChangeSolution) (parser != null ? parser.parseAndPrintData()
				: null);
	}

	/**
	 * Appends to url rather than resetting it, so each call extends the current value. It replaces
	 * parser only when a stream comes back.
	 */
	public void init(Context context, City city, String startKey, String start,
			String endKey, String end, int id) {
		// Keys are appended as given and only the values are encoded. Example: startKey "from",
		// start "A", endKey "to", end "B", id 5 give base +
		// "search/switch2.json?from=A&to=B&id=5".
		url += solutionPath + startKey + "=" + Uri.encode(start) + "&" + endKey
				+ "=" + Uri.encode(end);
		if (id != -1) {
			url += "&id=" + id;
		}
		InputStream in = getWebContent("UTF-8");
		if (in != null) {
			parser = new ChangeSolutionParser(this.context, in, isShowErr);
		}
	}

}
