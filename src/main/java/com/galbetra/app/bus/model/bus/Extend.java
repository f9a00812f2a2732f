/*
 * Supplementary station and line lists attached to transfer results such as ChangeList and
 * ChangeSolution.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class Extend extends BaseModel {
    public List<Station> station;
    public List<Line> line;
}
