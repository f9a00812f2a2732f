package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 获得登录验证码
 */
public class SendLoginCodeRevRepo extends BaseRevRepo {
}
