/*
 * Wraps BusChangeSolutionsActivity.onClick in Butter Knife's debouncing listener, so a tap on the
 * bound view reaches the activity's shared handler with that view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangeSolutionsActivity$$ViewBinder;

public class BusChangeSolutionsSecondClick extends DebouncingOnClickListener {
    /**
     * Stored with the activity at construction; doClick never reads the binder.
     */
    final BusChangeSolutionsActivity$$ViewBinder binder;
    final BusChangeSolutionsActivity activity;

    public BusChangeSolutionsSecondClick(BusChangeSolutionsActivity$$ViewBinder binder, BusChangeSolutionsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
