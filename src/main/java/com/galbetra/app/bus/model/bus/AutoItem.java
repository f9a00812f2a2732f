/*
 * Entry in a search suggestion list, holding a keyword plus optional icon, position, type,
 * abbreviation and distance; each constructor fills a different subset.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class AutoItem extends BaseModel {
    private static final long serialVersionUID = -4967678981102678594L;
    /**
     * -1 means no icon is assigned; only the five-argument constructor sets it.
     */
    public int iconId = -1;
    public String keyword;
    public String[] pos;
    public String type;
    public String abbr;
    public double distance;

    public AutoItem() {
    }

    public AutoItem(int id, String keyword) {
        this.keyword = keyword;
        this.id = id;
    }

    /**
     * @param keyword
     * @param iconId
     * @param id
     * @param distance
     * @param cate       分类
     */
    public AutoItem(String keyword, int iconId, int id, double distance, String cate) {
        this.keyword = keyword;
        this.iconId = iconId;
        this.id = id;
        this.distance = distance;
        this.category = cate;
    }

    /**
     * Puts the station's name in keyword along with its id; pos is the same array, so changes to
     * one show in the other.
     */
    public AutoItem(Station sta) {
        this.keyword = sta.name;
        this.id = sta.id;
        this.pos = sta.pos;
    }

    public AutoItem(String keyword) {
        this.keyword = keyword;
    }
}
