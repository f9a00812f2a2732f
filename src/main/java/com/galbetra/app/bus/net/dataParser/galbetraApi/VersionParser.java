/*
 * Reads the object under RESULT in the inherited data field and binds it to a Version through Gson
 * and the Type from VersionTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Version;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.VersionTypeToken;

public class VersionParser extends BaseParser {

	public VersionParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected Version parseData() {
		try {
			Type type = new VersionTypeToken(this).getType();
			// Throws JSONException when data is not a JSON object, or when RESULT is missing or
			// not an object. The catch prints the trace and null is returned.
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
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
