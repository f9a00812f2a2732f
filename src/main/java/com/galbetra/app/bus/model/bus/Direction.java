/*
 * One direction of a line at a stop: line and stop ids, first and last times, run text, terminal
 * names, a latest value, and a transient favourite flag.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class Direction extends BaseModel {
    private static final long serialVersionUID = 1L;
    public int lid;
    public int sid;
    public int latest;
    public String first_time;
    public String last_time;
    public String run;
    public String from;
    public String to;
    public boolean isColl = false; // 当前是否收藏，用于临时状态

}
