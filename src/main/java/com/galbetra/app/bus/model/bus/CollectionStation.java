/*
 * Plain record of a start and an end stop, each with name, longitude, latitude and id, serialized
 * under the same version id as CollectionChange.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class CollectionStation extends BaseModel {
    private static final long serialVersionUID = 1798462218761332730L;
    public String startName;
    public String startLon;
    public String startLat;
    public int startId;

    public String endName;
    public String endLon;
    public String endLat;
    public int endId;

}
