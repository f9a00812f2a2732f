/*
 * Drives autocomplete for the station input box. After every edit the activity's cached station
 * list is cleared; non-blank text then starts a background lookup, while blank text hides the
 * list.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity;
import com.galbetra.ZhangChengTongBus.activity.BusChangInputActivity$getAutoItemAsyncTask;

public class BusChangInputTextWatcher implements TextWatcher {
    final BusChangInputActivity activity;

    public BusChangInputTextWatcher(BusChangInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {


    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        // All spaces are removed, not just the ends, so "Bus  12" is searched as "Bus12"; trim
        // then drops remaining edge whitespace such as tabs.
        String colums = text.replace(" ", "");
        colums = colums.trim();
        BusChangInputActivity.getChangeStations(activity).clear();
        if (!TextUtils.isEmpty(colums)) {
            new BusChangInputActivity$getAutoItemAsyncTask(activity,BusChangInputActivity.getListContext(activity),colums).execute();
        } else {
            BusChangInputActivity.setListVisibleFor(activity, false);
            // Input made only of spaces, such as "  ", is reset to empty; setText fires this
            // watcher again, which then sees length 0 and stops.
            if (text.length() != 0) {
                BusChangInputActivity.getSearchEditText(activity).setText("");
            }

        }
    }


}
