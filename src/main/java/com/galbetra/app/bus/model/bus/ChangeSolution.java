/*
 * Transfer plan result holding the GPS coordinates and station ids of both ends, the solutions,
 * their count and extended data.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class ChangeSolution extends BaseModel {
    public double[] fromgps;
    public double[] togps;
    public int fromstaid;
    public int tostaid;
    public List<Solution> solution;
    public int solution_count;
    public Extend extend;
}
