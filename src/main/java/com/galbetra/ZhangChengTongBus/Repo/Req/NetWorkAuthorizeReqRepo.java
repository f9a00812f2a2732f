/*
 * Request body carrying only the Wi-Fi MAC address for a network authorization call.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 用户授权(Android os)
 */
public class NetWorkAuthorizeReqRepo extends BaseReqRepo{
    private String wifiMac;

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
