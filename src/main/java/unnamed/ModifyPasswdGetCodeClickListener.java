/*
 * Forwards a click to ModifyPasswdAty.onClick. The ButterKnife DebouncingOnClickListener base
 * calls doClick and ignores further clicks until its reset runs, so a quick double tap reaches the
 * activity once. The binder is kept beside the activity.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPasswdAty$$ViewBinder;

public class ModifyPasswdGetCodeClickListener extends DebouncingOnClickListener {

    final ModifyPasswdAty activity;
    final ModifyPasswdAty$$ViewBinder binder;

    public ModifyPasswdGetCodeClickListener(ModifyPasswdAty$$ViewBinder binder , ModifyPasswdAty modifyPasswdAty ) {
        this.binder = binder;
        this.activity = modifyPasswdAty;
    }

    @Override
    public void doClick(View view) {
        this.activity.onClick( view );
    }
}
