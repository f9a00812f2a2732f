/*
 * Holds a url together with its ScreenTime window.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class ScreenLogo extends BaseModel
{
        
    public String              url;
    
    public ScreenTime          time;
    
}
