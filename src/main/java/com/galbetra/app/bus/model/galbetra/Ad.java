/*
 * Plain data holder for one advertisement entry: several string fields for links, image and title,
 * plus a ScreenTime start/end pair, with no logic.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class Ad extends BaseModel
{
    public String              active;

    public String              url;

    public String              img;

    public ScreenTime          time;

    public String              title;

    public String              adurl;
}
