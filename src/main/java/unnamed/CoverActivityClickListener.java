/*
 * ButterKnife debouncing click listener that forwards a click to the cover activity's onClick,
 * ignoring which view was clicked. The debouncing base class drops quick repeat clicks before
 * doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.CoverAty;
import com.galbetra.ZhangChengTongBus.activity.CoverAty$$ViewBinder;

public class CoverActivityClickListener extends DebouncingOnClickListener {
  final CoverAty$$ViewBinder binder;
  final CoverAty activity;

  public CoverActivityClickListener(CoverAty$$ViewBinder binder, CoverAty activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClick();
  }
}
