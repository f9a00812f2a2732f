/*
 * Per-city version of the AppStart payload: the city detail, finds, transfer-search hot spots,
 * ads, POI categories, notices, search history and splash-screen settings. It has no version info,
 * city list, feedback or muser fields.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;
import com.galbetra.app.bus.model.bus.PoiType;
import com.galbetra.app.bus.model.bus.TransbayDataInfo;

import java.util.List;

public class SingleCity extends BaseModel
{
    /** 当前城市信息 */
    public City                area_detail;
    
    public List<Find>          find;
    
    /** 换乘搜索热点 **/
    public List<TransbayDataInfo>          flag_poi;
    
    public List<Ad>          ad;
    
    public List<PoiType>          poi_category;
    
    public List<NoticeList>          notice ;
    
    public SearchHistory       search_his;
    
    public ScreenStart         start_screen;
}
