/*
 * Forwards a click to ModifyPetNameAty.onclick, the all-lowercase method. The ButterKnife
 * DebouncingOnClickListener base ignores further clicks until its reset runs, so a quick double
 * tap reaches the activity once. The binder is kept beside it.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty;
import com.galbetra.ZhangChengTongBus.activity.felix.ModifyPetNameAty$$ViewBinder;

public class ModifyPetNameClearClickListener extends DebouncingOnClickListener {

    final ModifyPetNameAty activity;
    final ModifyPetNameAty$$ViewBinder binder;

    public ModifyPetNameClearClickListener(ModifyPetNameAty$$ViewBinder binder, ModifyPetNameAty modifyPetNameAty) {
        this.binder = binder;
        this.activity = modifyPetNameAty;
    }

    @Override
    public void doClick(View view) {
        this.activity.onclick( view );
    }
}
