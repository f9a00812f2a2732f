/*
 * Stores the list of place categories for the current city in the "city_poiTypeList" table,
 * reached through CityLocationHelper. insert replaces the table's contents with a new non-empty
 * list. selectedAll reads the rows back as PoiType objects, and updateImg saves a PNG-encoded icon
 * for one row.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;

import com.galbetra.ZhangChengTongBus.db.helper.CityLocationHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.PoiType;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class PoiTypeManager implements IValueNames{

    private CityLocationHelper cityLocationHelper;
    private String poiTypeTableName;

    public PoiTypeManager(Context context){
        String currentCity = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
        cityLocationHelper = new CityLocationHelper(context, currentCity);
        poiTypeTableName = "city_poiTypeList";
    }

    public void deletedAll(){
        cityLocationHelper.deletedAll(poiTypeTableName);
    }

    /**
     * Hands back a live cursor on a handle that stays open; the caller must close the cursor when
     * done.
     */
    public Cursor seletedAll() {
        SQLiteDatabase sqldb = cityLocationHelper.getWritableDatabase();
        Cursor cursor = sqldb.rawQuery("select * from " + poiTypeTableName, null);
        return cursor;
    }

    public void insert(List<PoiType> list) {
        // The old rows are cleared only when the new list has items, so an empty list leaves the
        // table unchanged and inserts nothing.
        if (list != null && list.size() > 0)
            deletedAll();
        SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            PoiType user = (PoiType) list.get(i);
            ContentValues values = new ContentValues();
            values.put("name", user.name);
            // The PoiType code goes into the "type" column.
            values.put("type", user.code);
            values.put("url", user.url);
            db.insert(poiTypeTableName, null, values);
        }
        db.close();
    }

    public List<PoiType> selectedAll() {
        List<PoiType> list = new ArrayList<PoiType>();
        SQLiteDatabase db = cityLocationHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from " + poiTypeTableName, null);
        if ((cursor != null) && (cursor.moveToFirst())) {
            do {
                PoiType poiType = new PoiType();
                // Fields are read by position: column 1 goes to category, column 2 to name and
                // column 3 to url.
                poiType.category = cursor.getString(1);
                poiType.name = cursor.getString(2);
                poiType.url = cursor.getString(3);
                list.add(poiType);

            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return list;
    }

    public void updateImg(String id , Bitmap bit){
        ContentValues values = new ContentValues();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so Android ignores the quality value of 100 for this format; the whole
        // image is encoded into memory before it is stored.
        bit.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] datas = baos.toByteArray();
        values.put("bitmap",datas);
        SQLiteDatabase db = cityLocationHelper.getWritableDatabase();
        // Picks the row whose _id matches the given text.
        String whereClause = "_id=?";
        String[] whereArgs = {id};
        db.update(poiTypeTableName, values, whereClause, whereArgs);
        db.close();
    }
}
