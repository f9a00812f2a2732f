/*
 * Butter Knife debounced click listener that forwards the clicked view to RegisterAty.onClick,
 * where the activity decides how to handle it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty$$ViewBinder;

public class RegisterSubmitClickListener extends DebouncingOnClickListener {
  final RegisterAty$$ViewBinder binder;
  final  RegisterAty aty;

  public RegisterSubmitClickListener(RegisterAty$$ViewBinder registerAty$$ViewBinder, RegisterAty registerAty) {
    this.binder = registerAty$$ViewBinder;
    this.aty = registerAty;
  }

  /**
   * Runs only after the superclass has filtered rapid repeat clicks.
   */
  @Override
  public void doClick(View view) {
    this.aty.onClick(view);
  }
}
