/*
 * Produces a StationList from the object under RESULT in the inherited data field, letting Gson
 * bind it to the Type that StationListTypeToken reports.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.StationList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StationListTypeToken;

public class StationListParser extends BaseParser {

	public StationListParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected StationList parseData() {
		// Fallback value: on JSONException (data does not parse, or RESULT is missing or not an
		// object) this empty StationList is returned instead of null.
		StationList item = new StationList();
		try {
			Type type = new StationListTypeToken(this).getType();
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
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
