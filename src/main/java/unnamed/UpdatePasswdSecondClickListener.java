/*
 * A second debounced listener bound for UpdatePasswdAty. doClick passes the view to the same
 * onClick that UpdatePasswdClickListener calls, so the activity's handler decides what each view
 * does.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;
import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty$$ViewBinder;

public class UpdatePasswdSecondClickListener extends DebouncingOnClickListener {

    final UpdatePasswdAty$$ViewBinder binder;
    final UpdatePasswdAty aty;

    public UpdatePasswdSecondClickListener(UpdatePasswdAty$$ViewBinder binder, UpdatePasswdAty aty) {
        this.binder = binder;
        this.aty = aty;
    }

    @Override
    public void doClick(View view) {
        aty.onClick(view);
    }
}
