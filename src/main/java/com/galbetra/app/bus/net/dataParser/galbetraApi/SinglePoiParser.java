/*
 * Decodes the object under RESULT in the inherited data field into a Poi, with Gson using the Type
 * from PoiTypeToken.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Poi;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.PoiTypeToken;

public class SinglePoiParser extends BaseParser {

	public SinglePoiParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected Poi parseData() {
		// Returned as is when JSONException is caught, so a malformed body or a missing RESULT
		// object gives an empty Poi rather than null.
		Poi item = new Poi();
		try {
			Type type = new PoiTypeToken(this).getType();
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
