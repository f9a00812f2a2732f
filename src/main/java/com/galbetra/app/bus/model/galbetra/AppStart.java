/*
 * Aggregates one payload into a single public-field holder: finds, version data, the nested
 * country/province/city list, the current city's detail, POI categories, ads, notices, feedback,
 * search history and splash-screen settings. It has no behavior; code elsewhere reads and fills
 * the fields directly.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;

import java.util.List;

public class AppStart extends BaseModel
{
    public List<Find>          find;
    
    public Version             ver;
    
    public CityList            area_list;
    
    public List<PoiType>              poi_category;
    
    public City                area_detail;
    
    public SearchHistory       search_his;
    
    public List<Ad>            ad;
    
    public List<NoticeList>            notice;
    
    public List<Feedback>      feedback;
    
    public Muser               muser;
    
    public ScreenStart         start_screen;
}
