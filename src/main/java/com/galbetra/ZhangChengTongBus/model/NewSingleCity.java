/*
 * Model for one city's data: its detail, flagged POIs, notices, categories, ads, start screen and
 * search history. It builds its find list from find2 when read, in the same way as NewAppStart.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;
import com.galbetra.app.bus.model.bus.TransbayDataInfo;
import com.galbetra.app.bus.model.galbetra.Ad;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.Find;
import com.galbetra.app.bus.model.galbetra.FindDetail;
import com.galbetra.app.bus.model.galbetra.ScreenStart;
import com.galbetra.app.bus.model.galbetra.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class NewSingleCity extends BaseModel {
	public City area_detail;

	public List<TransbayDataInfo> flag_poi;

	private List<Find> find;

	public List<FindDetail> find2;

	public List<com.galbetra.app.bus.model.galbetra.NoticeList> notice;

	/**
	 * A null or empty find becomes a single Find wrapping find2. It is built on the first call and
	 * that same list is returned afterwards.
	 */
	public List<Find> getFind() {
		if (find == null || find.size() <= 0) {
			find = new ArrayList<Find>();
			Find f = new Find();
			f.list = find2;
			find.add(f);
		}
		return find;
	}

	public List<PoiType> poi_category;
	public List<Ad> ad;
	public ScreenStart start_screen;
	public SearchHistory search_his;
}
