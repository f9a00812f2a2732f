package com.galbetra.ZhangChengTongBus.interfaces;

/** 
 * 触屏对象 
*/
public  enum TouchObject {
    /**listview*/
    LISTVIEW,
    /**listview head*/
    LISTVIEW_HEAD
}
