/*
 * A line id and stop id pair, used by BusEStop and EStation to refer to the opposite direction.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class Reverse extends BaseModel {
    public int lid;
    public int sid;
}
