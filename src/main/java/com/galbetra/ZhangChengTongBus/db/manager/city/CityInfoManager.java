/*
 * Stores and reads per-city static info (data source, tech support, phone, weibo) in the city_info
 * table. The table lives in the CityHelper database chosen by the current city code in shared
 * preferences. Every method opens its own database and closes it before returning. insetAll
 * empties the table before writing, while insert only appends. getCityInfo returns one CityInfo
 * for each row whose code matches.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市静态信息管理类，如数据来源，技术支持
 * 
 * 
 */
public class CityInfoManager implements IValueNames {

	private String tableName;
	private CityHelper cityHelper;

	public CityInfoManager(Context context) {
		// Falls back to "xiamen" when no current city code is stored. The code selects the
		// CityHelper database and is fixed for the life of this manager.
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		cityHelper = new CityHelper(context, cityCode);
		tableName = "city_info";
	}

	/**
	 * 删除所有数据
	 */
	public void deletedAll() {
		cityHelper.deletedAll(tableName);
	}

	/**
	 * 获取一个城市的静态信息
	 * 
	 * @param cityCode
	 * @return
	 */
	public List<CityInfo> getCityInfo(String cityCode) {
		List<CityInfo> list = new ArrayList<CityInfo>();
		CityInfo info = null;
		SQLiteDatabase database = cityHelper.getReadableDatabase();
		String sql = "select * from " + tableName + "  where code=?";
		Cursor cursor = null;
		try {
			// String.valueOf turns a null code into the text "null", so a null argument matches
			// rows coded "null" instead of throwing.
			cursor = database.rawQuery(sql,
					new String[] { String.valueOf(cityCode) });
			if (cursor != null && cursor.moveToFirst()) {
				do {
					info = new CityInfo();
					// Columns 0 and 1 are skipped, and reading starts at column 2 with
					// data_source.
					info.data_source = cursor.getString(2);
					info.tech_support = cursor.getString(3);
					info.tel = cursor.getString(4);
					info.weibo = cursor.getString(5);
					info.weibo_url = cursor.getString(6);
					list.add(info);
				} while (cursor.moveToNext());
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

		return list;
	}

	/**
	 * 单个插入静态信息
	 * 
	 * @param cityCode
	 * @param cityInfo
	 */
	public void insert(String cityCode, CityInfo cityInfo) {
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("code", cityCode);
		values.put("data_source", cityInfo.data_source);
		values.put("tech_support", cityInfo.tech_support);
		values.put("tel", cityInfo.tel);
		values.put("weibo", cityInfo.weibo);
		values.put("weibo_url", cityInfo.weibo_url);
		// Appends without clearing. Calling it twice for the same code leaves two rows, and
		// getCityInfo returns both.
		database.insert(tableName, null, values);
		database.close();
	}

	/**
	 * 由于传过来的是一个list，因此这里使用for循环插入静态信息到指定的城市code中
	 * 
	 * @param list
	 * @param cityCode
	 */
	public void insetAll(List<CityInfo> list, String cityCode) {
		// Clears the rows of every city, not only those for cityCode. Afterwards the table holds
		// just this list, all under the one code.
		deletedAll();
		SQLiteDatabase database = cityHelper.getWritableDatabase();
		for (CityInfo cityInfo : list) {
			ContentValues values = new ContentValues();
			values.put("code", cityCode);
			values.put("data_source", cityInfo.data_source);
			values.put("tech_support", cityInfo.tech_support);
			values.put("tel", cityInfo.tel);
			values.put("weibo", cityInfo.weibo);
			values.put("weibo_url", cityInfo.weibo_url);
			database.insert(tableName, null, values);
		}
		database.close();
	}

}
