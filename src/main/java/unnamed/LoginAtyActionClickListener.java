/*
 * Forwards clicks on a view bound for LoginAty to the activity's onClick(View).
 * DebouncingOnClickListener suppresses repeat taps before doClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyActionClickListener extends DebouncingOnClickListener {
      final LoginAty$$ViewBinder binder;
      final LoginAty activity;
    public LoginAtyActionClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
    {
        this.binder = binder;
        this.activity = activity;

    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
