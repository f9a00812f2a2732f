/*
 * Plain data holder extending BaseModel with one public string field and no behavior.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class APPPath extends BaseModel
{
    /** 开屏图.logo图片地址 */
    public String              path;
}
