/*
 * Forwards a view click to BaseMapFragment.onClick_ after ButterKnife's debouncing has filtered
 * out quick repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment;
import com.galbetra.ZhangChengTongBus.fragment.BaseMapFragment$$ViewBinder;

public class BaseMapClickListenerTwo extends DebouncingOnClickListener {
    public BaseMapClickListenerTwo(BaseMapFragment$$ViewBinder that, BaseMapFragment injectingTarget) {
        binder = that;
        fragment = injectingTarget;
    }

    final BaseMapFragment$$ViewBinder binder;
    final BaseMapFragment fragment;

    @Override
    public void doClick(View view) {
        // onClick_ receives the clicked view itself, because that view is the only sign of which
        // binding fired.
        fragment.onClick_(view);
    }

}
