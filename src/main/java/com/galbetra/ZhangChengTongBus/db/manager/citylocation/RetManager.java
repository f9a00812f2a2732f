/*
 * Keeps Fb records in a separate SQLite database whose file and only table are both named
 * "table_ret". insert adds one record at a time, and selectFb reads all of them back ordered by
 * id, ascending. Each call opens its own handle and closes it before returning.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citylocation;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.galbetra.app.bus.model.galbetra.Fb;

import java.util.ArrayList;
import java.util.List;

public class RetManager extends SQLiteOpenHelper {
    public static final String T_NAME = "table_ret";
    public static final String FIELD_ID = "_id";
    public static final String FIELD_CONTENT = "content";
    public static final String FIELD_TIME = "time";

    public RetManager(Context context) {
        super(context, T_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id has no key constraint, so inserting the same fbid twice leaves two rows.
        String sql = "Create table " + T_NAME + "(" +
                FIELD_ID + " integer," +
                FIELD_CONTENT + " varchar(100)," +
                FIELD_TIME + " varchar(25)" +
                ");";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the table and recreates it empty.
        db.execSQL(" DROP TABLE IF EXISTS " + T_NAME);
        onCreate(db);
    }

    public void insert(Fb choice_ran){
        SQLiteDatabase db = getWritableDatabase();
        ContentValues cv = new ContentValues();
        // The record's fbid is stored in the _id column, which selectFb sorts on.
        cv.put(FIELD_ID,choice_ran.fbid);
        cv.put(FIELD_CONTENT,choice_ran.content);
        cv.put(FIELD_TIME, choice_ran.recordtime);
        db.insert(T_NAME,null,cv);
        db.close();
    }
    public List<Fb> selectFb(){
        List<Fb> list = new ArrayList<Fb>();
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from " + T_NAME+" ORDER BY _id",null);
        if(cursor !=null){
            while (cursor.moveToNext()){
                // Rebuilds each record from columns 0, 1 and 2: id as a long, then content, then
                // time.
                Fb choice_ran = new Fb(cursor.getLong(0),cursor.getString(1),cursor.getString(2));
                list.add(choice_ran);
            }
        }
        cursor.close();
        db.close();
        return list;
    }
}
