package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 根据当前城市判断是否开通wifi
 */
public class CheckCityOpenedWIFIRevRepo extends BaseRevRepo {
}
