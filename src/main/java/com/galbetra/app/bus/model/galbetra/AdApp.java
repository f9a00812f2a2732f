package com.galbetra.app.bus.model.galbetra;

import com.galbetra.app.bus.model.BaseModel;

/**
 * Read by AdAppParser; no caller reads a field of it.
 */
public class AdApp extends BaseModel {
}
