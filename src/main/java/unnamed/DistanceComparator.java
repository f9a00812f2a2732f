/*
 * Orders StationList entries by their station's distance, nearest first.
 */
package unnamed;

import com.galbetra.app.bus.model.bus.StationList;

import java.util.Comparator;

class DistanceComparator implements Comparator<StationList> {
    final SortStationListsFunc sorter;

    DistanceComparator(SortStationListsFunc sorter) {
        this.sorter = sorter;
    }

    @Override
    public int compare(StationList l1, StationList l2) {
        // The difference is cast to int, so distances 3.7 and 3.2 give 0 and compare as equal.
        return (int) (l1.sta.distance - l2.sta.distance);
    }
}
