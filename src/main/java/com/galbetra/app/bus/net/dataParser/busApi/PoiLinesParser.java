/*
 * Binds the whole top-level JSON object of the inherited data field to a PosEStop with Gson.
 * Unlike the parsers that read RESULT, no key is unwrapped here.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.PosEStop;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PoiLinesParser extends BaseParser {

	public PoiLinesParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected PosEStop parseData() {
		try {
			// Only text that does not parse as a JSON object throws here. That JSONException is
			// printed and null is returned.
			JSONObject json = new JSONObject(data);
			if (null != json) {
				Gson gson = new Gson();
				return gson.fromJson(json.toString(), PosEStop.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
