package com.galbetra.ZhangChengTongBus.interfaces;

import android.os.Environment;

/**
 * Names shared by the screens and helpers that implement it.
 */
public interface IValueNames {

    /**
     * Folder of the app's databases (/data/data/&lt;package&gt;/databases/ on a device).
     */
    String DATABASE_PATH = Environment.getDataDirectory().getAbsolutePath()
            + "/data/com.galbetra.ZhangChengTongBus/databases/";
}
