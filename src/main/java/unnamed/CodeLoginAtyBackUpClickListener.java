/*
 * Forwards clicks on a view bound for CodeLoginAtyBackUp to the activity's onClick(View).
 * DebouncingOnClickListener filters repeated taps before doClick runs.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp;
import com.galbetra.ZhangChengTongBus.AAModule.CodeLogin.CodeLoginAtyBackUp$$ViewBinder;

public class CodeLoginAtyBackUpClickListener extends DebouncingOnClickListener {
    final CodeLoginAtyBackUp$$ViewBinder binder;
    final CodeLoginAtyBackUp activity;
    public CodeLoginAtyBackUpClickListener(CodeLoginAtyBackUp$$ViewBinder binder,CodeLoginAtyBackUp activity)
    {
        this.binder = binder;
        this.activity = activity;
    }
    @Override
    public void doClick(View view) {
        activity.onClick(view);
    }
}
