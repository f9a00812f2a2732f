/*
 * Debounced click listener for the About Us screen that passes the tapped view to
 * AboutUsActivity.onClick, the same target as the other AboutUs click listeners.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity$$ViewBinder;

public class AboutUsFourthClick extends DebouncingOnClickListener {
    /**
     * Stored from the constructor with the activity; the click path itself uses only the activity.
     */
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    public AboutUsFourthClick(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
