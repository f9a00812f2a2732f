package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.holder.StationPopHolder;
import com.galbetra.ZhangChengTongBus.holder.StationPopHolder$$ViewBinder;

/**
 * Sends debounced clicks on to the holder's onClick. Taps that come too close together are
 * ignored.
 */
public class StationPopClickTwo extends DebouncingOnClickListener {

    final StationPopHolder$$ViewBinder binder;
    final StationPopHolder holder;

    public StationPopClickTwo(StationPopHolder$$ViewBinder binder, StationPopHolder holder) {
        this.binder = binder;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.onClick(view);
    }

}
