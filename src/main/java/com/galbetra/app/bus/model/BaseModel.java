/*
 * Common serializable base for the bus data models, giving each one an id, a name, a category and
 * a search time.
 */
package com.galbetra.app.bus.model;

import com.galbetra.app.bus.interfaces.ValueName;

import java.io.Serializable;

public class BaseModel implements ValueName, Serializable {
    public int id;
    public String name;
    public String category;
    public String searcherTime; //搜索时间

}
