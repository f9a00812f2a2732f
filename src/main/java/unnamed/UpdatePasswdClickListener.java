/*
 * A Butter Knife click listener for the password update screen. Taps that get past
 * DebouncingOnClickListener's debounce are passed to UpdatePasswdAty.onClick with the tapped view.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty;
import com.galbetra.ZhangChengTongBus.AAModule.ModifyPasswd.UpdatePasswdAty$$ViewBinder;

public class UpdatePasswdClickListener extends DebouncingOnClickListener {

    final UpdatePasswdAty$$ViewBinder binder;
    final UpdatePasswdAty aty;

    public UpdatePasswdClickListener(UpdatePasswdAty$$ViewBinder binder, UpdatePasswdAty aty) {
        this.binder = binder;
        this.aty = aty;
    }

    @Override
    public void doClick(View view) {
        aty.onClick(view);
    }
}
