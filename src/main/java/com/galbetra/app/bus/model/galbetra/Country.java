/*
 * Groups Province entries under a country code, forming the CityList → Country → Province → City
 * chain.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Country extends BaseModel
{
    public String          code;
    
    public List<Province>    province;
}
