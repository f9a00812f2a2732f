/*
 * Holds one city's static transit data: lines, stations, line-to-station links, a checksum and
 * find entries, in a database named "<code>_city_static". getHelper keeps a single shared helper
 * in the static field and rebuilds it when the city code changes. The database getters take an
 * extra reference on each call, so each caller's close releases only its own reference. Any
 * version change drops all five tables and recreates them.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class CityStaticHelper extends SQLiteOpenHelper implements IValueNames {

    /**
     * 公交站点信息表
     */
    public static final String T_STATION = "t_station";
    /**
     * 线路信息表
     */
    public static final String T_LINE = "t_line";
    /**
     * 公交查找表 t_linestation
     */
    public static final String T_LINESTATION = "t_linestation";
    /**
     * 校验数据表
     */
    public static final String T_MD5DATA = "t_md5data";

    /**
     * 查找信息表
     */
    public static final String T_FIND = "t_find";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_ACTIVE = "active";
    public static final String FIELD_IMG = "img";
    public static final String FIELD_DOWN = "down";
    public static final String FIELD_ID = "id";
    public static final String FIELD_NAME = "name";
    public static final String FIELD_PINYIN = "pinyin";
    public static final String FIElD_FIRST_TIME = "firstTime";
    public static final String FIELD_LAST_TIME = "lastTime";
    public static final String FIELD_TICKET = "ticket";
    public static final String FIELD_OPPOSITE = "opposite";
    public static final String FIElD_FIRST_ID = "firstId";
    public static final String FIELD_DIRECTION = "direction";
    public static final String FIELD_STATION_ID = "stationId";
    public static final String FIELD_LON = "lon";
    public static final String FIELD_LAT = "lat";
    public static final String FIELD_LAST_ID = "lastId";
    public static final String FIELD_LINE_ID = "lineId";
    public static final String FIELD_LINE_SORT = "lineSort";
    public static final String FIELD_STATION_NO = "stationNo";
    public static final String FIELD_MILEAGE = "mileage";
    public static final String FIELD_MD5 = "md5";

    public static final String DB_NAME = "city_static";
    public static final int VERSION = 1;
    /**
     * Shared instance managed by getHelper and closeHelper.
     */
    public static CityStaticHelper helper = null;
    /**
     * Holds the code this helper was built for; getHelper compares it to decide whether to reuse
     * the helper.
     */
    public String cityName = "";
    String sqlCreatePrefix = "CREATE TABLE IF NOT EXISTS ";

    /**
     * @param context
     */
    public CityStaticHelper(Context context, String cityptCode) {
        super(context, cityptCode + "_city_static", null, VERSION);
        cityName = cityptCode;
    }

    /**
     * Closes the shared helper, prints any exception it throws, and always clears the field, so
     * the next getHelper call builds a new one.
     */
    public static void closeHelper() {
        try {
            if (helper != null) {
                helper.close();
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
        helper = null;
    }

    /**
     * 单例
     *
     * @param cityptCode
     * @return
     */
    public synchronized static CityStaticHelper getHelper(Context context, String cityptCode) {

        // For example, if the shared helper was built for code "A", a call with "A" returns it
        // unchanged. A call with "B" closes the "A" helper and returns a new one for "B", so
        // earlier callers still holding the "A" helper are left with a closed one.
        if (helper == null) {
            helper = new CityStaticHelper(context, cityptCode);
        } else {
            // The old helper is closed and replaced here.
            if (!helper.cityName.equals(cityptCode)) {
                helper.close();
                helper = new CityStaticHelper(context, cityptCode);
            }
        }
        return helper;
    }

    /**
     * Every caller gets its own reference to the shared database, so that the close() each
     * manager calls after its work releases only that reference and does not close the database
     * under another thread that is still using it.
     */
    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        SQLiteDatabase db = super.getWritableDatabase();
        db.acquireReference();
        return db;
    }

    @Override
    public synchronized SQLiteDatabase getReadableDatabase() {
        // Same as getWritableDatabase: each call adds a reference that the caller's close gives
        // back.
        SQLiteDatabase db = super.getReadableDatabase();
        db.acquireReference();
        return db;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        CreateIfNotExists(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any version change drops every table and rebuilds the schema, losing all static data.
        // DROP TABLE throws if a table is missing, and since SQLiteOpenHelper runs onUpgrade in a
        // transaction, that leaves the version unchanged.
        dropTable(T_LINE, db);
        dropTable(T_STATION, db);
        dropTable(T_LINESTATION, db);
        dropTable(T_MD5DATA, db);
        dropTable(T_FIND, db);

        onCreate(db);

    }

    /**
     * 删除一张表.
     *
     * @param table
     * @param db
     */
    public void dropTable(String table, SQLiteDatabase db) {

        String dorpTable = "DROP TABLE " + table;
        db.execSQL(dorpTable);
    }

    /**
     * 创建表.
     *
     * @param db
     */
    public void CreateIfNotExists(SQLiteDatabase db) {

        // Line and station ids are declared "long primary key", which does not alias the rowid, so
        // their ids come from the data rather than being generated.
        String sqlLine =
                sqlCreatePrefix + T_LINE + "(" + FIELD_ID + " long primary key , " + FIELD_OPPOSITE + " long , "
                        + FIELD_NAME + " varchar(40)," + FIELD_DIRECTION + " integer, " + FIElD_FIRST_ID
                        + " long, " + FIELD_LAST_ID + " long , " + FIELD_PINYIN + " varchar(20), " + FIELD_LINE_SORT
                        + " integer," + FIElD_FIRST_TIME + " varchar(10), " + FIELD_LAST_TIME
                        + " varchar(10), " + FIELD_TICKET + " varchar(10), " + FIELD_TYPE + " varchar(10))";

        String sqlStation =
                sqlCreatePrefix + T_STATION + "(" + FIELD_ID + " long primary key ," + FIELD_NAME
                        + " varchar(40)," + FIELD_PINYIN + " varchar(20), " + FIELD_LAT + " varchar(20) ,"
                        + FIELD_LON + " varchar(20)) ";

        // Links each line to its stations, with stationNo giving the station's position along the
        // line and mileage its distance value.
        String sqlLineStation =
                sqlCreatePrefix + T_LINESTATION + "(" + FIELD_ID
                        + " integer primary key autoincrement ," + FIELD_LINE_ID + " long, " + FIELD_STATION_ID
                        + " long," + FIELD_STATION_NO + " integer, " + FIELD_MILEAGE + " varchar(20)) ";
        // Single md5 column with no key, holding the checksum rows for the static data.
        String sqlMd5 = sqlCreatePrefix + T_MD5DATA + "(" + FIELD_MD5 + " varchar(20))";

        String sqlFind =
                sqlCreatePrefix + T_FIND + "(" + FIELD_ID + " integer primary key," + FIELD_TITLE
                        + " varchar(20)," + FIELD_ACTIVE + " varchar(20)," + FIELD_IMG + " varchar(20)," + FIELD_DOWN
                        + " varchar(20))";

        db.execSQL(sqlLine);
        db.execSQL(sqlStation);
        db.execSQL(sqlLineStation);
        db.execSQL(sqlMd5);
        db.execSQL(sqlFind);

    }


    public void deletedAll(String tableName) {
        // Uses this class's getWritableDatabase, which adds a reference, so the close in finally
        // releases only that reference, even when the delete throws.
        SQLiteDatabase db = getWritableDatabase();
        try {
            db.execSQL("delete from " + tableName);
        } finally {
            db.close();
        }
    }

}
