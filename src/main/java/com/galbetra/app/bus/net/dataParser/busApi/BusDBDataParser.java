/*
 * Decodes a response into a BusData by taking the object under the RESULT key of the inherited
 * data field and binding it with Gson.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.BusData;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class BusDBDataParser extends BaseParser {

	public BusDBDataParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected BusData parseData() {
		try {
			// Throws JSONException if data does not parse as a JSON object, or if RESULT is
			// missing or not an object.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				return gson.fromJson(json.toString(), BusData.class);
			}
		} catch (JSONException e) {
			// On that failure the trace is printed and the method falls through to return null, so
			// callers must check for null.
			e.printStackTrace();
		}
		return null;
	}

}
