/*
 * Static station record shaped like StaticLine, but holding simple stations instead of directions.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class StaticStaion extends BaseModel {
    public String py;
    public String n;
    public String t;
    public List<StaticSimpleStation> stas;
}
