/*
 * Builds a ChangeList from the object under the RESULT key of the inherited data field, using Gson
 * to bind the fields.
 */
package com.galbetra.app.bus.net.dataParser.busApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeListParser extends BaseParser {

	public ChangeListParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected ChangeList parseData() {
		// Kept as the return value when the JSONException path is taken, so a bad body or a
		// missing RESULT object gives an empty ChangeList rather than null.
		ChangeList item = new ChangeList();
		try {
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				item = gson.fromJson(json.toString(), ChangeList.class);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}

}
