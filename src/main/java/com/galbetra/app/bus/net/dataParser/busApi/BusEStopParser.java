/*
 * Decodes a response into a BusEStop by binding the object under RESULT in the inherited data
 * field with Gson.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.BusEStop;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BusEStopParser extends BaseParser {

	public BusEStopParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected BusEStop parseData() {
		// This is the default result. If parsing throws JSONException (data not a JSON object, or
		// RESULT missing or not an object), callers get this empty BusEStop instead of null.
		BusEStop item = new BusEStop();
		try {
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				item = gson.fromJson(json.toString(), BusEStop.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

}
