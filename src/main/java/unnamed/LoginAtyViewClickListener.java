/*
 * Forwards clicks from a view bound for LoginAty to the activity's onClick(View), after the base
 * class removes rapid repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyViewClickListener extends DebouncingOnClickListener {
    final LoginAty$$ViewBinder binder;
    final LoginAty activity;
     public LoginAtyViewClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
     {
         this.binder = binder;
         this.activity = activity;
     }
    @Override
    public void doClick(View view) {
       activity.onClick(view);
    }
}
