/*
 * Holds one item of a Find list; its type string selects which of the other fields apply.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class FindDetail extends BaseModel
{
    /** link - 链接, news - APP更新, nearby - 搜索附近 */
    public String              type;
    
    public String              logo;
    
    public String              title;
    
    public String              img;
    
    public String              active;
    
    /** 搜索附近时候的图片 */
    public String              down;
    
    /** 下载新版本，字体颜色 */
    public String              color;
}
