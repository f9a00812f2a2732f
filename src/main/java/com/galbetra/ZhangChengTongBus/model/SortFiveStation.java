/*
 * Comparator that orders stations by ascending distance.
 */
package com.galbetra.ZhangChengTongBus.model;

import com.galbetra.app.bus.model.bus.Station;

import java.util.Comparator;

public class SortFiveStation implements Comparator<Station> {

    /**
     * The difference is cast to int, so gaps smaller than 1 compare as equal.
     */
    @Override
    public int compare(Station station1, Station station2) {
        /*按距离从近到远排序*/
        return (int) (station1.distance - station2.distance);
    }
}
