/*
 * Holds a feedback id, a list of Unloadlist entries and a string append id, with an explicit
 * serialVersionUID.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Submit extends BaseModel
{
	private static final long serialVersionUID = 2719892177775865354L;

	public List<Unloadlist> unloadlist;
	
    public int fbid;
    
    public String cur_append_id;
}
