/*
 * Plain data model for cached start-up data, with only public fields and no behaviour. It differs
 * from NewAppStart in two ways: it uses this package's NoticeList type, and it holds the find list
 * directly.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;
import com.galbetra.app.bus.model.galbetra.Ad;
import com.galbetra.app.bus.model.galbetra.City;
import com.galbetra.app.bus.model.galbetra.CityList;
import com.galbetra.app.bus.model.galbetra.Feedback;
import com.galbetra.app.bus.model.galbetra.Find;
import com.galbetra.app.bus.model.galbetra.Muser;
import com.galbetra.app.bus.model.galbetra.ScreenStart;
import com.galbetra.app.bus.model.galbetra.SearchHistory;
import com.galbetra.app.bus.model.galbetra.Version;

import java.util.List;

/**
 * 读取缓存的数据
 */
public class AppStart extends BaseModel {
    public City area_detail;
    public CityList area_list;
    /**
     * This is this package's NoticeList, not the com.galbetra.app.bus.model.galbetra one used by
     * NewAppStart; the two types are not interchangeable.
     */
    public List<NoticeList> notice;
    public List<Feedback> feedback;
    /**
     * Held as a plain list here, whereas NewAppStart builds its find list from find2 when it is
     * read.
     */
    public List<Find> find;
    public List<PoiType> poi_category;
    public Muser muser;
    public List<Ad> ad;
    public ScreenStart start_screen;
    public SearchHistory search_his;
    public Version ver;
}
