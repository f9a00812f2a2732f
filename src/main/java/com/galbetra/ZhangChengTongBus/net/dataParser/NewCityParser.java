/*
 * Takes the RESULT object of the inherited response text and binds it with Gson to a
 * NewSingleCity. Returns null when parsing fails.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.model.NewSingleCity;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

/**
 * The payload of SingleArea.ashx for one city.
 */
public class NewCityParser extends BaseParser {

	public NewCityParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected NewSingleCity parseData() {
		try {
			// getJSONObject throws JSONException when RESULT is absent or not an object; the catch
			// then falls through to null.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				// The RESULT object is serialized back to text so that Gson can read it into
				// NewSingleCity.
				return gson.fromJson(json.toString(), NewSingleCity.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
