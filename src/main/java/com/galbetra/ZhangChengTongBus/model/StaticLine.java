/*
 * Static line record with short string fields and a list of directions.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class StaticLine extends BaseModel {
    public String py;
    public String n;
    public String t;
    public List<StaticDirection> dires;
}
