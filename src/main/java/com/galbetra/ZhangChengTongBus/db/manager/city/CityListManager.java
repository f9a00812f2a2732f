/*
 * Caches the selectable city list in the citys table of the CityHelper database for the current
 * city code. insert replaces the whole table with the given list. selectedAll and selectedCityName
 * map rows back to City by column position and set category to "0" on each one. seletedAll returns
 * a raw cursor instead of a list. Each list method opens and closes its own database.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市列表管理类
 * 
 * 描述： 城市列表的数据库管理类
 * 
 */
public class CityListManager implements IValueNames {

	private String tableName;
	private CityHelper cityHelper;

	public CityListManager(Context context) {
		// 获取当前城市code
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityHelper = new CityHelper(context, cityCode);
		tableName = "citys";
	}

	/**
	 * 删除所有城市
	 */
	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	/**
	 * 缓存城市列表
	 * 
	 * @param list
	 */
	public void insert(List<City> list) {
		// 在插入数据前先删除所有
		deletedAll();
		// After the delete above, an empty list leaves the table empty.
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		int size = list.size();
		for (int i = 0; i < size; i++) {
			City city = list.get(i);
			ContentValues values = new ContentValues();
			values.put("code", city.code);
			values.put("name", city.name);
			// The City field wap is stored in the url column, and the readers take it back from
			// column 6.
			values.put("provice", city.provice);
			values.put("url", city.wap);
			values.put("status", city.status);
			values.put("data_source", city.data_source);
			values.put("hot", city.hot);
			values.put("offer_level", city.offer_level);
			database.insert(tableName, null, values);
		}
		database.close();
	}

	/**
	 * 获取城市列表
	 * 
	 * @return
	 */
	public List<City> selectedAll() {
		List<City> list = new ArrayList<City>();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		Cursor cursor = database.rawQuery("select * from " + tableName, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				City city = new City();
				// Column 0 is skipped. These indices follow the table's column order (code, name,
				// provice, status, data_source, url, hot, offer_level), not the order in which
				// insert puts values.
				city.code = cursor.getString(1);
				city.name = cursor.getString(2);
				city.category = "0";
				city.provice = cursor.getString(3);
				city.status = cursor.getString(4);
				city.data_source = cursor.getString(5);
				city.wap = cursor.getString(6);
				city.hot = cursor.getInt(7);
				city.offer_level = cursor.getInt(8);
				list.add(city);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return list;
	}

	/**
	 * 根据名字或code选择城市
	 * 
	 * @param name
	 */
	public List<City> selectedCityName(String name) {
		List<City> cities = new ArrayList<City>();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		// Matches the text anywhere in name or code, so "men" matches "xiamen". A % or _ in the
		// argument acts as a wildcard. A null name becomes the pattern "%null%".
		String pattern = "%" + name + "%";
		Cursor cursor = database.rawQuery("select * from " + tableName
				+ "  where name like ? or code like ?", new String[] {
				pattern, pattern });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				City city = new City();
				city.code = cursor.getString(1);
				city.name = cursor.getString(2);
				city.category = "0";
				city.provice = cursor.getString(3);
				city.status = cursor.getString(4);
				city.data_source = cursor.getString(5);
				city.wap = cursor.getString(6);
				city.hot = cursor.getInt(7);
				city.offer_level = cursor.getInt(8);
				cities.add(city);
			} while (cursor.moveToNext());
		}
		cursor.close();
		database.close();
		return cities;
	}

	/**
	 * Returns an open cursor over all rows. The caller must close it, and the database stays open
	 * for it.
	 */
	public Cursor seletedAll() {
		Cursor cursor;
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		String command = "select * from " + tableName;
		cursor = database.rawQuery(command, null);
		return cursor;
	}
}
