/*
 * Container pairing a list of static lines with a list of static stations, whose element types
 * come from another package.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class BusData extends BaseModel {
    public List<com.galbetra.ZhangChengTongBus.model.StaticLine> line;
    public List<com.galbetra.ZhangChengTongBus.model.StaticStaion> station;
}
