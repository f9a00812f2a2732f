/*
 * Forwards a click to MineFragment.onClick. The ButterKnife DebouncingOnClickListener base ignores
 * further clicks until its reset runs, so a quick double tap produces only one call into the
 * fragment.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment$$ViewBinder;

public class MineSuggestionClickListener extends DebouncingOnClickListener {
  final MineFragment$$ViewBinder binder;
  final MineFragment target;

  public MineSuggestionClickListener(MineFragment$$ViewBinder binder, MineFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
