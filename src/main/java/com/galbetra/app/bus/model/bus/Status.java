/*
 * Per-station vehicle status with a sequence number, stop time, distance text and a vehicle list.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Status extends BaseModel {
    public int sno; // ==2 findline
    public int stop; // in: 0s out: 1s
    public String dis;
    public List<Vehicle> vehicle; // line
    public int num; // 最新下行采样点到达站台序号 getpos
    public int ESTOP_SNO = 0;

    /**
     * Counts the listed vehicles and returns 0 when the list is null.
     */
    public int getEstopNum() {
        return vehicle == null ? 0 : vehicle.size();
    }
}
