/*
 * Point-of-interest category option with an icon url, a code and a selection flag.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class PoiType extends BaseModel {
    private static final long serialVersionUID = 7251389701708359730L;
    public String url;
    public String code;
    public boolean isSelected;

}
