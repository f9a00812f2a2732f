/*
 * Debounced click listener for the map solution page that forwards the tapped view to the
 * activity's onClick_ method, the one with the trailing underscore, not onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageOnMapActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionPageOnMapActivity$$ViewBinder;

public class BusChangeSolutionPageOnMapClickListener extends DebouncingOnClickListener {
    /**
     * Binder stored at construction; doClick uses only the activity reference.
     */
    final BusChangeSolutionPageOnMapActivity$$ViewBinder binder;
    final BusChangeSolutionPageOnMapActivity activity;

    public BusChangeSolutionPageOnMapClickListener(BusChangeSolutionPageOnMapActivity$$ViewBinder binder, BusChangeSolutionPageOnMapActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick_(view);
    }
}
