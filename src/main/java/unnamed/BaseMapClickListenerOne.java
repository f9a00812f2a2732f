/*
 * Click handler that forwards a bound view's click to the fragment's onClick_. ButterKnife's
 * DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment;
import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment$$ViewBinder;

public class BaseMapClickListenerOne extends DebouncingOnClickListener {
    public BaseMapClickListenerOne(BaseMapFragment$$ViewBinder that, BaseMapFragment injectingTarget) {
        binder = that;
        fragment = injectingTarget;
    }

    final BaseMapFragment$$ViewBinder binder;
    final BaseMapFragment fragment;

    @Override
    public void doClick(View view) {
        // The clicked view is passed through unchanged, so onClick_ must use it to tell the bound
        // views apart.
        fragment.onClick_(view);
    }
}
