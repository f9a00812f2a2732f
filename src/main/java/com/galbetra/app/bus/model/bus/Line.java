/*
 * Bus line record used in search, detail, transfer and stop responses. It holds ids, distance,
 * station count, directions, timetable bounds, terminals, the current status and the ticket price,
 * plus the boarding, alighting, next-time and interval fields filled for stop queries.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Line extends BaseModel {

    public int lid;
    public float dis;
    public int sta_count; // 线路长度
    public int latest;
    public int off_id; // Estop下车站站点编号
    public String pinyin;
    public int opposite;
    public List<Direction> dire;
    public String run;
    public String from;
    public String first_time;
    public String last_time;
    public String to;
    /**
     * A single Status, whose getEstopNum gives the number of vehicles it lists.
     */
    public Status status;
    public int on_id; // Estop上车车站编号
    public String next_time; // Estop 最近分钟
    public int sid;
    public int interval; // Estop 刷新间隔

    public String ticketprice;

}
