/*
 * Pulls the RESULT object out of the inherited response text and lets Gson build an AppStart from
 * it. Unparsable text or a missing RESULT gives null.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.AppStart;
import unnamed.AppStartType;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

/**
 * The first-start payload read as an AppStart.
 */
public class GetCityInfoPaser extends BaseParser {

	public GetCityInfoPaser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected AppStart parseData() {
		try {
			// A missing or non-object RESULT throws JSONException here, which the catch turns into
			// a null result.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				// The generic target type comes from AppStartType, not from a plain class literal.
				return gson.fromJson(json.toString(), new AppStartType(this).getType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
