/*
 * Holds one taxi phone number, as listed in City.taxi.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class Taxi extends BaseModel
{
	public String              tel;
}
