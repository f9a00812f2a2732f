/*
 * Reads and rebuilds the station table of a per-city static database, with the city taken from the
 * stored "current_cityCode" preference (default "xiamen"). Each query opens a readable database,
 * maps cursor rows by column index into Station, ChangeStation or AutoItem objects, and closes the
 * cursor and database before returning. updataAllData clears the table and refills it through
 * insert inside one transaction on a shared writable database.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.model.StaticSimpleStation;
import com.galbetra.ZhangChengTongBus.model.StaticStaion;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.interfaces.Change;
import com.galbetra.app.bus.model.ChangeStation;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

import java.util.ArrayList;
import java.util.List;

public class StaticStationsManager implements IValueNames {

	private static final String logTag = StaticStationsManager.class.getSimpleName();
	/**
	 * Set to null by closeHelper, so an instance must not be queried after closeHelper has run.
	 */
	private CityStaticHelper dbHelper;
	private String tableName;

	public StaticStationsManager(Context context) {
		String cityCode = SharedPreUtil.getStringValue(context, "current_cityCode", "xiamen");
		dbHelper = CityStaticHelper.getHelper(context, cityCode);
		tableName = "t_station";
	}

	public void closeHelper() {
		if (dbHelper != null) {
			dbHelper.close();
			dbHelper = null;
		}
		// The static helper is closed even when this instance's helper was already released.
		CityStaticHelper.closeHelper();
	}

	public void deletedAll() {
		dbHelper.deletedAll(tableName);
	}

	/**
	 * Writes one row per StaticSimpleStation, copying the parent's name and pinyin into each. A
	 * station with three entries in stas yields three rows with the same name and three ids. Null
	 * stations or null stas are skipped. The caller owns db and it stays open. The result is
	 * always true and each db.insert return value is ignored.
	 */
	public boolean insert(List<StaticStaion> dataList, SQLiteDatabase db) {
		for (StaticStaion staticStation : dataList) {
			if(staticStation == null || staticStation.stas == null)
				continue;
			for (StaticSimpleStation simpleStation : staticStation.stas) {
				ContentValues values = new ContentValues();
				values.put("id", simpleStation.id);
				values.put("name", staticStation.n);
				values.put("pinyin", staticStation.py);

				double[] gps = simpleStation.gps;
				// gps[0] is stored as lon and gps[1] as lat; any other array length leaves both
				// columns unset.
				if (gps != null && gps.length == 2) {
					values.put("lon", gps[0]);
					values.put("lat", gps[1]);
				}
				db.insert(tableName, null, values);
			}
		}
		return true;
	}

	/**
	 * Returns a new Station even when no row matches, so the caller gets default field values
	 * rather than null.
	 */
	public Station selectStation(int id) {
		Station station = new Station();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select * from " + tableName + " where id = "
				+ id, null);
		if (cursor != null && cursor.moveToFirst()) {
			station.id = cursor.getInt(0);
			station.name = cursor.getString(1);
			// pos is built from columns 4 then 3 by position, so it depends on the table's column
			// order.
			station.pos = new String[] { cursor.getString(4),
					cursor.getString(3) };
		}
		cursor.close();
		db.close();
		return station;
	}

	/**
	 * Looks for a different t_line row with the same name as sourceLineId, then a station on that
	 * line whose name equals targetStationId's name, and returns its id. It returns 0 when nothing
	 * matches. When several rows qualify, the scalar "=" subqueries and moveToFirst each take only
	 * the first one.
	 */
	public int selectStationOpposite(int sourceLineId, int targetStationId) {
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery(
				"select t.id from "
				+ "(select * from t_linestation ls where ls.lineid = "
				+ "(select id from t_line where id != "+ sourceLineId +" and name = "
				+ "(select name from t_line where id = "+ sourceLineId +"))) dl, "
				+ "t_station t where t.name = "
				+ "(select name from t_station where id = "+ targetStationId +")"
				+ " and dl.stationid = t.id", null);
		int stationId = 0;
		if (cursor != null && cursor.moveToFirst()) {
			stationId = cursor.getInt(0);
		}
		cursor.close();
		db.close();
		return stationId;
	}

	public List<ChangeStation> selectedChangeStation(String searchText) {
		List<ChangeStation> list = new ArrayList<ChangeStation>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// The text is wrapped as a LIKE substring pattern and bound as a parameter; "hu" becomes
		// "%hu%" and is matched against both name and pinyin.
		String pattern = "%" + searchText + "%";
		// Grouping by name gives one row per distinct name with its smallest id. SQLite takes the
		// bare lat and lon columns from that min(id) row.
		Cursor cursor = db.rawQuery("select min(id),name,lat,lon from " + tableName
						+ "  where name like ? or pinyin like ? group by name",
						new String[] { pattern, pattern });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				ChangeStation station = new ChangeStation();
				station.id = cursor.getInt(0);
				station.name = cursor.getString(1);
				station.type = Change.ChangeType.STATION;
				// pos holds lon first, then lat.
				station.pos = new String[] { cursor.getString(3),cursor.getString(2) };
				list.add(station);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return list;
	}

	/**
	 * Keeps stations within 0.015 degrees of the point on each axis and lists them nearest first
	 * by |dlat|+|dlon|. With lat 24.48, a station at 24.49 passes (0.01) and one at 24.50 is
	 * dropped (0.02). Group by name with max(id) keeps one row per name, taken from its highest-id
	 * row.
	 */
	public List<Station> selectedLimitsDistanceStation(double lat, double lon) {
		List<Station> list = new ArrayList<Station>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select *, " + "max(id) from "
				+ tableName
				+ " where "
				+ "abs(lat - " + lat + ") < 0.015 "
				+ "and abs(lon - " + lon + ") < 0.015 group by name order by "
				+ "abs(lat - " + lat + ") "
				+ "+ abs(lon - " + lon + ");", null);
		if (cursor != null&&cursor.moveToFirst()) {
			do {
				Log.i(logTag, "database selectedLimitsDistanceStation: cursor size=");
				Station station = new Station();
				station.id = cursor.getInt(0);
				station.name = cursor.getString(1);
				station.pos = new String[] { cursor.getString(4),cursor.getString(3) };
				list.add(station);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return list;
	}

	/**
	 * Same search as the (lat, lon) overload, but currentPoint must be ordered as [lon, lat] and
	 * have at least two elements.
	 */
	public List<Station> selectedLimitsDistanceStation(double[] currentPoint) {
		List<Station> list = new ArrayList<Station>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor cursor = db.rawQuery("select *, " + "max(id) from "
				+ tableName
				+ " where "
				+ "abs(lat - " + currentPoint[1] + ") < 0.015 "
				+ "and abs(lon - " + currentPoint[0] + ") < 0.015 group by name order by "
				+ "abs(lat - " + currentPoint[1] + ") "
				+ "+ abs(lon - " + currentPoint[0] + ");", null);
		if (cursor != null&&cursor.moveToFirst()) {
			do {
				Station station = new Station();
				station.id = cursor.getInt(0);
				station.name = cursor.getString(1);
				station.pos = new String[] { cursor.getString(4),cursor.getString(3) };
				list.add(station);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return list;
	}

	/**
	 * Runs the same name/pinyin search as selectedChangeStation but returns AutoItem entries
	 * tagged "type_station".
	 */
	public List<AutoItem> selectedStation(String searchText) {
		List<AutoItem> list = new ArrayList<AutoItem>();
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		String pattern = "%" + searchText + "%";
		Cursor cursor = db.rawQuery("select min(id),name,lat,lon from " + tableName
				+ "  where name like ? or pinyin like ? group by name",
				new String[] { pattern, pattern });
		if (cursor != null && cursor.moveToFirst()) {
			do {
				AutoItem item = new AutoItem();
				item.id = cursor.getInt(0);
				item.name = cursor.getString(1);
				item.pos = new String[] { cursor.getString(3),cursor.getString(2) };
				item.type = "type_station";
				list.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		db.close();
		return list;
	}

	/**
	 * If anything throws, the transaction ends without being marked successful, so its changes
	 * roll back and false is returned. Otherwise the result is insert's value, which is always
	 * true.
	 */
	public boolean updataAllData(List<StaticStaion> dataList) {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		boolean isSuccess = false;
		db.beginTransaction();
		try {
			deletedAll();
			isSuccess = insert(dataList, db);
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				db.endTransaction();
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (db != null) {
				db.close();
			}
		}
		return isSuccess;
	}
}
