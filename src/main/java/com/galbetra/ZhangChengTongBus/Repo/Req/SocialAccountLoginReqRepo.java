/*
 * Request body for logging in through a third-party account such as QQ, WeChat or Weibo. It
 * carries the third-party id, account source, avatar id and sex, plus an app type that defaults to
 * PalmCity.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * QQ/微信/微博登录
 */
public class SocialAccountLoginReqRepo extends BaseReqRepo {

    private String authorizeId;// 第三方id
    private String accountSource;// 第三方账号来源
    private String pictureId;// 第三方头像id
    private String sex;// 第三方账号性别
    private String appType = "PalmCity";

    public String getAccountSource() {
        return accountSource;
    }

    public String getAppType() {
        return appType;
    }

    public String getAuthorizeId() {
        return authorizeId;
    }

    public String getBirthday() {
        return birthday;
    }

    /**
     * nickName and birthday are transient, so Java serialization of this Serializable object skips
     * them; their getters and setters still work on the in-memory instance.
     */
    private transient String nickName;
    private transient String birthday;


    public String getNickName() {
        return nickName;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getSex() {
        return sex;
    }

    public void setAccountSource(String accountSource) {
        this.accountSource = accountSource;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setAuthorizeId(String authorizeId) {
        this.authorizeId = authorizeId;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

}
