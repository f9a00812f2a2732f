/*
 * Keeps the current city's record as a single row in the city table of the CityHelper database for
 * the current city code. The record holds code, name, coordinates, status, static-data MD5, bus
 * API settings and wap url. insert empties the table first, so getCity and getStaticMd5 read back
 * that one record. updataMD5 changes only the MD5 column of rows with a given code. Each method
 * opens and closes its own database, except seletedAll, which returns an open cursor that the
 * caller must close.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;

/**
 * 城市管理类
 * 
 * 主要用于获取，删除，更新数据库中的相关数据
 * 
 */
public class CityManager implements IValueNames {

	private String tableName;
	private CityHelper cityHelper;

	public CityManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityHelper = new CityHelper(context, cityCode);
		tableName = "city";
	}

	/**
	 * 删除所有
	 */
	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	/**
	 * 获取指定城市数据
	 * 
	 * @param city_code
	 * @return
	 */
	public City getCity(String city_code) {
		// This object is returned even when no row matches or the read fails. Callers get a City
		// with default fields, never null.
		City city = new City();
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		Cursor cursor = null;
		try {
			cursor = database.rawQuery("select * from " + tableName
					+ " where code= ?",
					new String[] { String.valueOf(city_code) });
			if (cursor != null && cursor.moveToFirst()) {
				city.id = cursor.getInt(0);
				city.code = cursor.getString(1);
				city.name = cursor.getString(2);
				// lat and lon are parsed from text. When either is null, pos is left unset. A
				// non-numeric value throws, and the catch below returns a City with only id, code
				// and name filled.
				if (!cursor.isNull(3) && !cursor.isNull(4)) {
					city.pos = new double[] {
							Double.parseDouble(cursor.getString(3)),
							Double.parseDouble(cursor.getString(4)) };
				}

				city.status = cursor.getString(5);
				city.offer_level = cursor.getInt(6);
				city.static_data_md5 = cursor.getString(7);
				// Columns 8 to 10 form the BusApi as url, auth and access level. Columns 11 to 15
				// are not read, and wap comes from column 16.
				city.api = new BusApi(cursor.getString(8),
						cursor.getString(9), cursor.getInt(10));
				city.wap = cursor.getString(16);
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

		return city;
	}

	/**
	 * 获取静态数据的MD5
	 * 
	 * @return
	 */
	public String getStaticMd5() {
		String staticMd5 = null;
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		Cursor cursor = null;
		// There is no where clause, so this reads the MD5 of the first row only; insert's
		// clear-before-write makes that the current city's row. Any exception is swallowed and
		// null is returned, the same result as an empty table.
		String command = "select static_data_md5 from " + tableName;
		try {
			cursor = database.rawQuery(command, null);
			if (cursor != null && cursor.moveToFirst()) {
				staticMd5 = cursor.getString(0);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (database != null) {
				database.close();
			}
		}
		return staticMd5;
	}

	/**
	 * 向数据库插入城市信息
	 * 
	 * @param city
	 */
	public void insert(City city) {
		// 在插入数据前, 必须先清空原数据
		deletedAll();
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("code", city.code);
		values.put("name", city.name);
		double[] pos = city.pos;
		// Without two coordinates, lat and lon are left out, and getCity then leaves pos unset.
		if (pos != null && pos.length > 1) {
			values.put("lat", pos[0]);
			values.put("lon", pos[1]);
		}
		values.put("status", city.status);
		values.put("offer_level", city.offer_level);
		// A null or empty MD5 is not put, so the static_data_md5 column is left unset for this
		// row.
		if (city.static_data_md5 != null && !city.static_data_md5.equals("")) {
			values.put("static_data_md5", city.static_data_md5);
		}
		// Without an api, api_url, api_auth and access_level are not put. getCity still builds a
		// BusApi from whatever those columns then hold.
		if (city.api != null) {
			values.put("api_url", city.api.url);
			values.put("api_auth", city.api.auth);
			values.put("access_level", city.api.access_level);
		}
		if (!TextUtils.isEmpty(city.wap)) {
			values.put("url", city.wap);
		}
		database.insert(tableName, null, values);
		database.close();
	}

	/**
	 * Returns an open cursor and leaves the database open, so closing the cursor is the caller's
	 * job.
	 */
	public Cursor seletedAll() {
		Cursor cursor;
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		String command = "select * from " + tableName;
		cursor = database.rawQuery(command, null);
		return cursor;
	}

	/**
	 * 更新静态数据的MD5
	 * 
	 * @param staticMd5
	 * @param args
	 */
	public void updataMD5(String staticMd5, String[] args) {
		// args fills the single "code=?" placeholder, so it must hold exactly one value. Rows with
		// other codes are untouched, and a code with no row updates nothing.
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("static_data_md5", staticMd5);
		database.update(tableName, values, "code=?", args);
		database.close();
	}
}
