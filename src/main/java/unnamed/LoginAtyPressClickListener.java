/*
 * Routes clicks from a bound LoginAty view to the activity's onClick(View), after
 * DebouncingOnClickListener drops rapid repeats.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.Login.LoginAty$$ViewBinder;

public class LoginAtyPressClickListener extends DebouncingOnClickListener {
    final LoginAty$$ViewBinder binder;
    final LoginAty activity;
    public LoginAtyPressClickListener(LoginAty$$ViewBinder binder,LoginAty activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
