/*
 * Start-up data model like AppStart, but it uses the shared NoticeList type and a find list that
 * getFind builds from find2. Every field is public except find, which this class sets only inside
 * getFind.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;
import com.galbetra.app.bus.model.galbetra.Ad;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.CityList;
import com.galbetra.app.bus.model.galbetra.Feedback;
import com.galbetra.app.bus.model.galbetra.Find;
import com.galbetra.app.bus.model.galbetra.FindDetail;
import com.galbetra.app.bus.model.galbetra.Muser;
import com.galbetra.app.bus.model.galbetra.ScreenStart;
import com.galbetra.app.bus.model.galbetra.SearchHistory;
import com.galbetra.app.bus.model.galbetra.Version;

import java.util.ArrayList;
import java.util.List;

public class NewAppStart extends BaseModel {
	public City area_detail;
	public CityList area_list;
	public List<com.galbetra.app.bus.model.galbetra.NoticeList> notice;
	public List<Feedback> feedback;
	private List<Find> find = null;
	public List<FindDetail> find2;

	/**
	 * When find is null or empty, it is replaced by a one-element list whose single Find holds
	 * find2 (possibly null). Later calls return that same list. The Find keeps the find2 reference
	 * from the first call, so reassigning find2 afterwards isn't seen.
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
	public Muser muser;
	public List<Ad> ad;
	public ScreenStart start_screen;
	public SearchHistory search_his;
	public Version ver;
}
