/*
 * A second debounced click handler for the same fragment that, like the first, passes the clicked
 * view to its onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment$$ViewBinder;

public class NearByJjSecondClickListener extends DebouncingOnClickListener {
    final NewNearByJjFragment fragment;
    final NewNearByJjFragment$$ViewBinder binder;

    public NearByJjSecondClickListener( NewNearByJjFragment$$ViewBinder binder, NewNearByJjFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * Only clicks passed by the debouncing base class arrive here, so quick double taps trigger
     * one fragment call.
     */
    public void doClick(View view){
       this.fragment.onClick(view);
    }
}
