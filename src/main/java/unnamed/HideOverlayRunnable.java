/*
 * Sets the CityListHolder's overlay view to GONE when run, so it can be posted to a Handler to
 * hide the overlay later.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.holder.CityListHolder;

public class HideOverlayRunnable implements Runnable {

    final CityListHolder holder;

    private HideOverlayRunnable(CityListHolder holder) {
        this.holder = holder;
    }

    /**
     * Only the holder is kept; the CitySearchWatcher argument just selects this public
     * constructor.
     */
    public HideOverlayRunnable(CityListHolder holder, CitySearchWatcher tag) {
        this(holder);
    }

    @Override
    public void run() {
        CityListHolder.getOverlayView(holder).setVisibility(View.GONE);
    }
}
