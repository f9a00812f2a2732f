/*
 * Stores saved POIs (stations) for the current city and reads them back, using a table picked when
 * the object is built. The constructor reads the stored city code, falling back to "xiamen", and
 * opens a helper for that city with the table "poi_collection". insert first checks the id and
 * then calls isCollection, which loads every row through selectedAll, so each insert scans the
 * whole table. Results come back as string resource ids (str_error, isExist, str_success) instead
 * of exceptions.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

public class Collection_POIManager implements IValueNames {

	private CityLocationHelper dbHelper;
	private String tableName;
	private Context context;

	public Collection_POIManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		this.context = context;
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "poi_collection";
	}

	// 删除所有收藏
	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	public boolean deleteItem(String keyword) {
		SQLiteDatabase mSQLiteDatabase = dbHelper.getWritableDatabase();
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("delete from ").append(tableName)
					// 表格名
					.append(" where ").append("keyword")
					// 查询 字段
					.append(" = ?");// 查询 字段的值
			// The keyword is bound as a parameter, and true is returned even when no row matched,
			// since execSQL reports no row count.
			mSQLiteDatabase.execSQL(sql.toString(), new Object[] { keyword });
			return true;
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		}
	}

	// 存数据
	public int insert(Station at_item) {
		int flage;
		SQLiteDatabase mSQLiteDatabase = null;
		try {
			// An id of 0 is refused before any database is opened.
			if (at_item.id == 0) {
				flage = R.string.str_error;
				return flage;
			}
			// Duplicates are judged by name alone; two stations with different ids but the same
			// name count as one.
			if (isCollection(at_item.name)) {
				flage = R.string.isExist;
				return flage;
			}
			// The writable handle is opened only after isCollection, whose selectedAll call has
			// already closed its own readable handle.
			mSQLiteDatabase = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("_id", at_item.id);
			values.put("keyword", at_item.name);
			values.put("type", at_item.category);
			values.put("search_time", System.currentTimeMillis() + "");
			long rowId = mSQLiteDatabase.insert(tableName, null, values);
			// SQLiteDatabase.insert returns -1 on failure, for example a clash on "_id", so that
			// case maps to str_error.
			flage = rowId == -1 ? R.string.str_error : R.string.str_success;
		} catch (Exception e) {
			e.printStackTrace();
			flage = R.string.str_error;
		} finally {
			if (mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
			}
		}
		return flage;
	}

	public List<Station> selectedAll() {
		List<Station> mlist = new ArrayList<Station>();
		Cursor cursor;
		SQLiteDatabase mSQLiteDatabase = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " order by search_time desc ";
		cursor = mSQLiteDatabase.rawQuery(sql, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					Station mAutoItem = new Station();
					// Columns are read by position (0 = id, 1 = name, 2 = category), so this
					// depends on the table's column order.
					mAutoItem.name = cursor.getString(1);
					mAutoItem.id = cursor.getInt(0);
					mAutoItem.category = cursor.getString(2);
					mlist.add(mAutoItem);
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		mSQLiteDatabase.close();
		return mlist;
	}
	
	public boolean isCollection(String name){
		boolean bool = false;
		List<Station> list = new ArrayList<Station>();
		try {
			list = selectedAll();
			for (Station station : list) {
				// A row whose name is null throws here; the catch below swallows it and the method
				// reports false.
				if(station.name.equals(name)){
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

}
