/*
 * Generic server reply with a message and a numeric success flag, serialized under a fixed version
 * id.
 */
package com.galbetra.app.bus.model;

public class General extends BaseModel {

    private static final long serialVersionUID = -2033886943459842589L;
    public String message;
    public int success;

}
