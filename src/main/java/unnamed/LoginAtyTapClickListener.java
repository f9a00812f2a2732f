/*
 * Hands clicks on a bound LoginAty view to the activity's onClick(View), after
 * DebouncingOnClickListener filters repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyTapClickListener extends DebouncingOnClickListener {
    final LoginAty$$ViewBinder binder;
    final LoginAty activity;
    public LoginAtyTapClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
    {
        this.binder = binder;
        this.activity  = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
