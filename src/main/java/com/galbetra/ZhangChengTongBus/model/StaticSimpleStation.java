/*
 * Minimal station entry: a string, an integer distance and a gps array.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

public class StaticSimpleStation extends BaseModel {
    public String m;
    public int distance;
    public double[] gps;
}
