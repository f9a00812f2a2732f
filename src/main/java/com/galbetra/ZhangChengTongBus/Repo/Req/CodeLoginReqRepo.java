/*
 * Request body for logging in with a phone number and verification code, which also carries a user
 * id, the device IMEI and the Wi-Fi MAC as plain fields with getters and setters and no checks.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 验证码登录
 */
public class CodeLoginReqRepo extends BaseReqRepo {

    private String phone;
    private String code;
    private String userId;
    private String IMEI;
    private String wifiMac;
    /**
     * Starts as PalmCity on every new instance, unlike the other fields, which stay null until
     * set; setAppType can replace it.
     */
    private String appType="PalmCity";

    public String getAppType() {
        return appType;
    }

    public String getCode() {
        return code;
    }

    public String getIMEI() {
        return IMEI;
    }

    public String getPhone() {
        return phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setIMEI(String IMEI) {
        this.IMEI = IMEI;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }
}
