/*
 * Keeps a per-city search history of places in the "poi_history" table, opened through
 * CityLocationHelper for the city code saved in shared preferences ("xiamen" if none is saved).
 * insert either refreshes the time of an entry that already has the same name or adds a new row,
 * and reports which happened as a string resource id. The read methods return entries newest first
 * as AutoItem objects tagged "type_his". They can cap the count and filter by type. Each method
 * that opens a database handle itself closes it before returning.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class History_POIManager implements IValueNames{

    private CityLocationHelper cityLocationHelper;
    private String historyTableName;

    public History_POIManager(Context context){
        // The city is read once here, so a later change to the saved city code does not affect an
        // instance that already exists.
        String currentCity = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
        cityLocationHelper = new CityLocationHelper(context, currentCity);
        historyTableName = "poi_history";
    }

    // returns a resource id describing the result: updated, inserted or failed
    public int insert(AutoItem item){
        // Returned when a row with the same name was found and only its search time was updated.
        int msgType = R.string.isExist;
        List<AutoItem> list = new ArrayList<AutoItem>();
        // Loads the whole history with no cap so the loop can look for a duplicate name;
        // selectedAll opens and closes its own handle before the writable one below is opened.
        list = selectedAll();
        SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
        try {
            for (Object object : list) {
                AutoItem autoItems = (AutoItem) object;
                // The lookup compares names, but the update filters on the keyword column; this
                // works because insert stores item.name in keyword.
                if(autoItems.name.equals(item.name)){
                    StringBuffer sql = new StringBuffer();
                    sql.append("update ").append(historyTableName)
                            .append(" set ").append("search_time")
                            .append(" = ?")
                            .append(" where keyword").append(" = ?");
                    // The time is stored as the decimal text of the current epoch milliseconds,
                    // which is what the readers sort on.
                    db.execSQL(sql.toString(), new Object[]{"" + System.currentTimeMillis(), item.name});
                    db.close();
                    return msgType;
                }
            }
            ContentValues values = new ContentValues();
            values.put("station_id", item.id);
            values.put("keyword", item.name);
            values.put("search_time", System.currentTimeMillis()+"");
            values.put("abbr", item.abbr);
            // lat and lon are written only when pos has at least two entries; otherwise those
            // columns keep the table's default.
            if (item.pos != null && item.pos.length > 1) {
                values.put("lat", item.pos[0]);
                values.put("lon", item.pos[1]);
            }
            values.put("type", item.type);
            db.insert(historyTableName, null, values);
            db.close();
            return R.string.str_success;
        } catch (Exception e) {
            e.printStackTrace();
            if(db != null)
                db.close();
            return R.string.str_error;
        }
    }

    public List<AutoItem> selectedAll() {
        // Integer.MAX_VALUE lifts the row cap, so every stored entry is returned.
        return selectedAll(Integer.MAX_VALUE);
    }

    public List<AutoItem> selectedAll(int count) {
        List<AutoItem> list = new ArrayList<AutoItem>();
        SQLiteDatabase db = cityLocationHelper.getReadableDatabase();
        // Columns are read by position from select *, so the table must keep this order: 1
        // keyword, 2 station id, 3 search time, 4 abbr, 5 type, 6 lat, 7 lon; column 0 is not
        // read.
        Cursor cursor = db.rawQuery("select * from " + historyTableName
                + " order by " + "search_time" + " desc ",
                null);
        if ((cursor != null) && (cursor.moveToFirst())) {
            do {
                // The row cap is checked before each row is mapped; for example, count 5 on 12
                // stored rows returns the 5 newest, and count 0 returns an empty list.
                if (list.size() >= count)
                    break;
                AutoItem autoItem = new AutoItem();
                autoItem.keyword = cursor.getString(1);
                // keyword and name both come from column 1, which insert fills from item.name.
                autoItem.name = cursor.getString(1);
                autoItem.id = cursor.getInt(2);
                autoItem.searcherTime = cursor.getString(3);
                autoItem.abbr = cursor.getString(4);
                autoItem.type = cursor.getString(5);
                String lat = cursor.getString(6);
                String lon = cursor.getString(7);
                autoItem.pos = (new String[] { lat, lon });
                // This tag lets callers tell history entries apart from other AutoItem sources.
                autoItem.category = "type_his";
                list.add(autoItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }


    /**
     * Uses the same column mapping and newest-first order as selectedAll, but keeps only rows
     * whose type equals the bound argument.
     */
    public List<AutoItem> selectedPoiOrStation(int count, String type) {
        List<AutoItem> list = new ArrayList<AutoItem>();
        SQLiteDatabase db = cityLocationHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + historyTableName
                        + " where " + "type" + " = ?"
                        + " order by " + "search_time" + " desc "
                , new String[]{String.valueOf(type)});
        if ((cursor != null) && (cursor.moveToFirst())) {
            do {
                if (list.size() >= count)
                    break;
                AutoItem autoItem = new AutoItem();
                autoItem.keyword = cursor.getString(1);
                autoItem.name = cursor.getString(1);
                autoItem.id = cursor.getInt(2);
                autoItem.searcherTime = cursor.getString(3);
                autoItem.abbr = cursor.getString(4);
                autoItem.type = cursor.getString(5);
                String lat = cursor.getString(6);
                String lon = cursor.getString(7);
                autoItem.pos = (new String[] { lat, lon });
                autoItem.category = "type_his";
                list.add(autoItem);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public void deletedAll(){
        cityLocationHelper.deletedAll(historyTableName);
    }

    /**
     * Removes every row whose keyword matches. A SQLException is logged and swallowed, and the
     * handle is closed in finally whether or not the delete succeeded.
     */
    public void deleteItem(String item) {
        SQLiteDatabase db = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("delete from ")
               .append(historyTableName)
               .append(" where ")
               .append("keyword")
               .append(" = ?");
            db = cityLocationHelper.getWritableDatabase();
            db.execSQL(sql.toString(), new Object[]{String.valueOf(item)});
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }
}
