/*
 * Notice record for the cached start-up data in AppStart. The constructor fills id and category,
 * which come from BaseModel, along with title, content and time.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.BaseModel;

/**
 * cacheFilePath 里面的 NoticeList
 */
public class NoticeList extends BaseModel {
    public String title;
    public String content;
    /**
     * The constructor doesn't set this, so it starts at 0.
     */
    public int read;
    public String recordtime;
    

    public NoticeList(int id , String category ,String title,String content ,String recordtime) {
        super();
        this.id = id;
        this.category = category;
        this.title = title;
        this.content = content;
        this.recordtime = recordtime;
    }
}
