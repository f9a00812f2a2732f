/*
 * Root of static route data: a list of lines and a list of stations.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class StaticData extends BaseModel {
    public List<StaticLine> line;
    public List<StaticStaion> station;
}
