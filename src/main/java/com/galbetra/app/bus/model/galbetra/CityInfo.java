/*
 * Holds one city's contact and source strings, all public and nullable.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class CityInfo extends BaseModel
{
    public String              data_source;
    
    public String              tech_support;
    
    public String              weibo_url;
    
    public String              weibo;
    
    public String              tel;
    
    /**
     * Leaves all five fields null.
     */
    public CityInfo()
    {
        
    }
    
    /**
     * Copies each argument straight into the field of the same name, with no checks; null
     * arguments stay null.
     */
    public CityInfo(String data_source, String tech_support, String weibo_url,
            String weibo, String tel)
    {
        super();
        this.data_source = data_source;
        this.tech_support = tech_support;
        this.weibo_url = weibo_url;
        this.weibo = weibo;
        this.tel = tel;
    }
    
}
