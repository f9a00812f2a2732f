/*
 * Response body for an image upload, holding the picture id and URL returned for the uploaded
 * image.
 */
package com.galbetra.ZhangChengTongBus.Repo.Rev;

import com.galbetra.ZhangChengTongBus.Repo.Base.BaseRevRepo;

/**
 * 图片上传
 */
public class PictureRevRepo extends BaseRevRepo {

    private String pictureId; //图片Id
    private String pictureUrl;//图片url

    public String getPictureId() {
        return pictureId;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureId(String pictureId) {
        this.pictureId = pictureId;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
