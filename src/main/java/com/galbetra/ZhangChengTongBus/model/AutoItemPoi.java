package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 包含AutoItem的Poi的类型
 */
public class AutoItemPoi extends BaseModel {
	/*iconId 按照以下顺序设置
     * 收藏站点（紫色类型）0，收藏线路或位置（蓝色点类型）1，
     * 搜索历史（站点类型）2，搜索历史（地点类型）3，智能提示（站点类型）4，
     * 智能提示（地点类型）5，站点搜索（站点类型，用于不知道线路用站点搜索时的站点图标）6*/
    public int iconId = -1;
    /*Poi的类型，包括历史父、历史子、智能父、智能子、站点*/
    public String type;
    /*Poi的名称关键字*/
    public String keyword;
    /*使用poi的缩写*/
    public String abbr;
    /*坐标位置*/
    public String[] pos;
    /**收藏列表中是否是从 PoiType 转换而来*/
    public boolean ischangeToPoi;
    /**距离公里*/
    public double distance;
    /**
     * iconId stays -1 until one of the listed 0 to 6 values is set. Changing serialVersionUID
     * breaks reading instances serialized earlier.
     */
    private static final long serialVersionUID = -8182152238816371360L;
}
