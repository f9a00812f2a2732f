/*
 * Body of ApiServers.updatePassword, filled only through setters. Gson writes the four fields by
 * name and by default leaves out any that are still null, so set all four before sending.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 设置新密码（两个密码都是 MD5 值）
 */
public class UpdatePasswordReqRepo extends BaseReqRepo {

    private String phone;
    private String code;
    private String password;
    private String rePassword;

    public void setCode(String code) {
        this.code = code;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRePassword(String rePassword) {
        this.rePassword = rePassword;
    }
}
