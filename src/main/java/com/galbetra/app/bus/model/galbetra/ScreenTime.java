/*
 * Holds a start and an end string, used by Ad, ScreenBackGrounp and ScreenLogo to bound when an
 * entry applies.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class ScreenTime extends BaseModel
{
        
    public String              start;
    
    public String              end;
    
}
