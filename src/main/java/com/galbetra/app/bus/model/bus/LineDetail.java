/*
 * Line detail response pairing one Line with its list of stations.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class LineDetail extends BaseModel {
    public Line line;
    public List<Station> sta;
}
