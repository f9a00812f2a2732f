/*
 * Holds one feedback thread: a long id, content, a time string and its list of Unloadlist replies.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Fb extends BaseModel
{
    public long fbid;
    
    public String recordtime;
    
    public String               content;
    
    public Fb(long fbid, String content, String recordtime){
        this.fbid = fbid;
        this.content = content;
        this.recordtime = recordtime;
    }
    
    /**
     * The constructor does not set this list, so it stays null until assigned.
     */
    public List<Unloadlist> unloadlist;
}
