/*
 * Forwards a click to MineFragment.onClick_, the name with the trailing underscore and not
 * onClick. The ButterKnife DebouncingOnClickListener base ignores further clicks until its reset
 * runs, so a quick double tap reaches the fragment once.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment$$ViewBinder;

public class MineCollectionClickListener extends DebouncingOnClickListener {
    final MineFragment$$ViewBinder binder;
    final MineFragment fragment;

    public MineCollectionClickListener(MineFragment$$ViewBinder mineFragment$$ViewBinder, MineFragment mineFragment) {
        this.binder = mineFragment$$ViewBinder;
        this.fragment = mineFragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onClick_(view);
    }
}
