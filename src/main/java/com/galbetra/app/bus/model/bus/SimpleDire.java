/*
 * Compact direction entry for one line at one stop, with times, terminals and position; latest
 * stays -1 until it is set.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class SimpleDire extends BaseModel {
    public int lid;
    public int sid; // 站台序号
    public int latest = -1;
    public String first_time; // eg: "05:30"
    public String last_time;
    public String from;
    public String to;
    public String[] pos; // 位置
}
