/*
 * Keeps the history of viewed bus lines in the "line_history" table of the current city's
 * database. insert refreshes search_time when a row with the same keyword and name exists, and
 * otherwise adds one. Reads are ordered by search_time, newest first, and can be capped.
 * updateLineId moves history rows from one line id to another.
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
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class History_LineManager implements IValueNames {

	private CityLocationHelper dbHelper;
	private String tableName;

	public History_LineManager(Context context) {

		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "line_history";
	}


	// 删除浏览过的所有线路
	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	public void deletedItem(int id) {

		SQLiteDatabase mSQLiteDatabase = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("delete from ").append(tableName) // 表格名
					.append(" where ").append("line_id") // 查询 字段
					.append(" = '").append(id + "'");// 查询 字段的值
			mSQLiteDatabase = dbHelper.getWritableDatabase();
			mSQLiteDatabase.execSQL(sql.toString());
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
			}
		}
	}

	public void deletedItem(String lineName) {

		SQLiteDatabase mSQLiteDatabase = null;
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("delete from ").append(tableName) // 表格名
					.append(" where ").append("keyword") // 查询 字段
					.append(" = ?");// 查询 字段的值
			mSQLiteDatabase = dbHelper.getWritableDatabase();
			mSQLiteDatabase.execSQL(sql.toString(), new Object[] { lineName });
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
			}
		}
	}

	// keyword, name
	// 存数据
	public int insert(AutoItem at_item) {
		int flage;
		SQLiteDatabase mSQLiteDatabase = null;
		List<AutoItem> list = new ArrayList<AutoItem>();
		try {

			// The full list is read first because selectedAll opens and closes its own handle.
			// Only then is the writable handle opened.
			list = selectedAll();
			mSQLiteDatabase = dbHelper.getWritableDatabase();
			// 判断是否已存在
			for (AutoItem auto : list) {
				// A match needs both keyword and name, and the update below touches only rows with
				// that keyword and name.
				if (auto.keyword.equals(at_item.keyword) && auto.name.equals(at_item.name)) {
					StringBuffer sql = new StringBuffer();
					sql.append("update ")
							.append(tableName) // update tbName
							.append(" set ").append("search_time") // set search_time
							.append(" ='" + System.currentTimeMillis() + "'")// =time
							.append(" where keyword").append("= ? and name = ?");
					mSQLiteDatabase.execSQL(sql.toString(), new Object[] { at_item.keyword, at_item.name });
					// Returning here still runs the finally block, which closes the writable
					// database.
					return R.string.isExist;
				}
			}

			ContentValues values = new ContentValues();
			values.put("line_id", at_item.id);
			values.put("keyword", at_item.keyword);
			values.put("name", at_item.name);
			values.put("search_time", System.currentTimeMillis() + "");
			values.put("type", at_item.type);

			mSQLiteDatabase.insert(tableName, null, values);
			flage = R.string.str_success;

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


	public List<AutoItem> selectedAll() {
		// Integer.MAX_VALUE stands for no cap, since the counter can never reach it.
		return selectedAll(Integer.MAX_VALUE);
	}

	public List<AutoItem> selectedAll(int limit) {
		List<AutoItem> list = new ArrayList<AutoItem>();
		Cursor cursor;
		SQLiteDatabase mSQLiteDatabase = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " order by search_time desc ";
		int count = 0;
		cursor = mSQLiteDatabase.rawQuery(sql, null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// The limit is checked before each row is read. A limit of 0 or less returns an
				// empty list, and with limit 3 and 5 rows the 3 newest come back.
				if (count >= limit) {
					break;
				}
				AutoItem mAutoItem = new AutoItem();

				// Columns are read by position: index 1 is keyword, 2 is line_id, 3 is
				// search_time, 4 is type and 5 is name.
				mAutoItem.id = cursor.getInt(2);
				mAutoItem.keyword = cursor.getString(1);
				mAutoItem.searcherTime = cursor.getString(3);
				mAutoItem.type = cursor.getString(4);
				mAutoItem.name = cursor.getString(5);

				list.add(mAutoItem);
				count++;
			} while (cursor.moveToNext());
		}
		cursor.close();
		mSQLiteDatabase.close();
		return list;
	}

	public void updateLineId(int oldId, int newId){
		SQLiteDatabase database = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("line_id", newId);
		String SQLWhere = "line_id = ?";
		String[] whereValues = new String[] {String.valueOf(oldId)};
		// Every row holding oldId is changed. Errors are not caught here and go to the caller, in
		// which case the close below does not run.
		database.update(tableName, values, SQLWhere, whereValues);
		database.close();
	}

	
}
