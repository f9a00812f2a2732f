/*
 * Comparator that orders AutoItems by their numeric searcherTime strings, largest value first.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.asyncTask.getStationOrLineHistoryAsyncTask;
import com.galbetra.app.bus.model.bus.AutoItem;

import java.util.Comparator;

public class SearchTimeComparator implements Comparator {
    public SearchTimeComparator(getStationOrLineHistoryAsyncTask that) {
        task = that;
    }

    final getStationOrLineHistoryAsyncTask task;

    public int compareSearcherTime(AutoItem item1, AutoItem item2) {
        if (item1 != null && item1.searcherTime != null && item2 != null && item2.searcherTime != null) {
            // For example, item1 "100" and item2 "250" give 150, so item2 sorts first. A
            // difference below 1 truncates to 0 and counts as equal. A null item or time returns
            // 0, and a non-numeric time throws NumberFormatException.
            return (int) (Double.parseDouble(item2.searcherTime) - Double
                    .parseDouble(item1.searcherTime));
        }
        return 0;
    }

    @Override
    public int compare(Object arg0, Object arg1) {
        return compareSearcherTime((AutoItem) arg0, (AutoItem) arg1);
    }

}
