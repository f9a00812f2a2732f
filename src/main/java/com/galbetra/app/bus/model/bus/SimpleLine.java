/*
 * Line named through BaseModel, carrying only its list of compact directions.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

import java.util.List;

public class SimpleLine extends BaseModel {
    public List<SimpleDire> dire;
}
