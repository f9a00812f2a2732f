package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity;
import com.galbetra.ZhangChengTongBus.activity.BusSearchActivity$getAutoItemAsyncTask;

/**
 * Reacts to edits in the search box. It strips single quotes, trims the text and stores it as the
 * activity's keyword. A non-empty keyword swaps the history list for the autocomplete list and
 * starts an autocomplete task; an empty one swaps them back.
 */
public class SearchTextWatcher implements TextWatcher {
    final BusSearchActivity activity;

    public SearchTextWatcher(BusSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Quotes are removed before trimming, so " 'bus' " becomes bus and an input of only quotes
        // and spaces becomes empty.
        String keyword = editable.toString().replace("\'", "").trim();
        BusSearchActivity.setKeyword(activity, keyword);
        // An empty keyword takes the else branch, which shows history and hides the autocomplete
        // list.
        if (!TextUtils.isEmpty(keyword)) {
            activity.setLvAuto(View.VISIBLE);
            activity.setLvHistory(View.GONE);
            if (keyword != null && keyword.length() > 0) {
                BusSearchActivity.getTitleId(activity);
                // The -1 argument and the autocomplete list are passed as they stand to the
                // autocomplete task.
                new BusSearchActivity$getAutoItemAsyncTask(activity, BusSearchActivity.getContextOf(activity), BusSearchActivity.getAutoList(activity), -1).execute();
            }
        } else {
            activity.setLvAuto(View.GONE);
            activity.setLvHistory(View.VISIBLE);
            // Clearing the input only when the stored keyword is non-empty avoids calling setText
            // when it is already empty.
            if (BusSearchActivity.getKeyword(activity).length() != 0) {
                EditText searchInput = BusSearchActivity.getSearchInput(activity);
                searchInput.setText("");
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
