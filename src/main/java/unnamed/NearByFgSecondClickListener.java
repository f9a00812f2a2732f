/*
 * A second Butter Knife click listener for the same fragment. doClick runs only for taps that
 * DebouncingOnClickListener lets through, and it passes the tapped view to the fragment's onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg$$ViewBinder;

public class NearByFgSecondClickListener extends DebouncingOnClickListener {

    final NewNearByFg$$ViewBinder binder;
    final NewNearByFg fragment;

    public NearByFgSecondClickListener(NewNearByFg$$ViewBinder binder, NewNearByFg fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
