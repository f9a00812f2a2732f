package com.galbetra.ZhangChengTongBus.Repo.Base;

/**
 * 请求数据访问对象
 * 所有请求类DAO对象，继承该类！
 */
public class BaseReqRepo extends BaseRepo {
}
