/*
 * Turns the JSON array under RESULT in the inherited data field into a List of Submit with Gson. A
 * full Type is needed because the generic List<Submit> target cannot be written as a class
 * literal.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Submit;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.SubmitListTypeToken;

public class AllUnloadListParser extends BaseParser {

	public AllUnloadListParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected List<Submit> parseData() {
		try {
			Type type = new SubmitListTypeToken(this).getType();
			// getJSONArray throws JSONException when RESULT is absent or is not an array. The
			// parser then returns null, not an empty list.
			JSONArray json = new JSONObject(data).getJSONArray(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				List<Submit> item = gson.fromJson(json.toString(), type);
				return item;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
