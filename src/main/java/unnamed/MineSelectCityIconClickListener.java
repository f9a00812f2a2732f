/*
 * Forwards a click to MineFragment.onClick. The ButterKnife DebouncingOnClickListener base calls
 * doClick and ignores further clicks until its reset runs, so two quick taps reach the fragment
 * once. Both the binder and the fragment are stored as final fields.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment$$ViewBinder;

public class MineSelectCityIconClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    public MineSelectCityIconClickListener(MineFragment$$ViewBinder mineFragment$$ViewBinder, MineFragment mineFragment) {
        this.binder = mineFragment$$ViewBinder;
        this.fragment = mineFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick(view);
    }
}
