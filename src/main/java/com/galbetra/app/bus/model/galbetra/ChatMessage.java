/*
 * Holds one chat line as text plus a direction flag, with plain getters and setters and no
 * validation.
 */
package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

public class ChatMessage extends BaseModel
{
    /**
     * Direction constants; the constructor and setDirection take any int without checking it
     * against these two values.
     */
    public static final int MESSAGE_FROM = 0;
    
    public static final int MESSAGE_TO   = 1;
    
    private String          content;
    
    private int             direction;
    
    public ChatMessage(int direction, String content)
    {
        this.direction = direction;
        this.content = content;
    }
    
    /**
     * Returns the stored String typed as CharSequence, so callers that need a String must convert
     * it.
     */
    public CharSequence getContent()
    {
        return content;
    }
    
    public int getDirection()
    {
        return direction;
    }
    
    public void setContent(String content)
    {
        this.content = content;
    }
    
    public void setDirection(int direction)
    {
        this.direction = direction;
    }
    
}
