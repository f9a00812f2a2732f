package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

/**
 * ScreenStart is the splash config. logo reuses ScreenBackGrounp, so its entries also carry
 * isDefault.
 */
public class ScreenStart extends BaseModel
{
    /**
     * Keep this value unchanged while the serialized form must stay readable.
     */
    private static final long  serialVersionUID = -7286646390904000073L;
    
    public String              copyright;
    
    /** 开屏广告 */
    public Ad                  ad;
    
    /** 开屏背景 */
    public List<ScreenBackGrounp> bg;
    
    /** 开屏logo */
    public List<ScreenBackGrounp> logo;
}
