/*
 * Sends debounced clicks from a bound CodeLoginAtyBackUp view to the activity's onClick(View),
 * after the base class has filtered repeat taps.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp$$ViewBinder;

public class CodeLoginAtyBackUpOnClickListener extends DebouncingOnClickListener {
    final  CodeLoginAtyBackUp$$ViewBinder binder;
    final CodeLoginAtyBackUp activity;
    public CodeLoginAtyBackUpOnClickListener(CodeLoginAtyBackUp$$ViewBinder binder,CodeLoginAtyBackUp activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
