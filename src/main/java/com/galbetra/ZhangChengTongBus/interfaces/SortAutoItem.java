package com.galbetra.ZhangChengTongBus.interfaces;

import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.Comparator;

public class SortAutoItem implements Comparator<AutoItem> {

    /**
     * Nearest first: an ascending sort by walking distance.
     */
    @Override
    public int compare(AutoItem item1, AutoItem item2) {
        return Double.compare(item1.distance, item2.distance);
    }
}
