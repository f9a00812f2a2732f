/*
 * Stores the discovery entries for the current city in the t_find table of that city's static
 * database and reads them back. The helper comes from CityStaticHelper.getHelper for the city code
 * kept in shared preferences, with "xiamen" as the default. updataFind flattens the grouped Find
 * objects into one FindDetail list, then clears the table and inserts that list in a single
 * transaction. selectAll and selectedAllCount read the stored rows and return an empty list or 0
 * when the query fails.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.Find;
import com.galbetra.app.bus.model.galbetra.FindDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现静态数据库操作管理类
 */
public class StaticFindManager implements IValueNames {
	private CityStaticHelper staticHelper;
	private Context context;
	private String tableName;

	public StaticFindManager(Context context) {
		this.context = context;
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		staticHelper = CityStaticHelper.getHelper(context, cityCode);
		tableName = "t_find";
	}

	private List<FindDetail> flattenDetails(List<Find> things) {

		List<FindDetail> lists = new ArrayList<FindDetail>();

		// Details are appended group by group in their original order, so the insertion order
		// follows the input.
		for (Find f : things) {

			for (FindDetail fd : f.list) {

				lists.add(fd);
			}
		}

		return lists;
	}

	/**
	 * 删除所有发现数据
	 */
	public void deletedAll() {
		staticHelper.deletedAll(tableName);
	}

	/**
	 * 插入发现数据
	 */
	public void insert(List<FindDetail> finds, SQLiteDatabase db) {
		ContentValues values;
		// 主表
		for (FindDetail sl : finds) {
			// Null entries are skipped rather than stored as empty rows, and each stored row gets
			// a fresh ContentValues.
			if (sl != null) {
				values = new ContentValues();
				values.put("title", sl.title);
				values.put("active", sl.active);
				values.put("img", sl.img);
				values.put("down", sl.down);

				db.insert(tableName, null, values);
			}
		}
	}

	/**
	 * 查找所有的发现数据
	 */
	public synchronized List<FindDetail> selectAll() {
		Cursor cursor = null;
		List<FindDetail> finds = new ArrayList<FindDetail>();
		try {
			SQLiteDatabase db = staticHelper.getReadableDatabase();
			String sql = "select * from " + tableName;
			cursor = db.rawQuery(sql, null);
			// 封装发现对象
			FindDetail find;

			if (cursor != null && cursor.moveToFirst()) {
				do {
					find = new FindDetail();
					// Fields are read by column positions 1 to 4, and column 0 is left unread.
					find.title = cursor.getString(1);
					find.active = cursor.getString(2);
					find.img = cursor.getString(3);
					find.down = cursor.getString(4);
					finds.add(find);
				} while (cursor.moveToNext());
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return finds;
	}

	/**
	 * 获取总数量
	 */
	public int selectedAllCount() {
		// count(id) counts only rows whose id is not null.
		String sql = "select count(id) from " + tableName;
		Cursor cursor = null;
		int count = 0;
		try {
			SQLiteDatabase db = staticHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
			db.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 更新发现列表数据
	 * 
	 * @param fds
	 * @return
	 */
	public boolean updataFind(List<Find> fds) {
		// flatten , should maintain original order
		List<FindDetail> finds = flattenDetails(fds);

		boolean isSuccess = false;
		SQLiteDatabase db = staticHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			deletedAll();
			insert(finds, db);
			db.setTransactionSuccessful();
			isSuccess = true;
		} catch (Exception e) {
			// If the delete or any insert throws, the transaction is never marked successful, so
			// endTransaction rolls it back and false is returned.
			e.printStackTrace();
		} finally {
			db.endTransaction();
			db.close();
		}
		return isSuccess;
	}
}
