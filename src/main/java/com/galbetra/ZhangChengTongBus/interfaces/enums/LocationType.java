package com.galbetra.ZhangChengTongBus.interfaces.enums;

/** 
 * 搜索位置的类型 
*/
public  enum LocationType {
    /**通过点击按钮获取位置*/
    FROM_PRESS_LOCATION,
    /**从手动拖动地图获取位置*/
    FROM_DRAG_MAP,
}
