/*
 * Click listener for a view on the register screen; each accepted click is handed to
 * RegisterAty.onClick along with the clicked view itself.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty;
import com.galbetra.ZhangChengTongBus.AAModule.Register.RegisterAty$$ViewBinder;

/**
 * Forwards clicks to the activity. The ButterKnife base class drops rapid repeated clicks.
 */
public class RegisterGetCodeClickListener extends DebouncingOnClickListener {
    /**
     * The binder is stored here but never read.
     */
    final RegisterAty$$ViewBinder binder;
    final RegisterAty activity;

    public RegisterGetCodeClickListener(RegisterAty$$ViewBinder binder, RegisterAty activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onClick(v);
    }
}
