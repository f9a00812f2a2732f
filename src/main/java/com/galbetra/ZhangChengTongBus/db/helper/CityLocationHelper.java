/*
 * Opens a per-city SQLite database named "<cityCode>_location" at version 14. It holds search,
 * line and transfer history, three kinds of collections, notices, POI types and city background
 * images. onCreate builds every table through the shared "CREATE TABLE IF NOT EXISTS" prefix, and
 * the three history tables have their own methods so onUpgrade can rebuild them. deletedAll
 * empties any named table.
 */
package com.galbetra.ZhangChengTongBus.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

public class CityLocationHelper extends SQLiteOpenHelper implements IValueNames {


    /**
     * 搜索记录表
     */
    public static final String T_HISTORY_POI = "poi_history";
    /**
     * 公交记录表
     */
    public static final String T_HISTORY_LINE = "line_history";

    /**
     * 换乘记录表
     */
    public static final String T_HISTORY_CHANGE = "change_history";

    /**
     * 公交收藏表
     */
    public static final String T_COLLECTION_ESTOP = "estop_collection";

    /**
     * 搜索结果收藏表
     */
    public static final String T_COLLECTION_POI = "poi_collection";

    /**
     * 导航结果收藏表
     */
    public static final String T_COLLECTION_CHANGE = "change_collection";

    /**
     * 线路表
     */
    public static final String T_LINE = "lines";

    /**
     * 站点表
     */
    public static final String T_STATION = "stations";
    /**
     * 名称
     */
    public static final String FIELD_NAME = "name";

    /**
     * "_id" is the key name used by Android cursor adapters.
     */
    public static final String FIELD_ID = "_id";

    /**
     * 关键词——路名/站名/poi
     */
    public static final String FIELD_KEYWORD = "keyword";
    /**
     * 所在Category
     */
    public static final String FIELD_CATEGORY = "category";

    /**
     * line_id——路线ID
     */
    public static final String FIELD_LINEID = "line_id";
    /**
     * station_id——站点ID
     */
    public static final String FIELD_STATIONID = "station_id";
    /**
     * POI
     */
    public static final String FIELD_POS = "search_pos";

    /**
     * 更新时间
     */
    @Deprecated
    public static final String FIELD_LAST_TIME = "last_time";

    /**
     * 站点图标
     */
    public static final String FIELD_BITMAP = "bitmap";

    /**
     * 路名
     */
    public static final String FIELD_LINENAME = "line_name";

    /**
     * 站点名
     */
    public static final String FIELD_STATIONNAME = "station_name";

    /**
     * 开始时间
     */
    public static final String FIELD_STARTTIME = "start_time";

    public static final String FIELD_ENDTIME = "end_time";

    /**
     * 背景图片下载路径
     */
    public static final String FIELD_DOWN_IMG_URL = "downloadImg_url";
    /**
     * 站点类型
     */
    public static final String FIELD_STATIONTYPE = "station_type";

    /**
     * POI类型
     */
    public static final String FIELD_TYPE = "type";

    /**
     * POI ISELF
     */
    public static final String FIELD_ISSELF = "isself";

    public static final String FIELD_ABBR = "abbr";

    public static final String FIELD_LAT = "lat";

    public static final String FIELD_LON = "lon";

    /**
     * 起点名称
     */
    public static final String FIELD_FROM_NAME = "from_name";

    /**
     * 起点位置
     */
    public static final String FIELD_FROM_POS = "from_pos";
    /**
     * 起点类型
     */
    public static final String FIELD_FROM_TYPE = "from_type";
    /**
     * 终点名称
     */
    public static final String FIELD_TO_NAME = "to_name";
    /**
     * 终点位置
     */
    public static final String FIELD_TO_POS = "to_pos";
    /**
     * 终点类型
     */
    public static final String FIELD_TO_TYPE = "to_type";

    /**
     * 换乘名称
     */
    public static final String FIELD_CHANGENAME = "change_name";

    /**
     * 换乘ID
     */
    public static final String FIELD_CHANGEID = "change_id";

    /**
     * 起点ID
     */
    public static final String FIELD_STARTID = "start_id";

    public static final String FIELD_STARTNAME = "startname";
    /**
     * 起点纬度
     */
    public static final String FIELD_STARTLAT = "startlat";
    /**
     * 起点经度
     */
    public static final String FIELD_STARTLON = "startlon";

    /**
     * 终点
     */
    public static final String FIELD_ENDNAME = "endname";
    /**
     * 终点ID
     */
    public static final String FIELD_ENDID = "end_id";
    /**
     * 终点纬度
     */
    public static final String FIELD_ENDLAT = "endlat";
    /**
     * 终点经度
     */
    public static final String FIELD_ENDLON = "endlon";



    /**
     * 搜索时间
     */
    public static final String FIELD_SEARCHTIME = "search_time";
    public static final String FIELD_IS_DEFAULT = "isDefault";


    /**
     * 开始、公告数据库表
     */
    public static final String T_NOTICE = "table_notice";
    public static final String T_POI_TYPE = "city_poiTypeList";
    public static final String T_CITYBACKGROUD = "city_backgroud";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_URL = "url";
    public static final String FIELD_TITLE = "title";
    public static final String FIELD_CONTACT = "contACT";
    public static final String FIELD_CONTENT = "content";
    public static final String T_RET = "table_ret";
    public static final int TYPE_LOCATION = 17;
    public static final int TYPE_STATION = 18;
    public static final int TYPE_MAP = 19;
    public static final int VERSION = 14;
    /**
     * Prefix shared by every CREATE statement, so running onCreate again leaves existing tables
     * untouched.
     */
    String sqlCreatePrefix = "CREATE TABLE IF NOT EXISTS ";

    /**
     * @param context
     */
    public CityLocationHelper(Context context, String cityCode) {
        // Each city code gets its own file; code "X" opens the database "X_location".
        super(context, cityCode + "_location", null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Builds the line and POI history tables, then the six tables below, and finally the
        // transfer history table.
        createLineHistoryTable(db);
        createPoiHistoryTable(db);
        String sqlCollectionPoi = sqlCreatePrefix + T_COLLECTION_POI + "(_id integer primary key autoincrement,"
                + FIELD_KEYWORD + " varchar(40), " + FIELD_TYPE + " varchar(40), " + FIELD_LAT + " varchar(25), "
                + FIELD_LON + " varchar(25), " + FIELD_SEARCHTIME + " varchar(25));";

        // Despite the variable name, this creates the transfer collection table: start and end
        // name, id and coordinates, plus the transfer name and id.
        String sqlCollectionStation =
                sqlCreatePrefix + T_COLLECTION_CHANGE + "(_id integer primary key autoincrement," + FIELD_STARTNAME
                        + " varchar(40), " + FIELD_STARTID + " integer, " + FIELD_STARTLAT + " varchar(25), "
                        + FIELD_STARTLON + " varchar(25)," + FIELD_ENDNAME + " varchar(40), " + FIELD_ENDID
                        + " integer, " + FIELD_ENDLAT + " varchar(25), " + FIELD_ENDLON + " varchar(25), " + FIELD_TYPE
                        + " varchar(40), " + FIELD_SEARCHTIME + " varchar(25)," + FIELD_CHANGENAME
                        + " varchar(25)," + FIELD_CHANGEID + " varchar(25));";
        // Despite the variable name, this creates the estop collection table, which pairs a line
        // id and name with a station id and name.
        String sqlCollectionChange =
                sqlCreatePrefix + T_COLLECTION_ESTOP + "(_id integer primary key autoincrement, " + FIELD_LINEID
                        + " integer, " + FIELD_LINENAME + " varchar(40), " + FIELD_STATIONID + " integer, "
                        + FIELD_STATIONNAME + " varchar(40), " + FIELD_TYPE + " varchar(40), " + FIELD_SEARCHTIME
                        + " varchar(25));";
        // _id here has no autoincrement; as an integer primary key it aliases the rowid, so a
        // caller may supply the notice id or let SQLite assign one.
        String sqlNotice = sqlCreatePrefix + T_NOTICE + "(_id integer primary key," + FIELD_CONTACT + " integer,"
                + FIELD_TITLE + " varchar(10)," + FIELD_CONTENT + " varchar(100)," + FIELD_TIME + " varchar(25),"
                + FIELD_CATEGORY + " varchar(25)" + ");";

        // POI type rows keep their icon as a BLOB in the bitmap column.
        String sqlPoiType =
                sqlCreatePrefix + T_POI_TYPE + "(_id integer primary key autoincrement,"
                        + FIELD_TYPE + " varchar(10)," + FIELD_NAME + " varchar(100)," + FIELD_URL
                        + " varchar(25)," + FIELD_BITMAP
                        + " BLOB);";

        // Background images for a start/end time window, stored as a BLOB beside their download
        // url, with isDefault as an integer flag.
        String sqlCityBacography =
                sqlCreatePrefix + T_CITYBACKGROUD +
                        "(_id integer primary key autoincrement," + FIELD_STARTTIME + " varchar(40), " + FIELD_ENDTIME +
                        " varchar(40), " + FIELD_DOWN_IMG_URL + " varchar(40), " + FIELD_BITMAP + " BLOB, " + FIELD_TYPE +
                        " varchar(40), " + FIELD_IS_DEFAULT + " integer);";
        db.execSQL(sqlCollectionPoi);
        db.execSQL(sqlCollectionStation);
        db.execSQL(sqlCollectionChange);
        db.execSQL(sqlNotice);
        db.execSQL(sqlPoiType);
        db.execSQL(sqlCityBacography);
        createChangeHistoryTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs only for an upgrade to 14 from an older version. For a version 13 file, line and
        // POI history are dropped and rebuilt empty, change_history is created if missing, and the
        // collections and notices keep their rows. The drops must come first, because IF NOT
        // EXISTS would otherwise keep the old columns. DROP TABLE without IF EXISTS throws if
        // either table is absent.
        if (oldVersion < 14 && newVersion == 14) {
            db.execSQL("drop table line_history");
            db.execSQL("drop table poi_history");


            createLineHistoryTable(db);
            createChangeHistoryTable(db);
            createPoiHistoryTable(db);

        }

    }

    /**
     * 换乘记录
     *
     * @param db
     */
    private void createChangeHistoryTable(SQLiteDatabase db) {

        // Transfer searches store origin and destination name, position and type; from_pos is
        // varchar(40) while to_pos is varchar(20).
        String sql = sqlCreatePrefix + T_HISTORY_CHANGE
                + "(_id integer primary key autoincrement," + FIELD_FROM_NAME + " varchar(20),"
                + FIELD_FROM_POS + " varchar(40)," + FIELD_FROM_TYPE + " varchar(20)," + FIELD_TO_NAME
                + " varchar(20)," + FIELD_TO_POS + " varchar(20)," + FIELD_TO_TYPE + " varchar(20), "
                + FIELD_SEARCHTIME + " varchar(20))";

        db.execSQL(sql);
    }

    /**
     * 创建poi 记录表
     *
     * @param db
     */
    private void createPoiHistoryTable(SQLiteDatabase db) {
        // POI history stores type as integer, unlike the POI collection's varchar type, and keeps
        // the coordinates and an abbreviation.
        String sqlHistoryPoi = sqlCreatePrefix + T_HISTORY_POI + "(_id integer primary key autoincrement,"
                + FIELD_KEYWORD + " varchar(40), " + FIELD_STATIONID + " integer , " + FIELD_SEARCHTIME
                + " varchar(25)," + FIELD_ABBR + " varchar(25)," + FIELD_TYPE + " integer ," + FIELD_LAT
                + " varchar(20), " + FIELD_LON + " varchar(20));";
        db.execSQL(sqlHistoryPoi);
    }

    /**
     * 路线记录表
     *
     * @param db
     */
    private void createLineHistoryTable(SQLiteDatabase db) {
        // Line history pairs the searched keyword with a line id, a type and a name.
        String sql2 = sqlCreatePrefix
                + T_HISTORY_LINE
                + "(_id integer primary key autoincrement,"
                + FIELD_KEYWORD
                + " varchar(40), "
                + FIELD_LINEID
                + " integer , "
                + FIELD_SEARCHTIME + " varchar(25)," + FIELD_TYPE + " integer, " + FIELD_NAME + " varchar(20))";
        db.execSQL(sql2);
    }


    /**
     * Deletes every row of the named table; the name goes straight into the SQL.
     */
    public void deletedAll(String tableName) {
        SQLiteDatabase db = getWritableDatabase();
        db.execSQL("delete from " + tableName);
    }


}
