/*
 * Butter Knife debouncing click listener that passes the clicked view to
 * NewStationPopHolder.onClick; it also keeps the view binder that built it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.holder.NewStationPopHolder;
import com.galbetra.ZhangChengTongBus.holder.NewStationPopHolder$$ViewBinder;

public class NewStationPopClickThree extends DebouncingOnClickListener {

    final NewStationPopHolder$$ViewBinder binder;
    final NewStationPopHolder holder;

    public NewStationPopClickThree(NewStationPopHolder$$ViewBinder binder, NewStationPopHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    /**
     * The base class calls doClick only while it is re-enabled, so rapid repeat clicks are
     * dropped.
     */
    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }
}
