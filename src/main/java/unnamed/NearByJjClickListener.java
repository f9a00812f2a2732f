/*
 * Debounced click handler that passes each accepted click's view straight to the fragment's
 * onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment$$ViewBinder;

public class NearByJjClickListener extends DebouncingOnClickListener {
    final NewNearByJjFragment fragment;
    final NewNearByJjFragment$$ViewBinder binder;

    public NearByJjClickListener( NewNearByJjFragment$$ViewBinder binder, NewNearByJjFragment fragment){
        this.binder = binder;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener calls doClick only for clicks it lets through, so rapid repeat
     * taps never reach the fragment.
     */
    public void doClick(View view){
       this.fragment.onClick(view);
    }
}
