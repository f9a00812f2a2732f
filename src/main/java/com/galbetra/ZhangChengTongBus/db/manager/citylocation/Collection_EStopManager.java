/*
 * Keeps the user's favourite electronic stop entries, each a line and station pair, in the
 * estop_collection table of the city location database. insert removes any existing rows for the
 * same line before adding the new one. Inserts and deletes broadcast an intent with the action "
 * action_refresh_main_estop_coll" (with a leading space) so listeners can refresh. Both
 * isCollection checks load the whole table through selectedAll and scan it in memory.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.CollectionEStop;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 电子站牌收藏管理
 */
public class Collection_EStopManager implements IValueNames {

	private CityLocationHelper dbHelper;
	private String tableName;
	/**
	 * Kept only to send the refresh broadcasts.
	 */
	private Context context;

	public Collection_EStopManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
		this.context = context;
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "estop_collection";
	}

	/**
	 * 删除
	 */
	public boolean deleteItem(Integer lineId) {
		// Removes every row for the line and returns true once the statement runs, even if no row
		// matched. A SQLException skips the broadcast and returns false.
		boolean flag = false;
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		try {
			sqliteDatabase.execSQL("delete from " + tableName + " where line_id = '" + lineId + "'");
			flag = true;
			context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDatabase != null)
				sqliteDatabase.close();
		}
		return flag;
	}

	/**
	 * 删除
	 */
	public boolean deleteItem(Integer lineId, Integer stationId) {
		// Same as the single-argument delete, but only rows matching both station and line are
		// removed.
		boolean flag = false;
		SQLiteDatabase sqliteDatabase = dbHelper.getWritableDatabase();
		try {
			sqliteDatabase.execSQL("delete from " + tableName + " where station_id = '" + stationId + "' and line_id = '" + lineId + "'");
			flag = true;
			context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			if (sqliteDatabase != null)
				sqliteDatabase.close();
		}
		return flag;
	}

	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	/**
	 * Description: 插入一个，返回提示文字的资源id
	 */
	public int insert(CollectionEStop notice) {
		// The result is a string resource id. It stays str_error on an early return or an
		// exception, so a zero lineId or stationId is rejected.
		int result = R.string.str_error;
		SQLiteDatabase db = null;
		try {
			if (notice.lineId == 0 || notice.stationId == 0) {
				return result;
			}

			// deleteItem opens and closes its own database and sends its own broadcast, so it runs
			// before this method opens one.
			if (isCollection(notice.lineId))
				deleteItem(notice.lineId);
			db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();

			values.put("line_id", notice.lineId);
			values.put("line_name", notice.lineName);
			values.put("station_id", notice.stationId);
			values.put("station_name", notice.stationName);
			values.put("type", notice.category);
			// Stored as text and sorted as text by selectedAll. That matches numeric order while
			// all timestamps have the same number of digits.
			values.put("search_time", System.currentTimeMillis() + "");
			db.insert(tableName, null, values);
			context.sendBroadcast(new Intent(" action_refresh_main_estop_coll"));
			// Success is reported once db.insert has been called; its returned row id is not
			// examined.
			result = R.string.str_success;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (db != null)
				db.close();
		}
		return result;
	}

	public boolean isCollection(Integer lineId) {
		// Any failure while reading the table is caught and reported as not collected.
		boolean flag = false;
		List<CollectionEStop> list = new ArrayList<CollectionEStop>();
		try {
			list = selectedAll();
			for (CollectionEStop collectionBean : list) {
				if (collectionBean.lineId == lineId) {
					flag = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	public boolean isCollection(Integer lineId, Integer stationId) {
		boolean flag = false;
		List<CollectionEStop> list = new ArrayList<CollectionEStop>();
		try {
			list = selectedAll();
			for (CollectionEStop collectionBean : list) {
				if (collectionBean.lineId == lineId && collectionBean.stationId == stationId) {
					flag = true;
					break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return flag;
	}

	/**
	 * Description: 查询所有收藏
	 */
	public List<CollectionEStop> selectedAll() {
		// Newest first by search_time. Columns 0 to 4 are read by position, and the type and
		// search_time values are not copied into the result.
		List<CollectionEStop> list = new ArrayList<CollectionEStop>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName
				+ " order by search_time desc ", null);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				CollectionEStop notice = new CollectionEStop();
				notice._id = cursor.getInt(0);
				notice.lineId = cursor.getInt(1);
				notice.lineName = cursor.getString(2);
				notice.stationId = cursor.getInt(3);
				notice.stationName = cursor.getString(4);
				list.add(notice);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Description: 更新线路id
	 */
	public void updateLineId(int oldLineId, int lineId) {
		// Moves every favourite from the old line id to the new one. Unlike insert and delete, it
		// sends no refresh broadcast.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("line_id", lineId);
		String id[] = { String.valueOf(oldLineId) };
		db.update(tableName, values, "line_id = ?", id);
		db.close();
	}
}
