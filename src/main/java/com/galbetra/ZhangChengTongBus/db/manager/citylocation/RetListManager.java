/*
 * Holds its own SQLite database for message entries that are grouped by fbid, each with a
 * "category" text that the read checks look up. The batch inserts mark rows "0" and the single
 * insert marks a row "1". updateSugessRead overwrites the category for every row of one fbid, and
 * isNotRead and isSingleNotRead test whether any row still has "0". The other queries list the
 * distinct fbids, fetch the first row for each of several fbids, fetch all rows of one fbid, or
 * test whether an _id is present. Each public method opens its own handle and closes it before
 * returning.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.galbetra.Unloadlist;

import java.util.ArrayList;
import java.util.List;

public class RetListManager extends SQLiteOpenHelper implements IValueNames{
    public static final String T_NAME = "table_retlist";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_ISSELF = "isself";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_TIME = "time";
    public static final String FIELD_FBID = "fbid";

    public RetListManager(Context context) {
        // The database file takes the table's name and is at version 1; raising the version runs
        // onUpgrade, which drops the table with all its rows.
        super(context, T_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The columns are plain integer and varchar types with no key or unique constraint, so the
        // table will store the same _id more than once; isAlreadyInTable can be used to test
        // first.
        String sql = "Create table " + T_NAME + "(" +
                FIELD_ID + " integer,"  +
                FIELD_ISSELF + " integer," +
                FIELD_CONTENT + " varchar(100)," +
                FIELD_TIME + " varchar(25) ," +
                FIELD_FBID + " integer," +
                "category varchar(25)" +
                ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + T_NAME);
        onCreate(db);
    }
    public void insert(List<Unloadlist> list){
        SQLiteDatabase db = getWritableDatabase();
        // A single ContentValues is reused for every row; each put overwrites the same keys, so
        // each insert writes only the current item's values.
        ContentValues cv = new ContentValues();
        for (Unloadlist f:list) {
            cv.put(FIELD_ID,f.id);
            cv.put(FIELD_ISSELF,f.isself);
            cv.put(FIELD_CONTENT,f.content);
            cv.put("category","0");
            cv.put(FIELD_TIME, f.recordtime);
            cv.put(FIELD_FBID,f.fbid);
            // Each entry is a separate insert with no surrounding transaction, so a failure
            // partway leaves the earlier rows stored.
            db.insert(T_NAME,null,cv);
        }
        db.close();
    }

    public void insert(Unloadlist list){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
            cv.put(FIELD_ID,list.id);
            cv.put(FIELD_ISSELF,list.isself);
            cv.put(FIELD_CONTENT,list.content);
            // A row added on its own is marked "1", unlike the batch inserts, which mark rows "0".
            cv.put("category","1");
            cv.put(FIELD_TIME, list.recordtime);
            cv.put(FIELD_FBID,list.fbid);
            db.insert(T_NAME, null, cv);
        db.close();
    }

    public void insertisslef(List<Unloadlist> list,long ret_id){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        for (Unloadlist f:list) {
            cv.put(FIELD_ID,f.id);
            cv.put(FIELD_ISSELF,f.isself);
            cv.put("category","0");
            cv.put(FIELD_CONTENT,f.content);
            cv.put(FIELD_TIME, f.recordtime);
            // Every row gets ret_id as its fbid instead of the item's own fbid, which files the
            // whole batch under that one id.
            cv.put(FIELD_FBID,ret_id);
            db.insert(T_NAME,null,cv);
        }
        db.close();
    }

    public List<Integer> selectDistinct(){
        List<Integer> list = new ArrayList<Integer>();
        SQLiteDatabase db = getWritableDatabase();
        // There is no ORDER BY, so the ids come back in whatever order SQLite produces.
        Cursor cursor = db.rawQuery("select DISTINCT fbid from " + T_NAME,null);
        if(cursor != null){
            while (cursor.moveToNext()){
                list.add(cursor.getInt(0));
            }
        }
        cursor.close();
        db.close();
        return list;
    }

    public List<Unloadlist> selectUnloadlist(List<Integer> list){
        List<Unloadlist> listretlist = null;
        if(list!=null&&!list.isEmpty()){
            listretlist = new ArrayList<Unloadlist>();
            SQLiteDatabase db = getWritableDatabase();
            // Walks the ids from last to first, so the result is in the reverse of the input
            // order. Only the first row returned for each fbid is kept, ids with no rows are
            // skipped, and a null or empty input returns null instead of a list.
            for (int i = list.size()-1;i>=0;i--){
                Cursor cursor = db.rawQuery(" select * from " + T_NAME+" where fbid="+list.get(i).intValue(), null);
                if((cursor != null)&&(cursor.moveToNext())){
                    // The constructor takes columns 0 to 4 in order: _id, isself, content, time,
                    // and fbid as a long; category is set separately below.
                    Unloadlist unloadlist = new Unloadlist(cursor.getInt(0),cursor.getInt(1),cursor.getString(2),cursor.getString(3),cursor.getLong(4));
                    unloadlist.category =cursor.getString(5);
                    listretlist.add(unloadlist);
                }
               cursor.close();
            }
                db.close();
            }
        return listretlist;
    }

    public List<Unloadlist> selectlist(long fbid){
        List<Unloadlist> list = new ArrayList<Unloadlist>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery(" select * from " + T_NAME+" where "+FIELD_FBID+" = "+fbid+" order by "+FIELD_FBID+" desc ",null);
        if(cursor != null) {
            while (cursor.moveToNext()) {
                // Unlike selectUnloadlist, category is not copied onto these objects.
                Unloadlist unloadlist = new Unloadlist(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString((3)),cursor.getLong(4));
                list.add(unloadlist);
            }
        }
        cursor.close();
        db.close();
        return list ;
    }

    public void updateSugessRead(Unloadlist suggest_read) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // Sets the category on every row that shares this fbid, not just on one row.
        cv.put("category", suggest_read.category);
        String whereClause = "fbid = ?";
        String[] whereValues = {suggest_read.fbid+""};
        db.update(T_NAME, cv, whereClause, whereValues);
        db.close();
    }

    /**
     * Returns true as soon as at least one row with this _id exists.
     */
    public boolean  isAlreadyInTable(int id) {
        boolean flag = false;
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + T_NAME+" where "+FIELD_ID+"= "+id, null);
        if((cursor != null)&&(cursor.moveToFirst())){
                flag = true;
        }
        cursor.close();
        db.close();
        return flag;
    }

      public boolean  isNotRead() {
        boolean flag = false;
        SQLiteDatabase db = getWritableDatabase();
        // True when any row in the table has category "0".
        Cursor cursor = db.rawQuery("select * from " + T_NAME+" where "+"category= '"+"0"+"'", null);
        if((cursor != null)&&(cursor.moveToFirst())){
            flag = true;
        }
        cursor.close();
        db.close();
        return flag;
    }


    public   boolean isSingleNotRead(long fbid){
        boolean flag = false;
        SQLiteDatabase db = getWritableDatabase();
        // The same check as isNotRead, limited to the rows of one fbid.
        Cursor cursor = db.rawQuery("select * from " + T_NAME+" where "+"category= '"+"0"+"'"+" and "+FIELD_FBID+"= "+fbid,null);
        if((cursor != null)&&(cursor.moveToFirst())){
            flag = true;
        }
        cursor.close();
        db.close();
        return flag;
    }
}
