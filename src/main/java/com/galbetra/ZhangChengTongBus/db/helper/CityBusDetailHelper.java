/*
 * Opens a bus line and station database under the file name the caller passes, at version 10.
 * onCreate builds the lines and stations tables the first time that file is created. deletedAll
 * empties a named table.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 *
 * 城市公交详情DB
 */
public class CityBusDetailHelper extends SQLiteOpenHelper implements IValueNames {

    public static final String T_LINE = "lines";
    public static final String T_STATION = "stations";

    public static final String FIELD_ID = "id";
    public static final String FIELD_CATE = "cate";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_NUM = "num";
    public static final String FIELD_PY = "py";
    public static final String FIELD_SORT = "sort";

    public static final int VERSION = 10;


    /**
     * @param context
     * @param databasename
     */
    public CityBusDetailHelper(Context context, String databasename) {
        super(context, databasename, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both tables share id, cate, name and py columns; only lines adds an integer sort column
        // for ordering.
        String sqlLine =
                "CREATE TABLE IF NOT EXISTS " + T_LINE + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_CATE
                        + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_PY + " varchar(40), " + FIELD_SORT
                        + " integer );";

        String sqlStation =
                "CREATE TABLE IF NOT EXISTS " + T_STATION + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_CATE
                        + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_PY + " varchar(40));";
        db.execSQL(sqlLine);
        db.execSQL(sqlStation);

    }

    /**
     * No SQL runs here, so a file at an older version is marked version 10 with its existing
     * tables unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Deletes all rows but keeps the table and its schema.
     */
    public void deletedAll(String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + tableName);
    }

}
