/*
 * Looks up a weather city id in the allCities table of the WeatherHelper database. It matches
 * either the NAME column or the NAME_SPELL column and returns the first column of the first
 * matching row. Both lookups return an empty string when nothing matches or the query throws. Each
 * lookup opens its own database and closes it before returning.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.WeatherHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;

/**
 * 城市天气信息管理
 * 
 * 提供获取天气的方法，获取天气通的城市code的方法
 * 
 */
public class WeatherManager implements IValueNames {

	private String tableName;
	private WeatherHelper weatherHelper;

	public WeatherManager(Context context) {

		SharedPreUtil.getStringValue(context, "current_cityName", "xiamen");
		weatherHelper = new WeatherHelper(context);
		tableName = "allCities";
	}

	/**
	 * 根据城市名称获取天气通的城市id
	 * 
	 * @param city
	 * @return
	 */
	public String getWeather(String city) {
		// Starts as the empty string, so an exception caught below still returns "", never null.
		String result = "";
		SQLiteDatabase database = weatherHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select * from " + tableName
					+ " where NAME=?", new String[] { String.valueOf(city) });
			if (cursor != null && cursor.moveToFirst()) {
				// Only the first match is used. If several rows share a name, the result depends
				// on the row order SQLite returns.
				result = cursor.getString(0);
			} else {
				result = "";
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
			e.printStackTrace();
		}
		return result;

	}

	/**
	 * 根据拼音获取天气通的cityid
	 * 
	 * @param pinyin
	 * @return
	 */
	public String getWeatherCode(String pinyin) {
		String result = "";
		SQLiteDatabase database = weatherHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			// Same lookup as getWeather but keyed on NAME_SPELL. SQLite's default "=" compares
			// text exactly, so "Xiamen" does not match "xiamen".
			cursor = database.rawQuery("select * from " + tableName
					+ " where NAME_SPELL=?",
					new String[] { String.valueOf(pinyin) });
			if (cursor != null && cursor.moveToFirst()) {
				result = cursor.getString(0);
			} else {
				result = "";
			}
			cursor.close();
			database.close();
		} catch (Exception e) {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
			e.printStackTrace();
		}

		return result;

	}
}
