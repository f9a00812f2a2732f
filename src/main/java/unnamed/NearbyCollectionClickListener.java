/*
 * Forwards a click to the adapter's onCollection with the row position captured at creation, so
 * that position must still match the intended row when clicked.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.adapter.NearbyAdapter;

public class NearbyCollectionClickListener implements View.OnClickListener{
    final NearbyAdapter adapter;
    private int position;

    public NearbyCollectionClickListener(NearbyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }


    @Override
    public void onClick(View view) {
        adapter.onCollection(position);
    }
}
