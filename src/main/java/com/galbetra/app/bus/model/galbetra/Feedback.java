/*
 * Flat feedback record with an int id, time, contact, content and title strings and no logic.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class Feedback extends BaseModel
{
    public int                 fbid;
    
    public String              recordtime;
    
    public String              contact;
    
    public String              content;
    
    public String              title;
}
