/*
 * Forwards debounced clicks to LoginAty's no-argument onClick(), after the base class filters
 * repeat taps before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyClickListener extends DebouncingOnClickListener {
    final LoginAty$$ViewBinder binder;
    final LoginAty activity;
    public LoginAtyClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick();
    }
}
