/*
 * Holds one page number together with its list of FindDetail items.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Find extends BaseModel
{
    public int                 page;
    
    public List<FindDetail>    list;
}
