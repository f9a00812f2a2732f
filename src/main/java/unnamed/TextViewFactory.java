/*
 * ViewSwitcher factory that builds each child as a full-width TextView. Each child gets a
 * semi-transparent gray background and centered white 20sp text, shortened with an ellipsis in the
 * middle. setFactory on a ViewSwitcher calls makeView to create its children, so they all share
 * this styling.
 */
package unnamed;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.galbetra.ZhangChengTongBus.fragment.BusChangeMapAddFragment;

public class TextViewFactory implements ViewSwitcher.ViewFactory {
    public TextViewFactory(BusChangeMapAddFragment that) {
        fragment = that;
    }

    // Accessible constructor; the second argument is unused.
    public TextViewFactory(BusChangeMapAddFragment that, Object tag) {
        this(that);
    }

    final BusChangeMapAddFragment fragment;

    @Override
    public View makeView() {
        // This reads the fragment's context field, which must be set before the factory is
        // installed.
        TextView textView = new TextView(fragment.context);
        textView.setBackgroundColor(Color.parseColor("#A0666666"));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
        // Padding values are raw pixels, not dp.
        textView.setPadding(10, 5, 10, 5);
        return textView;
    }

}
