/*
 * Reads every row of the arealist table through CacheHelper and turns each row into a City with
 * coordinates, a BusApi and one CityInfo. getCity opens its own readable database, walks the
 * cursor by column position, and closes both cursor and database before returning. If an exception
 * occurs partway, the method still returns the cities built before it, which may be an empty list.
 */
package com.galbetra.ZhangChengTongBus.db.manager.city;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CacheHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.BusApi;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.CityInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市缓存管理类
 * 
 */
public class CacheManager implements IValueNames {

	private String tableName;
	private CacheHelper cacheHelper;

	public CacheManager(Context context) {
		cacheHelper = new CacheHelper(context);
		tableName = "arealist";
	}

	/**
	 * 这里获取城市列表。
	 * 
	 * @return
	 */
	public List<City> getCity() {
		Cursor cursor = null;
		List<City> list = new ArrayList<City>();
		SQLiteDatabase database = cacheHelper.getReadableDatabase();
		String command = "select * from " + tableName;
		try {
			cursor = database.rawQuery(command, null);
			if (cursor != null && cursor.moveToFirst()) {
				City city;
				do {
					city = new City();
					city.code = cursor.getString(0);
					city.name = cursor.getString(1);

					double[] pos;
					// If columns 2 and 3 cannot be read as doubles, pos becomes null and the row
					// is still added.
					try {
						pos = new double[] { cursor.getDouble(2),
								cursor.getDouble(3) };
					} catch (Exception e) {
						e.printStackTrace();
						pos = null;
					}
					city.pos = pos;
					// Column positions are fixed. Columns 4 and 5 build the BusApi with access
					// level 0. Column 6 is both data_source and the first CityInfo argument.
					// Columns 7 to 10 fill the rest of CityInfo. Reordering the table's columns
					// would shift these fields without any error.
					BusApi busApi = new BusApi(cursor.getString(4),
							cursor.getString(5), 0);
					city.data_source = cursor.getString(6);
					city.api = busApi;
					CityInfo cityInfo = new CityInfo(cursor.getString(6),
							cursor.getString(7), cursor.getString(8),
							cursor.getString(9), cursor.getString(10));
					// Each City gets a fresh one-element list, so cities never share a CityInfo
					// list.
					List<CityInfo> cityInfos = new ArrayList<CityInfo>();
					cityInfos.add(cityInfo);
					city.bus = cityInfos;
					list.add(city);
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
}
