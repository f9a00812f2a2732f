/*
 * Body of ApiServers.getCode; Gson writes only phone, and omits it while it is unset.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 获取验证码
 */
public class GetCodeReqRepo extends BaseReqRepo {

    private String phone;

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
