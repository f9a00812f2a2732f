/*
 * Extracts the RESULT object from the inherited response text and binds it to NewAppStart with
 * Gson. Any JSONException makes the result null.
 */
package com.galbetra.ZhangChengTongBus.net.dataParser;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.model.NewAppStart;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;

/**
 * The start payload of StartFirst.ashx / StartRecord.ashx.
 */
public class NewAppStartParser extends BaseParser {

	public NewAppStartParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected NewAppStart parseData() {
		try {
			// A missing or non-object RESULT throws JSONException here rather than returning null.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				// NewAppStart is bound through its class literal, because the type has no generic
				// parameters.
				return gson.fromJson(json.toString(), NewAppStart.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}
