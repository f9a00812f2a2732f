/*
 * Response body for network authorization, holding the Wi-Fi MAC and phone number returned as
 * plain fields.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

public class NetWorkAuthorizeRevRepo extends BaseRevRepo {

    private String wifiMac;
    private String phone;

    public String getPhone() {
        return phone;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
