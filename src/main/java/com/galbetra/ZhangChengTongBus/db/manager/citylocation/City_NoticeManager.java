package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.NoticeList;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知信息表
 */
public class City_NoticeManager implements IValueNames{

	private CityLocationHelper dbHelper;
	private String tableName;
	private Context context;
	private String cityCode;

	public City_NoticeManager(Context context) {
		cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
		this.context = context;
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "table_notice";
	}

	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	/**
	 * Ids already in the table are skipped, so reloading the list keeps each notice's read state.
	 * New rows are stored as unread ("0"). One ContentValues is reused, and every key is
	 * overwritten each pass.
	 */
	public void insert(List<NoticeList> list) {
		SQLiteDatabase db = null;
		try {
			db = dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			for (NoticeList notice : list) {
				if(!isAlreadyInTable(notice.id)){
					values.put("_id", notice.id);
					// 0: 未读
					values.put("category", "0");
					values.put("title", notice.title);
					values.put("content", notice.content);
					values.put("time", notice.recordtime);
					db.insert(tableName, null, values);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(db!=null)
				db.close();
		}
	}

	/**
	 * True when any row has this _id. The lock on dbHelper serializes this with the other locked
	 * checks and updates.
	 */
	public boolean isAlreadyInTable(int id){
		boolean isTrue = false;
		synchronized (dbHelper) {
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from " + tableName + " where _id= "+id, null);
			if (cursor != null && cursor.moveToFirst()) {
				isTrue = true;
			}
			cursor.close();
		}
		return isTrue;
	}

	/**表里是否有未读的消息*/
	public boolean isNotRead(){
		boolean isTrue = false;
		synchronized (dbHelper) {
			if (dbHelper == null)
				dbHelper = new CityLocationHelper(context, cityCode);
			SQLiteDatabase db = dbHelper.getWritableDatabase();
			Cursor cursor = db.rawQuery("select * from " + tableName + " where category= '0'", null);
			if (cursor != null && cursor.moveToFirst()) {
				isTrue = true;
			}
			cursor.close();
		}
		return isTrue;
	}

	public List<NoticeList> selectAll() {
		List<NoticeList> list = new ArrayList<NoticeList>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName
				+ " ORDER BY _id DESC", null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				// The constructor takes columns 0 to 4 by position. category is not filled in by
				// this method, only by selectNotice.
				NoticeList notice = new NoticeList(cursor.getInt(0), cursor
						.getString(1), cursor.getString(2), cursor.getString(3),
						cursor.getString(4));
				list.add(notice);
			}
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * pageIndex is zero-based. For example, pageIndex 2 and pageSize 10 give LIMIT 20,10, which is
	 * rows 21 to 30, newest first.
	 */
	public List<NoticeList> selectNotice(int pageIndex,int pageSize) {
		List<NoticeList> list = new ArrayList<NoticeList>();
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName
				+ " ORDER BY _id DESC LIMIT " + pageSize*pageIndex + "," + pageSize, null);
		if (cursor != null) {
			while (cursor.moveToNext()) {
				NoticeList notice = new NoticeList(cursor.getInt(0), cursor
						.getString(1), cursor.getString(2), cursor.getString(3),
						cursor.getString(4));
				notice.category = cursor.getString(5);
				list.add(notice);
			}
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Writes notice.category exactly as given; the caller sets the read value before calling.
	 */
	public void updateMessRead(NoticeList notice){
		synchronized (dbHelper) {
			SQLiteDatabase db=dbHelper.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("category", notice.category);
			String id[] = {notice.id+""};
			db.update(tableName, values, "_id = ?", id);
			db.close();
		}
	}
}
