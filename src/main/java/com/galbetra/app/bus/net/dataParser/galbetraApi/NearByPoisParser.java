/*
 * Converts the array under RESULT in the inherited data field into a List of Station via Gson. It
 * uses the Type from StationListOfNearbyTypeToken, since a generic List target has no class
 * literal.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StationListOfNearbyTypeToken;

public class NearByPoisParser extends BaseParser {

	public NearByPoisParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected List<Station> parseData() {
		try {
			Type type = new StationListOfNearbyTypeToken(this).getType();
			// RESULT must be an array here. An object or a missing key throws JSONException and
			// null is returned, so a failure differs from an empty list: [] gives an empty list, a
			// failure gives null.
			JSONArray json = new JSONObject(data).getJSONArray(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				List<Station> item = gson.fromJson(json.toString(), type);
				return item;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
