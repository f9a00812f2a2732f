/*
 * Gson reads the keys isSuccess, errCode and errMsg by these field names; a reply without
 * isSuccess is read as a failure.
 */
package com.galbetra.ZhangChengTongBus.Repo.Base;

/**
 * 返回数据访问对象
 * 所有返回类DAO对象，继承该类！服务器的每个回复都带 isSuccess、errCode、errMsg。
 */
public class BaseRevRepo extends BaseRepo {

    private boolean isSuccess;
    private String errCode;
    private String errMsg;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
