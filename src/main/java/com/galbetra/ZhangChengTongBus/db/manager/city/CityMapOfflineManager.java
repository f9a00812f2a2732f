/*
 * Tracks offline map package downloads per city in the city_mapoffline table of the CityHelper
 * database for the current city code. Each row stores a city's name, total and downloaded size,
 * progress, download state, and an update flag kept as text. insert adds a row and takes its total
 * size from DownloadManager. updateCityMapState rewrites the state and downloaded size by name.
 * choseDownedCity and choseUnDownedCity split the rows on whether down_state equals 4. The list,
 * lookup and update methods lock on the shared cityHelper, so their open-query-close sequences do
 * not interleave. insert, delCity, deletedAll and getCity run without that lock.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.DownloadManager;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;

import java.util.ArrayList;

/**
 * 城市地图离线包下载管理类
 * 
 * 描述： 1、离线地图下载管理类 2、离线城市的列表，对是否更新离线包的判断等
 * 
 */
public class CityMapOfflineManager implements IValueNames {

	private String tableName;
	/**
	 * Used only for the DownloadManager size lookup in insert.
	 */
	private Context context;
	private CityHelper cityHelper;

	public CityMapOfflineManager(Context context) {
		this.context = context;
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityHelper = new CityHelper(context, cityCode);
		tableName = "city_mapoffline";
	}

	/**
	 * 返回已经下载成功的城市，默认倒叙，表示最新下载的城市放在最前面
	 * 
	 * @return
	 */
	public ArrayList<City> choseDownedCity() {
		// Locks on the helper that every method of this instance shares, so the locked methods'
		// open, query and close steps run one at a time.
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			ArrayList<City> cities = new ArrayList<City>();
			Cursor cursor = database
					.rawQuery("select * from " + tableName
							+ " where down_state = 4 order by _id DESC", null);
			if (cursor != null && cursor.moveToFirst()) {
				City city = null;
				do {
					city = new City();
					city.code = cursor.getString(1);
					city.name = cursor.getString(2);
					city.provice = cursor.getString(3);
					city.totalSize = cursor.getDouble(4);
					city.downSize = cursor.getDouble(5);
					city.progress = cursor.getInt(6);
					city.downState = cursor.getInt(7);
					// map_update holds the text of a boolean. Boolean.valueOf gives true only for
					// "true" (ignoring case), so null or any other text reads as false.
					city.update = Boolean.valueOf(cursor.getString(8));
					cities.add(city);
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
			return cities;
		}

	}

	/**
	 * 返回未完成下载的城市
	 * 
	 * @return
	 */
	public ArrayList<City> choseUnDownedCity() {
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			ArrayList<City> cities = new ArrayList<City>();
			Cursor cursor = database.rawQuery("select * from " + tableName
					+ " where down_state != 4", null);
			if (cursor != null && cursor.moveToFirst()) {
				City city = null;
				do {
					city = new City();
					city.code = cursor.getString(1);
					city.name = cursor.getString(2);
					city.provice = cursor.getString(3);
					city.totalSize = cursor.getDouble(4);
					city.downSize = cursor.getDouble(5);
					city.progress = cursor.getInt(6);
					city.downState = cursor.getInt(7);
					city.update = Boolean.valueOf(cursor.getString(8));
					cities.add(city);
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
			return cities;
		}

	}

	/**
	 * Deletes by name, not code. String.valueOf turns a null name into "null".
	 */
	public void delCity(String city) {
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		database.execSQL("delete from " + tableName + " where name= ?",
				new Object[] { String.valueOf(city) });
		database.close();
	}

	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	/**
	 * 获取一个城市
	 * 
	 * @param city_code
	 * @return
	 */
	public City getCity(String city_code) {
		// As in CityManager.getCity, a missing row or a failed read yields a City with default
		// fields, not null.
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
				city.provice = cursor.getString(3);
				city.totalSize = cursor.getDouble(4);
				city.downSize = cursor.getDouble(5);
				city.progress = cursor.getInt(6);
				city.downState = cursor.getInt(7);
				city.update = Boolean.valueOf(cursor.getString(8));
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

	public void insert(City city) {
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		// Replaces the caller's totalSize with DownloadManager's count for the city name before
		// storing it, so the passed City object is changed as well.
		city.totalSize = DownloadManager.getInstance(context).countCitySize(
				city.name);
		// There is no duplicate check. A second insert for the same name adds another row, and
		// updateCityMapState then updates every row with that name. isAlreadyInTable lets callers
		// check first.
		values.put("code", city.code);
		values.put("name", city.name);
		values.put("provice", city.provice);
		values.put("total_size", city.totalSize);
		values.put("down_size", city.downSize);
		values.put("progress", city.progress);
		values.put("down_state", city.downState);
		// Written as "true" or "false", the form the readers parse back with Boolean.valueOf.
		values.put("map_update", String.valueOf(city.update));
		database.insert(tableName, null, values);
		database.close();
	}

	/**
	 * 查询该城市是否已在表中
	 * 
	 * @param city
	 * @return
	 */
	public boolean isAlreadyInTable(String city) {
		// Matches by name only, so any row with that name makes this true, whatever its download
		// state.
		synchronized (cityHelper) {
			boolean result = false;
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			Cursor cursor = database.rawQuery("select * from " + tableName
					+ " where name= ?", new String[] { String.valueOf(city) });
			if (cursor != null && cursor.moveToFirst()) {
				result = true;
			}
			if (cursor != null) {
				cursor.close();
			}
			database.close();
			return result;
		}

	}

	/**
	 * Returns every row whatever its state, in the order SQLite yields without an order by.
	 */
	public ArrayList<City> seletedAll() {
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			Cursor cursor;
			String command = "select * from " + tableName;
			cursor = database.rawQuery(command, null);
			ArrayList<City> cities = new ArrayList<City>();
			if (cursor != null && cursor.moveToFirst()) {
				City city = null;
				do {
					city = new City();
					city.code = cursor.getString(1);
					city.name = cursor.getString(2);
					city.provice = cursor.getString(3);
					city.totalSize = cursor.getDouble(4);
					city.downSize = cursor.getDouble(5);
					city.progress = cursor.getInt(6);
					city.downState = cursor.getInt(7);
					city.update = Boolean.valueOf(cursor.getString(8));
					cities.add(city);
				} while (cursor.moveToNext());
			}
			cursor.close();
			database.close();
			return cities;
		}

	}

	/**
	 * 更新该城市的下载状态
	 * 
	 * @param city
	 */
	public void updateCityMapState(City city) {
		synchronized (cityHelper) {
			SQLiteDatabase database = cityHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			// Only down_state and down_size change. progress and total_size keep their earlier
			// values, and nothing changes if no row has that name.
			values.put("down_state", city.downState);
			values.put("down_size", city.downSize);
			String[] args = { city.name };
			database.update(tableName, values, "name = ?", args);
			database.close();
		}
	}

}
