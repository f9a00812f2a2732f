/*
 * Maintains the "stations" table of the city bus detail database selected by the stored city code.
 * updataAllData clears the table and refills it inside a transaction, and selectedAll reads every
 * row back as AutoItem entries.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityBusDetailHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

public class StationsManager implements IValueNames {

	private CityBusDetailHelper dbHelper;
	private String tableName;

	public StationsManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
		dbHelper = new CityBusDetailHelper(context, cityCode);
		tableName = "stations";
	}

	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	/**
	 * One ContentValues is reused for every row. Each put overwrites the previous station's keys,
	 * so every insert carries only the current station's id, name and pinyin. The caller owns db.
	 */
	public void insert(List<Station> dataList, SQLiteDatabase db) {
		ContentValues values = new ContentValues();
		for (Station street : dataList) {
			values.put("id", street.id);
			values.put("name", street.name);
			values.put("py", street.pinyin);
			db.insert(tableName, null, values);
		}
	}

	public List<AutoItem> selectedAll() {
		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				AutoItem item = new AutoItem();
				item.id = cursor.getInt(0);
				// keyword comes from column 2 and abbr from column 3; column 1 is not read.
				item.keyword = cursor.getString(2);
				item.abbr = cursor.getString(3);
				list.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return list;
	}

	/**
	 * isSuccess is true only when clearing and inserting complete without an exception. The
	 * writable database is not closed after endTransaction.
	 */
	public boolean updataAllData(List<Station> dataList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		boolean isSuccess = false;
		db.beginTransaction();
		try {
			deletedAll();
			insert(dataList, db);
			db.setTransactionSuccessful();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return isSuccess;
	}
}
