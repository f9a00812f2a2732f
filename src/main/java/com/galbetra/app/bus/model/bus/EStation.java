/*
 * Mutable state for a stop view, holding up and down station lists, the current direction flag,
 * and ids and names for the stop, line, reverse side and down-direction stop. Unlike the other
 * models it does not extend BaseModel, so it is not Serializable through that base.
 */
package com.galbetra.app.bus.model.bus;

import java.util.ArrayList;

public class EStation {

    public int sno = 0;
    public String type = "";
    public Reverse reverse;
    public ArrayList<Station> upStation = new ArrayList<Station>();
    public ArrayList<Station> downStation = new ArrayList<Station>();
    public boolean isUp = true;
    public String run = "";
    // 线路信息
    public int SId = 0; // 站点ID
    public int LId = 0; // 线路ID
    public int RSId = 0; // 反向站点ID
    public int RLId = 0; // 反向线路ID

    public int DownSId = -1; // 下行站点Id
    public String downLat = "";
    public String downLon = "";

    public String SName = ""; // 站点名称
    public String LName = ""; // 线路名称
    public String RLName = ""; // 反向线路名称
    public String RSName = ""; // 反向站点名称
    public String DownSName = ""; // 下行站点名称

    /**
     * Resets only the direction-specific data: both lists, the down stop, and isUp back to true.
     * SId, LId, the reverse fields, downLat and downLon are kept.
     */
    public void clearCache() {
        DownSId = 0;
        DownSName = "";
        upStation.clear();
        downStation.clear();
        isUp = true;
    }
}
