/*
 * Request body for account-and-password login, holding the login id, password, device IMEI and
 * Wi-Fi MAC as plain fields with getters and setters; no value is checked or transformed.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 账号登录
 */
public class LoginReqRepo extends BaseReqRepo {

    private String loginId;
    private String password;
    private String IMEI;
    private String wifiMac;

    public String getIMEI() {
        return IMEI;
    }

    public String getLoginId() {
        return loginId;
    }

    public String getPassword() {
        return password;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
