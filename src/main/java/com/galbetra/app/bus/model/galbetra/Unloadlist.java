/*
 * One reply inside a feedback thread (see Fb.unloadlist), serializable, with a flag telling whose
 * message it is.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

import java.io.Serializable;

public class Unloadlist extends BaseModel implements Serializable
{
    private static final long serialVersionUID = 5757255119321802536L;

    /**
     * These have the same values as ChatMessage's direction constants; the constructor does not
     * check isself against them.
     */
    public static final int MESSAGE_FROM = 0;
    
    public static final int MESSAGE_TO   = 1;
    
    public long fbid;
    
    public int isself;
    
    public String recordtime;
    
    public String content;
    
    /**
     * append_id goes into the inherited id field; fbid is a long here, matching Fb but not the int
     * in Feedback and Submit.
     */
    public Unloadlist(int append_id, int isself, String content,
            String recordtime, long fbid){
        this.id = append_id;
        this.isself = isself;
        this.content = content;
        this.recordtime = recordtime;
        this.fbid = fbid;
    }
}
