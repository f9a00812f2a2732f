/*
 * Keeps the city list and the current city's settings in one SQLite database at version 4,
 * together with per-city contact info and offline map download progress. onCreate and onUpgrade
 * both build the schema through CreateIfNotExists, and onUpgrade first drops the city list table.
 * dropTable and deletedAll act on whichever table name they are given.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class CityHelper extends SQLiteOpenHelper implements IValueNames {


    public static final String T_CITYLIST = "citys";
    public static final String T_CITYINFO = "city_info";
    public static final String T_CITYMAPOFFLINE = "city_mapoffline";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_CODE = "code";
    public static final String FIELD_LAT = "lat";
    public static final String FIELD_LON = "lon";
    public static final String FIELD_STATUS = "status";
    public static final String FIELD_PROVICE = "provice";
    /**
     * The key column is named "_id", the name Android's cursor adapters require.
     */
    public static final String FIELD_ID = "_id";
    public static final String FIELD_DOWN_STATE = "down_state";
    public static final String FIELD_OFFER_LEVEL = "offer_level";
    public static final String FIELD_API_URL = "api_url";
    public static final String FIELD_API_AUTH = "api_auth";

    public static final String FIELD_BUS_WEIBO_URL = "weibo_url";
    public static final String FIELD_BUS_WEIBO = "weibo";
    public static final String FIELD_BUS_TEL = "tel";
    public static final String FIELD_BUS_TECH_SUPPORT = "tech_support";
    public static final String FIELD_BUS_DATA_SOURCE = "data_source";
    public static final String FIELD_API_ACCESS_LEVEL = "access_level";
    public static final String FIELD_HOT = "hot";
    public static final String FIELD_URL = "url";
    public static final String T_CURCITY = "city";

    public static final String FIELD_STATICDATA_MD5 = "static_data_md5";

    // 当前下载进度
    public static final String FIELD_PROGRESS = "progress";
    /**
     * 下载数量
     */
    public static final String FIELD_DOWN_SIZE = "down_size";

    /**
     * 下载总量
     */
    public static final String FIELD_TOTAL_SIZE = "total_size";
    public static final String FIELD_UPDATE = "map_update";


    public static final int VERSION = 4;

    /**
     * @param context
     */
    public CityHelper(Context context, String citydbname) {
        // The database file name is always the T_CITYLIST constant "citys", whatever citydbname
        // holds.
        super(context, T_CITYLIST, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CreateIfNotExists(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only for an upgrade to version 4 from an older one. For example, from 2 to 4 the
        // citys table is dropped and recreated empty. Because CreateIfNotExists uses IF NOT
        // EXISTS, the city, city_info and city_mapoffline tables keep their rows and are created
        // only if missing.
        if (oldVersion < 4 && newVersion == 4) {
            dropTable(T_CITYLIST, db);
            CreateIfNotExists(db);
        }

    }

    /**
     * 删除一张表.
     *
     * @param table
     * @param db
     */
    public void dropTable(String table, SQLiteDatabase db) {

        // DROP TABLE has no IF EXISTS, so SQLite throws when the table is absent.
        String dorpTable = "DROP TABLE " + table;
        db.execSQL(dorpTable);
    }

    /**
     * 创建表.
     */
    public void CreateIfNotExists(SQLiteDatabase db) {
        // Rows of the city list; status is stored as varchar here but as integer in the
        // current-city table.
        String sqlCity =
                "CREATE TABLE IF NOT EXISTS " + T_CITYLIST + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_CODE
                        + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_PROVICE + " varchar(40), "
                        + FIELD_STATUS + " varchar(25)," + FIELD_BUS_DATA_SOURCE + " varchar(40), " + FIELD_URL
                        + " TEXT, " + FIELD_HOT + " integer, " + FIELD_OFFER_LEVEL + " integer);";
        // The current-city table carries the API url, auth and access level along with contact and
        // data-source columns.
        String sqlCurCity =
                "CREATE TABLE IF NOT EXISTS " + T_CURCITY + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_CODE
                        + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_LAT + " varchar(40), " + FIELD_LON
                        + " varchar(40), " + FIELD_STATUS + " integer," + FIELD_OFFER_LEVEL + " integer, "
                        + FIELD_STATICDATA_MD5 + " varchar(40), " + FIELD_API_URL + " varchar(40), " + FIELD_API_AUTH
                        + " varchar(40), " + FIELD_API_ACCESS_LEVEL + " integer, " + FIELD_BUS_DATA_SOURCE
                        + " varchar(40), " + FIELD_BUS_TECH_SUPPORT + " varchar(40), " + FIELD_BUS_TEL
                        + " varchar(40), " + FIELD_BUS_WEIBO + " varchar(40), " + FIELD_BUS_WEIBO_URL
                        + " varchar(40), " + FIELD_URL + " TEXT);";

        String sqlCityInfo =
                "CREATE TABLE IF NOT EXISTS " + T_CITYINFO + "(" + FIELD_ID + " integer primary key autoincrement," + FIELD_CODE
                        + " varchar(40), " + FIELD_BUS_DATA_SOURCE + " varchar(40), " + FIELD_BUS_TECH_SUPPORT
                        + " varchar(40), " + FIELD_BUS_TEL + " varchar(40), " + FIELD_BUS_WEIBO + " varchar(40), "
                        + FIELD_BUS_WEIBO_URL + " varchar(40));";
        // Offline map download state: total_size and down_size are doubles, while progress and
        // down_state are integers.
        String sqlMapOffLine =
                "CREATE TABLE IF NOT EXISTS " + T_CITYMAPOFFLINE + "(" + FIELD_ID + " integer primary key autoincrement,"
                        + FIELD_CODE + " varchar(40), " + FIELD_NAME + " varchar(40), " + FIELD_PROVICE
                        + " varchar(25), " + FIELD_TOTAL_SIZE + " double, " + FIELD_DOWN_SIZE + " double, "
                        + FIELD_PROGRESS + " integer, " + FIELD_DOWN_STATE + " integer, " + FIELD_UPDATE
                        + " varchar(40));";

        db.execSQL(sqlCity);
        db.execSQL(sqlCurCity);
        db.execSQL(sqlCityInfo);
        db.execSQL(sqlMapOffLine);
    }


    /**
     * Empties the named table while keeping its schema.
     */
    public void deletedAll(String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + tableName);
    }

}
