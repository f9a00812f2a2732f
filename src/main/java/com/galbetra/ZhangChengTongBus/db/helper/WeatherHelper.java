/*
 * Opens the SQLite database file all_cities, which WeatherManager reads for weather city ids.
 * Neither onCreate nor onUpgrade runs any SQL, so the helper opens the file at VERSION and adds no
 * tables of its own.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * 天气预报的数据库管理类
 * 
 * 获得天气预报对应的城市id
 * 
 */
public class WeatherHelper extends SQLiteOpenHelper implements IValueNames {

	/**
	 * Passed to SQLiteOpenHelper. Raising it triggers onUpgrade, which leaves the schema as it is.
	 */
	public static final int VERSION = 10;

	public WeatherHelper(Context context) {
		super(context, "all_cities", null, VERSION);
	}

	/**
	 * 当没有该数据库的时候就会执行这个方法（同时也就创建了数据库）
	 */
	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase) {

	}

	@Override
	public void onOpen(SQLiteDatabase sqLiteDatabase) {
		super.onOpen(sqLiteDatabase);
	}

	@Override
	public void onUpgrade(SQLiteDatabase sqliteDatabase, int arg1, int arg2) {

	}

}
