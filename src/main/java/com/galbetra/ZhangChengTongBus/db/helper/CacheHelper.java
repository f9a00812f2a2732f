/*
 * Opens the SQLite database "cache" at version 1 and supplies column-name constants for an area
 * list. onCreate and onUpgrade run no SQL, so this helper itself creates no tables. deletedAll
 * empties whichever table it is named.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class CacheHelper extends SQLiteOpenHelper implements IValueNames {


    public static final String T_CACHE = "arealist";
    public static final String FIELD_NAME = "areaname";
    public static final String FIELD_CODE = "areacode";
    public static final String FIELD_LAT = "lat";
    public static final String FIELD_LON = "lon";

    public static final String FIELD_BUS_WEIBO_URL = "weibourl";
    public static final String FIELD_BUS_WEIBO = "weiboname";
    public static final String FIELD_BUS_TEL = "tel";
    public static final String FIELD_BUS_TECH_SUPPORT = "techsupport";
    public static final String FIELD_BUS_DATA_SOURCE = "datasource";

    public static final String FIELD_API_AUTH = "apiauth";
    public static final String FIELD_APIPATH = "apipath";

    public static final int VERSION = 1;


    public CacheHelper(Context context) {
        super(context, "cache", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Removes every row of the given table; the name is concatenated straight into the SQL, so it
     * must be an existing table or execSQL throws.
     */
    public void deletedAll(String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + tableName);
    }
}
