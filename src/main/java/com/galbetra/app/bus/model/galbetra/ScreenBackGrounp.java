/*
 * Holds one splash-screen image entry: a default flag, its url and a ScreenTime window.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class ScreenBackGrounp extends BaseModel
{
    /** 是否是默认logo */
    public int                 isDefault;
    
    public String              url;
    
    public ScreenTime          time;
    
}
