/*
 * Orders statuses by sno ascending, and statuses with equal sno by stop descending.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.activity.BusEstopActivity;
import com.galbetra.app.bus.model.bus.Status;

import java.util.Comparator;

public class StatusComparator implements Comparator {
    final BusEstopActivity activity;

    public StatusComparator(BusEstopActivity activity) {
        this.activity = activity;
    }

    public int compareStatus(Status status, Status compareStatus) {
        if (status.sno - compareStatus.sno == 0) {
            // With equal sno, stop 5 against stop 8 gives 8 - 5 = 3, so the status with stop 8
            // sorts first.
            return compareStatus.stop - status.stop;
        }
        return status.sno - compareStatus.sno;
    }

    @Override
    public int compare(Object o1, Object o2) {
        // Both arguments are cast to Status, so every element in the sorted collection must be a
        // Status.
        return compareStatus((Status) o1, (Status) o2);
    }
}
