/*
 * Decodes the object under RESULT in the inherited data field into a PosEStop via Gson, returning
 * null on JSONException.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.PosEStop;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class PosEStopParser extends BaseParser {

	public PosEStopParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected PosEStop parseData() {
		try {
			// RESULT is unwrapped first, so the PosEStop type that PoiLinesParser reads from the
			// top level is read one level down here. A missing or non-object RESULT throws.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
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
