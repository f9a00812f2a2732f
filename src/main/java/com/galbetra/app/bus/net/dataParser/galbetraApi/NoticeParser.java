/*
 * Parses the array under RESULT in the inherited data field into a List of NoticeList with Gson.
 * The Type comes from NoticeListTypeToken because a generic list target cannot be named by a class
 * literal.
 */
package com.galbetra.app.bus.net.dataParser.galbetraApi;

import android.content.Context;

import com.google.gson.Gson;
import com.galbetra.app.bus.model.galbetra.NoticeList;
import com.galbetra.app.bus.net.dataParser.BaseParser;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.NoticeListTypeToken;

public class NoticeParser extends BaseParser {

	public NoticeParser(Context context, InputStream is, boolean isGzip) {
		super(context, is, isGzip);
	}

	@Override
	protected List<NoticeList> parseData() {
		try {
			Type type = new NoticeListTypeToken(this).getType();
			// If RESULT is missing or not an array, JSONException is thrown and printed, and
			// callers receive null rather than an empty list.
			JSONArray json = new JSONObject(data).getJSONArray(RESULT);
			if (null != json) {
				Gson gson = new Gson();
				List<NoticeList> item = gson.fromJson(json.toString(), type);
				return item;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

}
