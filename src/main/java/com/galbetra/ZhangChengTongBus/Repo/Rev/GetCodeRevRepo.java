package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 获得验证码
 */
public class GetCodeRevRepo extends BaseRevRepo {
}
