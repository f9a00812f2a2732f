/*
 * Vehicle with its distance and a numeric position array.
 */
package com.galbetra.app.bus.model.bus;

import com.galbetra.app.bus.model.BaseModel;

public class Vehicle extends BaseModel {
    public double dis; // 距离
    public double[] pos;
}
