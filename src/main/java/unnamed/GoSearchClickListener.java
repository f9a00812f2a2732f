/*
 * Opens the bus search screen when the bound view is clicked. It launches the screen from the
 * fragment with request code 3, so the fragment gets the result tagged with 3.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;

public class GoSearchClickListener implements View.OnClickListener {
    final NewNearByFg fragment;

    public GoSearchClickListener(NewNearByFg fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(NewNearByFg.getFragmentContext(fragment), BusSearchActivity.class);
        fragment.startActivityForResult(intent, 3);
    }
}
