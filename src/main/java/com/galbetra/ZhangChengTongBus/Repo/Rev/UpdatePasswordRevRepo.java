package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 设置新密码
 */
public class UpdatePasswordRevRepo extends BaseRevRepo {
}
