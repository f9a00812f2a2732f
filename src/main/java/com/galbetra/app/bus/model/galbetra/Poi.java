/*
 * Point-of-interest record; addr and summary start as empty strings while the other fields start
 * null.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Poi extends BaseModel
{
    public String   addr = "";
    
    public String   souceid;
    
    public double[] pos;
    
    public String   summary = "";
    
    public List<String>    tel;
    
    public String   area;
}
