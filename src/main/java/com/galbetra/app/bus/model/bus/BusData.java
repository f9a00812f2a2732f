package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * Neither list is initialised, so either may be null.
 */
public class BusData extends BaseModel {
    public List<Line> line;
    public List<Station> station;
}
