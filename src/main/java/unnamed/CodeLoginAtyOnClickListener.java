/*
 * Routes debounced clicks from a bound CodeLoginAty view into the activity's onClick(View). The
 * base class filters repeat taps first.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAty$$ViewBinder;

public class CodeLoginAtyOnClickListener extends DebouncingOnClickListener {
    final  CodeLoginAty$$ViewBinder binder;
    final CodeLoginAty activity;
    public CodeLoginAtyOnClickListener(CodeLoginAty$$ViewBinder binder,CodeLoginAty activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
