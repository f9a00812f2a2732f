/*
 * Position-based stop result: one station with a list of simplified lines.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class PosEStop extends BaseModel {

    public List<SimpleLine> line;
    public Station sta;
}
