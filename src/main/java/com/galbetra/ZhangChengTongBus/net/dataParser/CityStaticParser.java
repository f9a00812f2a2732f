/*
 * Reads the RESULT object from the inherited response text and maps it onto StaticData with Gson.
 * Returns null when the text is not a JSON object or has no RESULT object.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.model.StaticData;
import unnamed.StaticDataType;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

/**
 * A city's static bus data: lines with their directions and stations, and stations by name.
 */
public class CityStaticParser extends BaseParser {

	public CityStaticParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected StaticData parseData() {
		try {
			// getJSONObject throws JSONException when RESULT is missing or is not an object, so
			// those cases end in the catch and return null.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				// The object is turned back into text because Gson parses strings rather than
				// org.json objects.
				return gson.fromJson(json.toString(), new StaticDataType(this).getType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
