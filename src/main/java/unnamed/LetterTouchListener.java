/*
 * Jumps the city list to a touched index letter by using the holder's letter-to-position map, and
 * flashes that letter in an overlay that a delayed callback hides.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.holder.CityListHolder;
import com.galbetra.ZhangChengTongBus.widget.MyLetterListView;

public class LetterTouchListener implements MyLetterListView.OnTouchingLetterChangedListener {

    final CityListHolder holder;

    private LetterTouchListener(CityListHolder holder) {
        this.holder = holder;
    }

    public LetterTouchListener(CityListHolder holder, CitySearchWatcher tag) {
        this(holder);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // A null or empty map, or a letter that is not in it, leaves everything unchanged.
        if (CityListHolder.getLetterIndexMap(holder) != null && !CityListHolder.getLetterIndexMap(holder).isEmpty() && CityListHolder.getLetterIndexMap(holder).get(s) != null) {
            int position = CityListHolder.getLetterIndexMap(holder).get(s);
            // The row index is position + 1, e.g. a mapped 3 selects row 4; position itself
            // indexes the letters array.
            CityListHolder.getCityListView(holder).setSelection(position + 1);
            CityListHolder.getOverlayView(holder).setText(CityListHolder.getLetters(holder)[position]);
            CityListHolder.getOverlayView(holder).setVisibility(View.VISIBLE);
            // Removing the pending callback first restarts the 1500 ms delay with each new letter.
            CityListHolder.getHandler(holder).removeCallbacks(CityListHolder.getTouchListener(holder));
            CityListHolder.getHandler(holder).postDelayed(CityListHolder.getTouchListener(holder), 1500);
        }
    }


}
