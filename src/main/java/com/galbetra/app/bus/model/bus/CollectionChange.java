/*
 * Saved transfer route storing the start and end names, coordinates and ids, plus the chosen
 * transfer's name and id. It can be built from two Stations, from plain strings, or from the first
 * solution of a ChangeList. StrPos splits comma-separated position text.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

/**
 * 
 * 收藏的 换乘
 */
public class CollectionChange extends BaseModel {

    private static final long serialVersionUID = 1798462218761332730L;
    public String startName;
    public String startLon;
    public String startLat;
    public int startId;

    public String endName;
    public String endLon;
    public String endLat;
    public int endId;

    public String changeName;
    public String changeId;

    public CollectionChange() {
    }

    /**
     * Both stations must be non-null. pos[0] becomes the longitude and pos[1] the latitude. If pos
     * is null or too short, the error is caught and printed, those fields stay null, and the
     * remaining fields are still filled.
     */
    public CollectionChange(Station startName, Station endName, String category,
            String changeName) {
        this.category = category;
        this.startId = startName.id;
        this.startName = startName.name;
        try {
            this.startLon = startName.pos[0];
            this.startLat = startName.pos[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.endId = endName.id;
        this.endName = endName.name;
        try {
            this.endLon = endName.pos[0];
            this.endLat = endName.pos[1];
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.changeName = changeName;
    }

    public CollectionChange(String startName, String endName) {
        this.startName = startName;
        this.endName = endName;
    }

    public CollectionChange(String startName, String endName, String changeName, String changeId,
            String category) {
        this.startName = startName;
        this.endName = endName;
        this.changeName = changeName;
        this.changeId = changeId;
        this.category = category;
    }

    /**
     * Only the first solution is used, for the category, transfer name and id. If the list or its
     * solutions are null or empty, or the first solution is null, every field stays unset. The id
     * becomes text by concatenation, so 12 gives "12".
     */
    public CollectionChange(ChangeList changeList) {
        if (changeList != null && changeList.solution != null && changeList.solution.size() > 0
                && changeList.solution.get(0) != null) {
            this.category = changeList.solution.get(0).type;
            this.startName = changeList.from;
            this.endName = changeList.to;
            this.changeName = changeList.solution.get(0).switch_name;
            this.changeId = changeList.solution.get(0).id + "";
        }
    }

    /**
     * Splits on commas, so "a,b" gives {"a","b"} and text with more commas gives more elements. A
     * null input is caught, and the preallocated two-slot array of nulls is returned.
     */
    public String[] StrPos(String strPos) {
        String[] pos = new String[2];
        try {
            pos = strPos.split(",");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pos;
    }
}
