/*
 * Mirrors web page load progress into the fragment's progress bar, hiding the bar once loading
 * reaches 100.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;

public class NewFindFgWebChromeClient extends WebChromeClient {
    final NewFindFg fragment;
    public NewFindFgWebChromeClient(NewFindFg newFindFg){
        this.fragment = newFindFg;
    }

    public void onProgressChanged(WebView view,int newProgress){
        super.onProgressChanged(view, newProgress);
        // The null check skips updates when the fragment has no bar.
        if (this.fragment.mPbLoading != null) {
            // At 100 or above the bar is hidden, but setProgress still runs.
            if (newProgress >= 100) {
                this.fragment.mPbLoading.setVisibility(View.GONE);
            }
            this.fragment.mPbLoading.setProgress(newProgress);
        }
    }
}
