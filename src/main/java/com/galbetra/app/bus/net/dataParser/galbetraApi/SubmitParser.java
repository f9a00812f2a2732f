/*
 * Decodes the object under RESULT in the inherited data field into an Fb, using Gson with the Type
 * from FbTypeToken. A caught JSONException gives null.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.Fb;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FbTypeToken;

public class SubmitParser extends BaseParser {

	public SubmitParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected Fb parseData() {
		try {
			Type type = new FbTypeToken(this).getType();
			JSONObject json = new JSONObject(data).getJSONObject(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				// The org.json object is turned back into a string because this Gson call reads
				// JSON text, not a JSONObject.
				return gson.fromJson(json.toString(), type);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
