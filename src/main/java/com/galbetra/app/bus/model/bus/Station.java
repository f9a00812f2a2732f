/*
 * Bus stop model shared by searches, line details and arrival displays. It holds a position,
 * sequence numbers, a phone number, a display icon type, get-off flags, and counters for vehicles
 * arriving or on the way. The constructors fill the name, optionally with an id and a category.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Station extends BaseModel {

    /**
     * Constants for the two vehicle states, on the way (0) and arrived (1).
     */
    public static final int STATUS_ONWAY = 0;
    public static final int STATUS_ARRIVE = 1;

    /**
     * Position as text; CollectionChange reads pos[0] as longitude and pos[1] as latitude.
     */
    public String[] pos;

    public int sno;

    public String tel;

    public int Estop_sno = 0; // 一路通

    // 改变站点图标的样式
    public int IconType = 0; // 0默 1绿色起点 2蓝色换乘 3橙色终点 4下车站 5红色到达此处 6黄色正在到达
    public boolean isCanSetGetOff; // 能否设置此站台为下车站
    public boolean isGetOffStation; // 是否被设置为下车站

    public boolean isArrive = false; // 用于车辆即将到站状态图标显示
    public int arriveNum = 0; // 用于车辆即将到站数目
    public boolean isOnway = false; // 用于车辆运行中到站状态图标显示
    public int onWayNum = 0; // 用于车辆运行中
    /**
     * 拼音
     */
    public String pinyin;
    /**
     * 停靠状态-时间
     */
    public int stop;
    /**
     * 下一站是第几站
     */
    public int num;
    /**
     * 距离
     */
    public double distance;
    public String address;

    /**
     * -1 marks latest and second as not yet set.
     */
    public int latest = -1;
    public int second = -1;

    public List<Direction> dire;

    public Station() {
    }

    /**
     * Copies keyword and id from the suggestion and fixes category to "sta"; the suggestion's pos
     * is not carried over.
     */
    public Station(AutoItem autoitem) {
        this.name = autoitem.keyword;
        this.category = "sta";
        this.id = autoitem.id;
    }

    public Station(String name) {
        this.name = name;
    }

    public Station(String name, int id, String category) {
        this.name = name;
        this.id = id;
        this.category = category;
    }

    public Station(String name, String category) {
        this.name = name;
        this.category = category;
    }

}
