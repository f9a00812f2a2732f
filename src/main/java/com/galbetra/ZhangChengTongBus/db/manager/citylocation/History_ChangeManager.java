/*
 * Records transfer searches as from/to pairs in the "change_history" table of the current city's
 * database, with the most recent first. Each endpoint's pos array is stored as one text column by
 * joining two values with "_", and is split again when read. insert uses isColl on the same open
 * database to decide whether to add a row or only refresh search_time for an existing pair.
 * closeHelper drops the helper, so no other method may be called after it.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeSolution;
import com.galbetra.app.bus.model.ChangeStation;

import java.util.ArrayList;
import java.util.List;

public class History_ChangeManager implements IValueNames {
	private final static String TAG = History_ChangeManager.class
			.getSimpleName();
	private final String separator = "_"; // pos 保存格式：两个值以'_'连接
	private CityLocationHelper dbHelper;
	private String tableName;
	private Context context;

	public History_ChangeManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "change_history";
		this.context = context;
	}

	/**
	 * Returns null unless there are exactly two parts. For example {"24.4","118.1"} becomes
	 * "24.4_118.1".
	 */
	private String joinPos(String[] pos) {
		String result = null;
		if (pos != null && pos.length == 2) {
			result = pos[0] + separator + pos[1];
		}
		return result;
	}

	private String[] splitPos(String pos) {
		// Null text, or text without "_", reads back as {"0","0"}. If the text holds more than one
		// "_", split returns more than two parts.
		String[] split = { "0", "0" };
		if (pos != null && pos.indexOf(separator) != -1) {
			split = pos.split(separator);
		}
		return split;
	}

	public void closeHelper() {
		if (dbHelper != null) {
			// dbHelper becomes null, so any later call on this manager throws
			// NullPointerException.
			dbHelper.close();
			dbHelper = null;
		}
	}

	// 删除浏览过的所有地点
	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	public void deleteItem(int id) {
		try {
			StringBuffer sql = new StringBuffer();
			sql.append("delete from ").append(tableName) // 表格名
					.append(" where ").append("_id") // 查询 字段
					.append(" = '").append(id + "'");// 查询 字段的值
			dbHelper.getWritableDatabase().execSQL(sql.toString());
			context.sendBroadcast(new Intent("action_refresh_change_history"));
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	// 存数据
	public int insert(ChangeSolution at_item) {
		int flage;
		SQLiteDatabase mSQLiteDatabase = dbHelper.getWritableDatabase();
		// 已存在时只更新查询时间
		if (isColl(mSQLiteDatabase, at_item.from.name, at_item.to.name)) {
			StringBuffer sql = new StringBuffer();
			sql.append("update ").append(tableName) // update tbName
					.append(" set ").append("search_time") // set search_time
					.append(" ='" + System.currentTimeMillis() + "'")
					// =time
					.append("where from_name").append(" = ?")
					.append(" and to_name")
					.append(" = ?");
			mSQLiteDatabase.execSQL(sql.toString(), new Object[] {
					at_item.from.name, at_item.to.name });
			// This early return closes the database itself, because the finally block below only
			// covers the insert path.
			mSQLiteDatabase.close();
			return R.string.isExist;
		}
		try {
			ContentValues values = new ContentValues();
			values.put("from_name", at_item.from.name);
			values.put("from_pos", joinPos(at_item.from.pos));
			// A null type throws NullPointerException here; the catch turns it into str_error.
			values.put("from_type", at_item.from.type.toString());
			values.put("to_name", at_item.to.name);
			values.put("to_pos", joinPos(at_item.to.pos));
			values.put("to_type", at_item.to.type.toString());
			values.put("search_time", System.currentTimeMillis() + "");

			mSQLiteDatabase.insert(tableName, null, values);
			flage = R.string.str_success;

		} catch (Exception e) {
			e.printStackTrace();
			flage = R.string.str_error;
		} finally {
			mSQLiteDatabase.close();
		}
		return flage;
	}

	/**
	 * Uses the caller's open database and closes only the cursor, so insert can keep using the
	 * handle afterwards.
	 */
	public boolean isColl(SQLiteDatabase mSQLiteDatabase, String fromName,
			String toName) {
		boolean flage = false;
		Cursor cursor;

		String sql = "select * from " + tableName + " where  from_name = ? and to_name = ?";
		cursor = mSQLiteDatabase.rawQuery(sql, new String[] {
				String.valueOf(fromName), String.valueOf(toName) });
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				// moveToFirst already returns true only when a row exists, so this count test
				// always passes once reached.
				if (cursor.getCount() > 0) {
					flage = true;
				}
			}
		}
		cursor.close();
		return flage;
	}

	public List<ChangeSolution> selectedAll() {
		List<ChangeSolution> mlist = new ArrayList<ChangeSolution>();
		Cursor cursor;
		SQLiteDatabase mSQLiteDatabase = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " order by search_time desc ";
		cursor = mSQLiteDatabase.rawQuery(sql, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					ChangeSolution mAutoItem = new ChangeSolution();
					ChangeStation from = new ChangeStation();
					ChangeStation to = new ChangeStation();
					String fromPos, toPos;

					// Columns are read by position (0 id, 1–3 from, 4–6 to), so this depends on
					// the table's column order.
					mAutoItem.id = cursor.getInt(0);
					from.name = cursor.getString(1);
					fromPos = cursor.getString(2);
					from.pos = splitPos(fromPos);
					from.type = Change.ChangeType.value(cursor.getString(3));
					to.name = cursor.getString(4);
					toPos = cursor.getString(5);
					to.pos = splitPos(toPos);
					to.type = Change.ChangeType.value(cursor.getString(6));

					mAutoItem.from = from;
					mAutoItem.to = to;
					mlist.add(mAutoItem);
					Log.i(TAG, "selectedAll: " + cursor.getString(1) + "->"
							+ cursor.getString(4));
					Log.i(TAG, "selectedAll: " + cursor.getLong(7));
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		mSQLiteDatabase.close();
		return mlist;
	}
}
