/*
 * A Butter Knife click listener that passes each tap allowed through by DebouncingOnClickListener
 * to the fragment's onClick, with the tapped view. Repeated taps in quick succession are dropped
 * before they reach the fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg$$ViewBinder;

public class NearByFgClickListener extends DebouncingOnClickListener {

    final NewNearByFg$$ViewBinder binder;
    final NewNearByFg fragment;

    public NearByFgClickListener(NewNearByFg$$ViewBinder binder, NewNearByFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
