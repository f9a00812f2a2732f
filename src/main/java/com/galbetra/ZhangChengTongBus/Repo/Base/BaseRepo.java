package com.galbetra.ZhangChengTongBus.Repo.Base;

import java.io.Serializable;

/**
 * Data Access Object
 * 数据访问对象。用与业务系统之间的信息传递
 * <br> 说明：该类是DAO层中所有类的基类！！！
 */
public class BaseRepo implements Serializable
{

}
