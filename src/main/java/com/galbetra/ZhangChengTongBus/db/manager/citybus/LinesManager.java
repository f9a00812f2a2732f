/*
 * Mirrors the current city's bus lines into the "lines" table of that city's detail database and
 * reads them back as AutoItem entries. The city code comes from shared preferences, with "xiamen"
 * when none is stored, and it decides which database the helper opens. updataAllLineData clears
 * the table and re-inserts every line inside one transaction, giving each row a sort key drawn
 * from its name by splitNotNumber. selectedAll returns the rows in that key's order.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityBusDetailHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Line;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class LinesManager implements IValueNames {

	private CityBusDetailHelper busHelper;
	private String tableName;

	public LinesManager(Context con) {
		String cityCode = SharedPreUtil.getStringValue(con,
				"current_cityCode", "xiamen");
		busHelper = new CityBusDetailHelper(con, cityCode);
		// 表名
		tableName = "lines";
	}

	public List<AutoItem> selectedAll() {
		List<AutoItem> autoItems = new ArrayList<AutoItem>();
		SQLiteDatabase db = busHelper.getReadableDatabase();
		// Rows come back ordered by the sort key that insert derives from each name through
		// splitNotNumber.
		String sql = "select * from " + tableName + " order by sort";
		Cursor cursor = db.rawQuery(sql, null);
		AutoItem item;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				item = new AutoItem();
				// Columns are read by position from select *, so column 0 is taken as the id and
				// column 2 as the keyword; reordering the table's columns changes what lands here.
				item.id = cursor.getInt(0);
				item.keyword = cursor.getString(2);
				autoItems.add(item);
			} while (cursor.moveToNext());
		}
		cursor.close();
		db.close();
		return autoItems;
	}

	/**
	 * 取出线路名中的数字，用于排序
	 */
	public Integer splitNotNumber(String content) {
		try {
			Pattern pattern = Pattern.compile("\\d+");
			Matcher matcher = pattern.matcher(content);
			// Only the first run of digits counts: "K12路" gives 12, and a name without digits
			// falls through to 0.
			if (matcher.find()) {
				return Integer.parseInt(matcher.group(0));
			}
		} catch (PatternSyntaxException ex) {
			// Syntax error in the regular expression
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * 删除所有
	 */
	public void deletedAll() {
		busHelper.deletedAll(tableName);
	}

	/**
	 * 插入
	 */
	public void insert(List<Line> lines, SQLiteDatabase db) {
		// One ContentValues is reused, and each line overwrites the same four keys before its
		// insert.
		ContentValues values = new ContentValues();
		for (Line line : lines) {
			values.put("id", line.id);
			values.put("name", line.name);
			values.put("py", line.pinyin);
			values.put("sort", splitNotNumber(line.name));
			db.insert(tableName, null, values);
		}
	}

	/**
	 * 更新数据
	 * 
	 * @param lines
	 * @return
	 */
	public boolean updataAllLineData(List<Line> lines) {
		boolean isSuccess = false;
		SQLiteDatabase db = busHelper.getWritableDatabase();
		db.beginTransaction();
		try {
			deletedAll();
			insert(lines, db);
			db.setTransactionSuccessful();
			// isSuccess becomes true only when the delete and all inserts finished without
			// throwing; endTransaction then commits, and otherwise it rolls back.
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.endTransaction();
		}
		return isSuccess;
	}
}
