/*
 * Keeps saved transfer routes between a start and an end point in the "change_collection" table of
 * the current city's database. insert scans all existing rows through selectedAll to reject
 * duplicates, writes the new row, and broadcasts a refresh intent. The category value decides what
 * counts as a duplicate: "1" rows match on their endpoints alone, while other categories also
 * compare changeId. The two isCollection overloads read the same list and test category "1" and
 * "2" entries.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.CollectionChange;

import java.util.ArrayList;
import java.util.List;

public class Collection_changeManager implements IValueNames {

	private CityLocationHelper dbHelper;
	private String tableName;
	private Context context;

	public Collection_changeManager(Context context) {
		this.context = context;
		String cityCode = SharedPreUtil.getStringValue(context,
				"current_cityCode", "xiamen");
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "change_collection";
	}

	// 删除所有收藏
	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	public boolean deleteItem(String startName, String endName, int id) {
		SQLiteDatabase mSQLiteDatabase = null;
		try {
			mSQLiteDatabase = dbHelper.getWritableDatabase();
			StringBuffer sql = new StringBuffer();
			// The id is joined into the SQL text while both names are bound as parameters, so a
			// row is removed only when all three match.
			sql.append("delete from ").append(tableName).append(" where ") // 表格名
					.append("startname").append(" = ?")
					.append("  and  ").append("endname").append(" = ?")
					.append(" and ").append("_id")
					.append(" = ").append(id);
			mSQLiteDatabase.execSQL(sql.toString(), new Object[] { startName, endName });
			// true means no exception was thrown, not that a row was deleted.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (mSQLiteDatabase != null) {
				mSQLiteDatabase.close();
			}
		}
	}

	public void insertAll(List<CollectionChange> list) {
		try {
			// Each insert catches its own errors and its return code is discarded, so one failed
			// item does not stop the rest. The outer catch only sees failures of the loop itself,
			// such as a null list.
			for (CollectionChange collection : list) {
				insert(collection);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 存数据
	public int insert(CollectionChange collection) {
		int flage;
		SQLiteDatabase mSQLiteDatabase = null;
		try {
			List<CollectionChange> list = selectedAll();
			// Example: an existing row A→B of category "1" blocks any new A→B of category "1". For
			// category "2", an A→B row blocks only a new one with the same changeId.
			for (CollectionChange collection_quer : list) {
				if(collection_quer.startName.equals(collection.startName) &&
					collection_quer.endName.equals(collection.endName) &&
					collection_quer.category.equals(collection.category)){ //收藏类型相同
					if("1".equals(collection.category)){ // 已收藏
						return R.string.isExist;
					}else if(collection_quer.changeId.equals(collection.changeId)){
						return R.string.isExist;
						
					}

				}
			}
			mSQLiteDatabase = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("start_id", collection.startId);
			values.put("startname", collection.startName);
			values.put("startlat", collection.startLat);
			values.put("startlon", collection.startLon);
			values.put("end_id", collection.endId);
			values.put("endname", collection.endName);
			values.put("endlat", collection.endLat);
			values.put("endlon", collection.endLon);
			values.put("change_id", collection.changeId);
			values.put("search_time", System.currentTimeMillis() + "");
			values.put("type", collection.category);
			values.put("change_name", collection.changeName);

			// The row id returned here is not checked, so str_success is set even if SQLite
			// rejected the row.
			mSQLiteDatabase.insert(tableName, null, values);
			flage = R.string.str_success;
			// The broadcast is sent only after a successful path. Receivers must register for this
			// exact action string, leading space included.
			context.sendBroadcast(new Intent(" action_refresh_main_change_coll"));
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

	public List<CollectionChange> selectedAll() {
		List<CollectionChange> mlist = new ArrayList<CollectionChange>();
		Cursor cursor;
		SQLiteDatabase mSQLiteDatabase = dbHelper.getReadableDatabase();
		String sql = "select * from " + tableName + " order by search_time desc ";
		cursor = mSQLiteDatabase.rawQuery(sql, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				do {
					CollectionChange mAutoItem = new CollectionChange();

					// Columns are mapped by fixed position 0–12, so any change to the table's
					// column order has to be matched here.
					mAutoItem.id = cursor.getInt(0);
					mAutoItem.startName = cursor.getString(1);
					mAutoItem.startId = cursor.getInt(2);
					mAutoItem.startLat = cursor.getString(3);
					mAutoItem.startLon = cursor.getString(4);
					mAutoItem.endName = cursor.getString(5);
					mAutoItem.endId = cursor.getInt(6);
					mAutoItem.endLat = cursor.getString(7);
					mAutoItem.endLon = cursor.getString(8);
					mAutoItem.category = cursor.getString(9);
					mAutoItem.searcherTime = cursor.getString(10);
					mAutoItem.changeName = cursor.getString(11);
					mAutoItem.changeId = cursor.getString(12);

					mlist.add(mAutoItem);
				} while (cursor.moveToNext());
			}
		}
		cursor.close();
		mSQLiteDatabase.close();
		return mlist;
	}

	public boolean isCollection(String startName, String endName) {
		boolean bool = false;
		List<CollectionChange> list = new ArrayList<CollectionChange>();
		try {
			list = selectedAll();
			for (CollectionChange collectionChange : list) {
				// Only category "1" rows count here, and a null stored name throws, which the
				// catch turns into false.
				if (collectionChange.startName.equals(startName)
						&& collectionChange.endName.equals(endName)
						&& "1".equals(collectionChange.category)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

	public boolean isCollection(String startName, String endName,
			String changeName) {
		boolean bool = false;
		List<CollectionChange> list = new ArrayList<CollectionChange>();
		try {
			list = selectedAll();
			for (CollectionChange collectionChange : list) {
				// Unlike the duplicate check in insert, this matches on changeName, not changeId,
				// and only counts category "2" rows.
				if (collectionChange.startName.equals(startName)
						&& collectionChange.endName.equals(endName)
						&& collectionChange.changeName.equals(changeName)
						&& "2".equals(collectionChange.category)) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bool;
	}

}
