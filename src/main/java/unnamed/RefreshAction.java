/*
 * Refreshes the fragment's expanded stations each time the source emits and ignores the emitted
 * value.
 */
package unnamed;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;

import rx.functions.Action1;

public class RefreshAction implements Action1<Object> {
    final NewNearByFg fragment;

    public RefreshAction(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object o) {
        NewNearByFg.refreshExpandedStationsOf(fragment);
    }
}
