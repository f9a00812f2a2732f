/*
 * Passes debounced clicks from a bound LoginAty button to the activity's onClick(View), after the
 * base class filters rapid repeats.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyButtonClickListener extends DebouncingOnClickListener {
    final LoginAty$$ViewBinder binder;
    final LoginAty  activity;
    public LoginAtyButtonClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
