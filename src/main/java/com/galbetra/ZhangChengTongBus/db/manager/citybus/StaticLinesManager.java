/*
 * Loads and queries the current city's static line data. t_line holds one row per line direction,
 * t_linestation holds the ordered stops of each direction, t_station holds the stops themselves,
 * and t_md5data holds a single checksum of the loaded data. Inside one transaction,
 * updataAllLineData clears t_line and t_linestation, then writes each StaticLine direction as a
 * t_line row linked to its sibling direction, followed by that direction's stops. The queries read
 * one direction by id, directions matching a name fragment, the stops of a direction, and every
 * direction passing a named station. closeHelper drops the shared helper, and selectStationLines
 * is the only method that fetches it again.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.StaticDirection;
import com.galbetra.ZhangChengTongBus.model.StaticLine;
import com.galbetra.ZhangChengTongBus.model.StaticSimpleStation;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class StaticLinesManager implements IValueNames {
	private CityStaticHelper staticHelper;
	private Context context;
	private String tableName;

	public StaticLinesManager(Context con) {
		this.context = con;
		String cityCode = SharedPreUtil.getStringValue(con,
				"current_cityCode", "xiamen");
		staticHelper = CityStaticHelper.getHelper(con, cityCode);
		tableName = "t_line";
	}

	/**
	 * 关闭helper
	 */
	public void closeHelper() {
		// After this runs, selectStationLines obtains a fresh helper, while the other methods use
		// the field as it stands.
		if (staticHelper != null) {
			staticHelper.close();
			staticHelper = null;
			CityStaticHelper.closeHelper();
		}
	}

	/**
	 * 删除所有相关线路数据
	 */
	public void deletedAll() {
		staticHelper.deletedAll(tableName);
		staticHelper.deletedAll("t_linestation");
	}

	/**
	 * Does the same as deletedAll but also empties t_station.
	 */
	public void deletedAllStatic() {
		staticHelper.deletedAll(tableName);
		staticHelper.deletedAll("t_linestation");
		staticHelper.deletedAll("t_station");
	}

	public String getStaticMd5() {
		SQLiteDatabase db = staticHelper.getReadableDatabase();
		String sql = "select md5 from t_md5data";
		String md5 = null;
		Cursor cursor = null;
		try {
			cursor = db.rawQuery(sql, null);
			// Only the first row is read; null comes back when the table is empty or when the
			// query throws, since the exception is swallowed.
			if (cursor != null && cursor.moveToFirst()) {
				md5 = cursor.getString(0);
			}
		} catch (Exception e) {
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			if (db != null) {
				db.close();
			}
		}
		return md5;
	}

	/**
	 * 插入线路数据
	 */
	public void insert(List<StaticLine> lines, SQLiteDatabase db) {
		ContentValues values;
		// 主表
		String tableName1 = "t_line";// 公交线路信息表
		for (StaticLine sl : lines) {
			// Lines without a direction list are skipped entirely.
			if (sl != null && sl.dires != null) {
				int degreeCount = sl.dires.size();
				for (int i = 0; i < sl.dires.size(); i++) {
					StaticDirection dire = sl.dires.get(i);
					List<StaticSimpleStation> stations = dire.stas;
					values = new ContentValues();
					values.put("id", dire.id);
					values.put("type", sl.t);
					values.put("name", sl.n);
					values.put("direction", dire.dire);

					values.put("pinyin", sl.py);
					// The sort key comes from the pinyin field rather than the name, taking its
					// first run of digits.
					values.put("lineSort", splitNotNumber(sl.py));

					// Endpoints are set only when a direction has at least two stops; otherwise
					// firstId and lastId stay unset.
					if (stations != null && stations.size() > 1) {
						values.put("firstId", stations.get(0).id);
						values.put("lastId", stations.get(stations.size() - 1).id);
					}

					String[] times = dire.time;
					// Times are stored only when exactly two entries, a first and a last time, are
					// given.
					if (times != null && times.length == 2) {
						values.put("firstTime", times[0]);
						values.put("lastTime", times[1]);
					}

					// The first direction points at the second, and every later direction points
					// at the one before it: for directions A, B, C this gives A→B, B→A, C→B. A
					// line with one direction gets no opposite.
					if (i == 0 && i < degreeCount - 1) {

						values.put("opposite", sl.dires.get(i + 1).id);
					} else if (i > 0 && i <= degreeCount - 1) {

						values.put("opposite", sl.dires.get(i - 1).id);
					}

					values.put("ticket", dire.price);

					// insert returns -1 on failure, and stops are written only for a direction row
					// that was stored.
					long degreeId = db.insert(tableName1, null, values);

					// insert data into table t_linestation

					if (degreeId != -1 && dire.stas != null) {
						insertLineStation(dire.id, dire.stas, db);
					}

				}

			}
		}
	}

	/**
	 * 插入某条线路的站点明细数据
	 */
	public void insertLineStation(long lineDegree,
			List<StaticSimpleStation> stations, SQLiteDatabase db) {

		// i 作为站点序号

		for (int i = 0; i < stations.size(); i++) {
			StaticSimpleStation station = stations.get(i);
			ContentValues values = new ContentValues();
			values.put("lineId", lineDegree);
			values.put("stationId", station.id);
			// stationNo is the zero-based position in the list, and selectLineStation orders by
			// it.
			values.put("stationNo", i);
			values.put("mileage", station.m);
			db.insert("t_linestation", null, values);
		}
	}

	/**
	 * 查询线路详细信息 根据线路id查找线路信息
	 */
	public Line selectLine(long lineId) {

		StringBuilder sb = new StringBuilder();
		sb.append("select * from t_line where id = ").append(lineId);
		String sql = sb.toString();
		Line line = new Line();
		SQLiteDatabase db = staticHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, null);

		if (cursor != null && cursor.moveToFirst()) {
			// Columns are read by position: 0 id, 1 opposite, 2 name, 8 and 9 the first and last
			// times, 10 ticket, 11 category. An unknown id returns a Line with its fields left at
			// their defaults.
			line.id = cursor.getInt(0);
			line.opposite = cursor.getInt(1);
			line.name = cursor.getString(2);
			line.first_time = cursor.getString(8);
			line.last_time = cursor.getString(9);
			line.ticketprice = cursor.getString(10);
			line.category = cursor.getString(11);
		}

		cursor.close();
		if (db != null) {
			db.close();
		}

		return line;
	}

	public List<AutoItem> selectLine(String line) {

		// The end station's name is looked up through lastid and returned as the keyword, and
		// results are ordered by the lineSort key.
		String sql = "select l.name,l.id, (select name from t_station s where s.id = l.lastid) lastStation from t_line l where l.name like ? order by l.linesort";

		SQLiteDatabase db = staticHelper.getReadableDatabase();

		List<AutoItem> lines = new ArrayList<AutoItem>();
		// The fragment is bound as a parameter and wrapped in % wildcards, so "1" matches both
		// "1路" and "11路".
		Cursor cursor = db.rawQuery(sql, new String[] { "%" + line + "%" });
		AutoItem al;
		if (cursor != null && cursor.moveToFirst()) {
			do {
				al = new AutoItem();
				al.name = cursor.getString(0);
				al.id = cursor.getInt(1);
				al.keyword = cursor.getString(2);
				al.type = "type_line";
				lines.add(al);
			} while (cursor.moveToNext());
		}
		cursor.close();
		if (db != null) {
			db.close();
		}
		return lines;
	}

	/**
	 * 根据线路id查询线路站点明细数据
	 */
	public List<Station> selectLineStation(long degreeId) {
		// 根据线路id,查询该条线路的ls.lineId = degreeId
		String sql = "select  ls.stationNo,s.id,s.name,s.lat,s.lon from t_linestation ls left join t_station s on ls.stationId =  s.id"
				+ " where ls.lineId = "
				+ degreeId
				+ " order by ls.stationNo ";
		Station station;
		SQLiteDatabase db = staticHelper.getReadableDatabase();
		// The left join keeps stop rows whose station id has no t_station entry, and such stops
		// come back with a null name.
		Cursor cursor = db.rawQuery(sql, null);
		List<Station> stations = new ArrayList<Station>();
		if (cursor != null && cursor.moveToFirst()) {
			// 封装站点明细数据
			do {
				station = new Station();
				station.id = cursor.getInt(1);
				station.name = cursor.getString(2);
				// pos holds longitude first and latitude second, because column 4 is lon and
				// column 3 is lat.
				station.pos = new String[] { cursor.getString(4),
						cursor.getString(3) };
				stations.add(station);
			} while (cursor.moveToNext());
		}
		cursor.close();
		if (db != null) {
			db.close();
		}

		return stations;
	}

	/**
	 * 根据站点名字查询经过该站点的线路及其各方向的首末班时间和起止站
	 */
	public synchronized StationList selectStationLines(String stationName) {

		String sql = "select l.name,l.direction,ls.lineId, ls.stationId,l.firstTime,l.lastTime,l.type,(select name from t_station where id = l.firstid) startStation,(select name from t_station where id = l.lastid) endStation from t_linestation ls,t_line l,t_station s where l.id = ls.lineId and ls.stationId in( select id from t_station where name=?"
				+ " ) and s.id = (select  stationId from t_linestation where lineId = l.id) order by l.lineSort";
		List<Line> lines = new ArrayList<Line>();
		// closeHelper may have set the field to null, so a helper is fetched again for the current
		// city code.
		if (staticHelper == null) { // helper 已被关闭时重新获取
			String cityCode = SharedPreUtil.getStringValue(context,
					"current_cityCode", "xiamen");
			staticHelper = CityStaticHelper.getHelper(context, cityCode);
		}
		SQLiteDatabase db = staticHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(stationName) });
		StationList stationResults = new StationList();
		Line line = new Line();
		List<Direction> dires = new ArrayList<Direction>();
		if (cursor != null && cursor.moveToFirst()) {
			do {
				// Rows are grouped by line name, and a new name starts a new Line and direction
				// list. For example, rows 1路/A, 1路/B, 2路/C give [1路 {A, B}, 2路 {C}]. Rows of one
				// name are merged only when they come back next to each other.
				if (line.name != null && !line.name.equals(cursor.getString(0))) {
					line = new Line();
					dires = new ArrayList<Direction>();
				}
				Direction dire = new Direction();
				dire.lid = cursor.getInt(2);
				dire.sid = cursor.getInt(3);
				dire.first_time = cursor.getString(4);
				dire.last_time = cursor.getString(5);
				dire.from = cursor.getString(7);
				dire.to = cursor.getString(8);
				dire.latest = -3;
				dires.add(dire);
				line.dire = dires;
				// 同一线路的另一方向：替换列表中上一次加入的该线路
				if (line.name != null && line.name.equals(cursor.getString(0))) {
					lines.remove(lines.size() - 1);
				}
				line.name = cursor.getString(0);
				lines.add(line);

			} while (cursor.moveToNext());
			// sta and line are filled only when at least one row matched; otherwise the
			// StationList is returned empty.
			Station sta = new Station();
			sta.name = stationName;
			stationResults.sta = sta;
			stationResults.line = lines;

		}

		cursor.close();
		if (db != null) {
			db.close();
		}

		return stationResults;
	}

	/**
	 * 获取所有库中线路的总数量
	 */
	public int selectedAllCount() {
		// Counts direction rows of t_line, so a line stored with two directions counts twice; 0 is
		// returned if the query fails.
		int count = 0;
		Cursor cursor = null;
		SQLiteDatabase db = null;
		try {
			String sql = "select count(id) from t_line";
			db = staticHelper.getReadableDatabase();
			cursor = db.rawQuery(sql, null);
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(0);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		} finally {
			if (db != null) {
				db.close();
			}
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * 取出线路名中的数字，用于排序
	 * 
	 * @param lineName
	 * @return
	 */
	public Integer splitNotNumber(String lineName) {
		try {
			Pattern pattern = Pattern.compile("\\d+");
			Matcher matcher = pattern.matcher(lineName);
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
	 * 更新数据
	 * 
	 * @param lines
	 * @return
	 */
	public boolean updataAllLineData(List<StaticLine> lines) {
		boolean isSuccess = false;
		SQLiteDatabase db = staticHelper.getWritableDatabase();
		try {
			db.beginTransaction();
			deletedAll();
			insert(lines, db);
			db.setTransactionSuccessful();
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// endTransaction sits in its own try, so a failure there is logged and the database is
			// still closed.
			try {
				db.endTransaction();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
			if (db != null) {
				db.close();
			}
		}
		return isSuccess;
	}

	/**
	 * 更新md5码
	 */
	public void updataMD5(String m, String[] s) {
		SQLiteDatabase db = staticHelper.getWritableDatabase();
		// Deleting first keeps t_md5data at one row, and getStaticMd5 reads that row back.
		String sql = "delete from t_md5data";
		db.execSQL(sql);
		ContentValues values = new ContentValues();
		values.put("md5", m);
		db.insert("t_md5data", null, values);
		if (db != null) {
			db.close();
		}
	}
}
