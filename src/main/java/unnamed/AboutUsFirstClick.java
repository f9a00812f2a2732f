/*
 * Forwards a debounced tap to AboutUsActivity.onClick, so every view wired to this listener shares
 * the activity's one click handler, which receives the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity;
import com.galbetra.ZhangChengTongBus.activity.AboutUsActivity$$ViewBinder;

public class AboutUsFirstClick extends DebouncingOnClickListener {
    /**
     * Binder given at construction and stored beside the activity; doClick reads only the
     * activity.
     */
    final AboutUsActivity$$ViewBinder binder;
    final AboutUsActivity activity;

    public AboutUsFirstClick(AboutUsActivity$$ViewBinder binder, AboutUsActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
