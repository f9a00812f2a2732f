/*
 * Debounced click listener that hands the tapped view to BusChangeSolutionsActivity.onClick, the
 * same handler targeted by the second and third listeners.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity$$ViewBinder;

public class BusChangeSolutionsFirstClick extends DebouncingOnClickListener {
    /**
     * Kept from the constructor next to the activity; forwarding the click reads only the
     * activity.
     */
    final BusChangeSolutionsActivity$$ViewBinder binder;
    final BusChangeSolutionsActivity activity;

    public BusChangeSolutionsFirstClick(BusChangeSolutionsActivity$$ViewBinder binder, BusChangeSolutionsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
