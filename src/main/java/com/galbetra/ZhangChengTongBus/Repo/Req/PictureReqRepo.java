/*
 * Request body for an image upload: the raw image bytes plus a picture type string. The setter
 * keeps the array it is given, without copying it.
 */
package com.galbetra.ZhangChengTongBus.Repo.Req;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseReqRepo;

/**
 * 图片上传
 */
public class PictureReqRepo extends BaseReqRepo {

    private byte[] file;
    private String pictureType;

    public byte[] getFile() {
        return file;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setFile(byte[] file) {
        this.file = file;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }
}
