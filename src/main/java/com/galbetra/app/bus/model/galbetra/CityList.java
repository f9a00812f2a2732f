/*
 * Top of the city hierarchy: a digest string plus a list of Country entries.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class CityList extends BaseModel
{
    public String            valid_md5;
    
    public List<Country>    country;
}
