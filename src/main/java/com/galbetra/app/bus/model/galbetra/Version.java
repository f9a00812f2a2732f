package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * Version info as raw strings.
 */
public class Version extends BaseModel
{
    public String              version;
    
    public String              url;
    
    public String              upgrade;
    
    public String              msg;
}
