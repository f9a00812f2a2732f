/*
 * List response with stations, lines and a single station, sta.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class StationList extends BaseModel {
    public List<Station> stas;
    public List<Line> line;
    public Station sta;
}
