/*
 * Parses the inherited response text, takes its RESULT array and maps it with Gson to a list of
 * CityInfo. Returns null when the text is not JSON or RESULT is missing or not an array.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.CityInfo;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.List;

import unnamed.CityInfoListType;

/**
 * A RESULT array of city infos.
 */
public class LocalCityParser extends BaseParser {

	public LocalCityParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected List<CityInfo> parseData() {
		try {
			// getJSONArray throws JSONException when RESULT is absent or not an array, and that
			// path ends in return null.
			JSONArray json = new JSONObject(data).getJSONArray(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				// Gson needs the list's element type, which CityInfoListType supplies, to build
				// CityInfo entries rather than plain maps.
				return gson.fromJson(json.toString(), new CityInfoListType(this).getType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
