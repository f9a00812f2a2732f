/*
 * Maps the object under RESULT in the inherited data field onto a ChangeSolution through Gson,
 * first turning the org.json object back into a string.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.ChangeSolution;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeSolutionParser extends BaseParser {

	public ChangeSolutionParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected ChangeSolution parseData() {
		// Returned unchanged if JSONException is thrown, for example when data does not parse or
		// RESULT is absent, so the failure case yields an empty ChangeSolution.
		ChangeSolution item = new ChangeSolution();
		try {
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				item = gson.fromJson(json.toString(), ChangeSolution.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

}
