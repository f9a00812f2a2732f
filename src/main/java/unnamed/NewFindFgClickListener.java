/*
 * Debounced click handler for the find fragment that calls its no-argument onClick.
 */
package unnamed;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;
import com.galbetra.ZhangChengTongBus.fragment.NewFindFg$$ViewBinder;

public class NewFindFgClickListener extends DebouncingOnClickListener {
    final NewFindFg fragment;
    final NewFindFg$$ViewBinder binder;

    public NewFindFgClickListener(NewFindFg$$ViewBinder binder, NewFindFg newFindFg){
        this.binder = binder;
        this.fragment = newFindFg;
    }

    /**
     * The clicked view is dropped, so every bound view triggers the same fragment action.
     */
    public void doClick(View view){
        this.fragment.onClick();
    }
}
