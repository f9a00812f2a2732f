/*
 * Request body for completing a user's profile: phone, nickname, birthday, token, user id, picture
 * id, app type and an avatar file. Sex is not kept as entered; setSex turns the Chinese labels
 * into one of the two code strings declared below. All other setters store their argument as
 * given.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

import java.io.File;

/**
 * 完善个人资料
 */
public class PersonCenterReqRepo extends BaseReqRepo {

    private String phone;
    private String nickName;
    private String birthday;
    private String token;
    private String userId;
    private String sex;
    private String pictureId;
    private String appType;
    private File file; //修改头像

    /**
     * The only values setSex ever writes to sex: 1 for male, 0 for female.
     */
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMEN = "0";

    public String getAppType() {
        return appType;
    }

    public String getBirthday() {
        return birthday;
    }

    public File getFile() {
        return file;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPictureId() {
        return pictureId;
    }

    public String getSex() {
        return sex;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public void setAppType(String appType) {
        this.appType = appType;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setSex(String sex) {
        // 男 gives 1 and 女 gives 0; any other text, such as 未知, also falls back to 1, and a null
        // argument throws NullPointerException because equals is called on it.
        this.sex = sex.equals("男") ? SEX_MAN : (sex.equals("女") ? SEX_WOMEN : SEX_MAN);
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
