/*
 * Debounced click handler that hands each accepted click on its view to the fragment's shared
 * onClick_ method.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment;
import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment$$ViewBinder;

public class BaseMapClickListenerThree extends DebouncingOnClickListener {
    public BaseMapClickListenerThree(BaseMapFragment$$ViewBinder that, BaseMapFragment injectingTarget) {
        binder = that;
        fragment = injectingTarget;
    }

    final BaseMapFragment$$ViewBinder binder;
    final BaseMapFragment fragment;

    @Override
    public void doClick(View view) {
        // This is the same call as the other two BaseMap listeners; only the view each one is
        // attached to differs.
        fragment.onClick_(view);
    }
}
