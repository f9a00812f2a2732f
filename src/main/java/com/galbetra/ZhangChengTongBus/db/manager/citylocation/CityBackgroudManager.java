/*
 * Stores screen background entries of the city location database, one row per entry, grouped by a
 * type string. insert writes the metadata rows, updateImg later attaches PNG bytes to a row by
 * _id, getBitmap decodes those bytes, and getAllBackGroud lists a type's entries. isDefault marks
 * entries without an end time.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.galbetra.ScreenBackGrounp;
import com.galbetra.app.bus.model.galbetra.ScreenTime;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class CityBackgroudManager implements IValueNames {

	private CityLocationHelper dbHelper;
	private String tableName;

	public CityBackgroudManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "city_backgroud";
	}

	/**
	 * Uses the given city code instead of the stored preference.
	 */
	public CityBackgroudManager(Context context,String cityCode) {
		dbHelper = new CityLocationHelper(context, cityCode);
		tableName = "city_backgroud";
	}

	/** 0 不默认 */
	public static final int NO_DEFAULT = 0;
	/** 1 默认 **/
	public static final int IS_DEFAULT = 1;

	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	/**
	 * Returns entries of the given type, highest _id first. start and end come from columns 1 and
	 * 2 and isDefault from column 6, all read by position.
	 */
	public List<ScreenBackGrounp> getAllBackGroud(String columnType) {
		List<ScreenBackGrounp> list = new ArrayList<ScreenBackGrounp>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName + " where type = ? order by _id desc",
				new String[] { String.valueOf(columnType) });
		if (cursor != null) {
			ScreenTime time;
			while (cursor.moveToNext()) {
				ScreenBackGrounp backgroud = new ScreenBackGrounp();
				backgroud.id = cursor.getInt(0);
				time = new ScreenTime();
				backgroud.time = time;
				backgroud.time.start = cursor.getString(1);
				backgroud.time.end = cursor.getString(2);
				backgroud.isDefault = cursor.getInt(6);
				list.add(backgroud);
			}
		}
		cursor.close();
		db.close();
		return list;
	}

	/**
	 * Returns null when no row matches or the bytes cannot be decoded. A null blob throws inside
	 * the try and also yields null.
	 */
	public Bitmap getBitmap(int id) {
		Bitmap bm = null;
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select bitmap from " + tableName
				+ " where _id = " + id, null);
		if (cursor != null && cursor.moveToFirst()) {
			try {
				byte[] data = cursor.getBlob(0);
				bm = BitmapFactory.decodeByteArray(data, 0, data.length);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (cursor != null)
			cursor.close();
		db.close();
		return bm;
	}

	public void insert(List<ScreenBackGrounp> backgroudList, String columnType) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		for(int i = 0; i< backgroudList.size(); i ++) {
			ScreenBackGrounp screenBackGrounp = backgroudList.get(i);
			// A null end time is stored as "". That empty value then marks the entry as
			// IS_DEFAULT, while any non-empty end gives NO_DEFAULT. Each entry's time must be
			// non-null.
			if(TextUtils.isEmpty(screenBackGrounp.time.end))
				screenBackGrounp.time.end = "";
			ContentValues values = new ContentValues();
			values.put("_id", screenBackGrounp.id);
			values.put("start_time", screenBackGrounp.time.start);
			values.put("end_time", screenBackGrounp.time.end);
			if (screenBackGrounp.time.end == null
					|| screenBackGrounp.time.end.equals(""))
				values.put("isDefault", IS_DEFAULT);
			else
				values.put("isDefault", NO_DEFAULT);
			values.put("downloadImg_url", screenBackGrounp.url);
			values.put("type", columnType);
			// Rows are written one by one with no transaction, keeping the caller's id as _id. The
			// database is closed after the loop.
			db.insert(tableName, null, values);
		}
		db.close();
	}

	public void updateImg(int id, Bitmap bitmap)  {
		SQLiteDatabase db = null;
		try {
			ContentValues cv = new ContentValues();
			ByteArrayOutputStream os = new ByteArrayOutputStream();
			// PNG is lossless, so the quality value 100 is ignored. A null bitmap throws here, is
			// caught, and nothing is written.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			cv.put("bitmap", os.toByteArray());

			db = dbHelper.getWritableDatabase();
			String idArgss[] = { Integer.toString(id) };
			db.update(tableName, cv, "_id" + "=?", idArgss);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(db != null)
				db.close();
		}
	}
}
