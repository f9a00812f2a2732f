/*
 * Adds userId to the base status fields; the code and social logins reuse it.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 账号登录
 */
public class LoginRevRepo extends BaseRevRepo {

    private String userId;

    public String getUserId() {
        return userId;
    }
}
