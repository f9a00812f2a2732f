package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 完善个人资料
 */
public class PersonCenterRevRepo  extends BaseRevRepo{
}
