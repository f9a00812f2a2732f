/*
 * Empty subclass of BaseModel that declares no members of its own.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class Muser extends BaseModel
{
    
}
