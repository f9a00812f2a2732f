/*
 * Body of ApiServers.routerCheck, filled only through setters. Gson serializes wifiMac, lat and
 * lon by name, and unset coordinates go out as 0.0.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 路由器检查：本机 MAC 和当前位置
 */
public class RouterCheckReqRepo extends BaseReqRepo {

    private String wifiMac;
    private double lat;
    private double lon;

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
