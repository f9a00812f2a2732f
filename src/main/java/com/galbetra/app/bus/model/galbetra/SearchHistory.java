/*
 * Holds three search histories: two string arrays and a list of string arrays.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class SearchHistory extends BaseModel
{
    public String[] lines;
    
    public String[] stas;
    
    public List<String[]> switchs;
}
