/*
 * Targets the t_linestation table of the current city's static database: deletedAll clears all of
 * its rows, and selectedAll returns a new empty list without querying.
 */
package com.galbetra.ZhangChengTongBus.db.manager.citybus;

import android.content.Context;

import com.galbetra.ZhangChengTongBus.db.helper.CityStaticHelper;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.androidapi.util.SharedPreUtil;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.ArrayList;
import java.util.List;

public class StaticLinesStationManager implements IValueNames {
	private CityStaticHelper staticHelper;
	private String tableName;

	public StaticLinesStationManager(Context con) {
		String cityCode = SharedPreUtil.getStringValue(con, "current_cityCode", "xiamen");
		// A new CityStaticHelper is constructed here instead of taking the shared one from
		// getHelper.
		staticHelper = new CityStaticHelper(con, cityCode);
		tableName = "t_linestation";
	}

	/**
	 * 删除所有
	 */
	public void deletedAll() {
		staticHelper.deletedAll(tableName);
	}

	public List<AutoItem> selectedAll() {

		List<AutoItem> items = new ArrayList<AutoItem>();

		return items;
	}
}
