/*
 * Transfer search result with candidate solutions, named and numbered endpoints, extra station and
 * line data, and a total count.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class ChangeList extends BaseModel {
    public List<Solution> solution;
    public String from;
    public String to;
    public int from_id;
    public int to_id;
    public Extend extend;
    public int total_count;
}
