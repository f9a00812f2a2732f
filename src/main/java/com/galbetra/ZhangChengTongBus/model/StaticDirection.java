/*
 * One direction of a static line, with price, time strings and its list of simple stations.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class StaticDirection extends BaseModel {
    public String dire;
    public String price;
    public String[] time;
    public List<StaticSimpleStation> stas;
}
