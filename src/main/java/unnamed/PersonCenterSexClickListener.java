/*
 * Butter Knife debounced listener whose only work is delegating the clicked view to
 * PersonCenterAty.onClick for dispatch.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty;
import com.galbetra.ZhangChengTongBus.activity.felix.PersonCenterAty$$ViewBinder;

public class PersonCenterSexClickListener extends DebouncingOnClickListener {

    final PersonCenterAty activity;
    final PersonCenterAty$$ViewBinder binder;

    public PersonCenterSexClickListener(PersonCenterAty$$ViewBinder binder,PersonCenterAty personCenterAty ) {
        this.binder = binder;
        this.activity = personCenterAty;
    }

    /**
     * Runs only after the superclass has filtered rapid repeat clicks.
     */
    @Override
    public void doClick(View view) {
        this.activity.onClick( view );
    }
}
