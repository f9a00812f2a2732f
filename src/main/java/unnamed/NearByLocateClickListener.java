/*
 * Butter Knife click listener that passes the clicked view on to NearByFragment.onClick, so the
 * fragment's single handler covers this view too.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NearByFragment;
import com.galbetra.ZhangChengTongBus.fragment.NearByFragment$$ViewBinder;

public class NearByLocateClickListener extends DebouncingOnClickListener {
  final NearByFragment$$ViewBinder binder;
  final NearByFragment target;

  public NearByLocateClickListener(NearByFragment$$ViewBinder binder, NearByFragment target) {
    super();
    this.binder = binder;
    this.target = target;
  }

  /**
   * The superclass filters rapid repeat clicks before this runs.
   */
  @Override
  public void doClick(View view) {
    target.onClick(view);
  }
}
