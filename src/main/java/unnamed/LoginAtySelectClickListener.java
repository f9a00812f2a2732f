/*
 * Sends debounced clicks from a bound LoginAty view into the activity's onClick(View), after the
 * base class filters repeated taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtySelectClickListener extends DebouncingOnClickListener {
    final LoginAty$$ViewBinder binder;
    final LoginAty activity;
    public LoginAtySelectClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
