/*
 * Decodes the object stored under the literal key AdvAppInfo, not RESULT, in the inherited data
 * field into an AdApp. Gson uses the Type from AdAppTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.AdApp;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdAppTypeToken;

public class AdAppParser extends BaseParser {

	public AdAppParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected AdApp parseData() {
		try {
			Type type = new AdAppTypeToken(this).getType();
			// A body without an AdvAppInfo object throws JSONException, which is printed and turns
			// into a null result.
			JSONObject json = new JSONObject(data).getJSONObject("AdvAppInfo");
			if (null != json) {
				Gson gson = new Gson();
				return gson.fromJson(json.toString(), type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
