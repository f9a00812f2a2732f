package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * Read by WeatherDetailParser; no caller reads a field of it.
 */
public class WeatherDetail extends BaseModel {
}
