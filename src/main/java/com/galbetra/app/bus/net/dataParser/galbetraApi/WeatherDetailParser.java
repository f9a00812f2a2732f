/*
 * Decodes the object under the literal key weatherinfo, not RESULT, in the inherited data field
 * into a WeatherDetail with Gson, using the Type from WeatherDetailTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.WeatherDetail;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.WeatherDetailTypeToken;

public class WeatherDetailParser extends BaseParser {

	public WeatherDetailParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected WeatherDetail parseData() {
		// Kept as the result when JSONException is thrown, for example when weatherinfo is absent
		// or not an object, so failure returns an empty WeatherDetail rather than null.
		WeatherDetail item = new WeatherDetail();
		try {
			Type type = new WeatherDetailTypeToken(this).getType();
			JSONObject json = new JSONObject(data).getJSONObject("weatherinfo");
			if (null != json) {
				Gson gson = new Gson();
				item = gson.fromJson(json.toString(), type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

}
