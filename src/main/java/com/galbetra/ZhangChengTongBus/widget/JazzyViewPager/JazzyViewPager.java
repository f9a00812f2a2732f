package com.galbetra.ZhangChengTongBus.widget.JazzyViewPager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;

import com.galbetra.ZhangChengTongBus.widget.NoScorllViewPager;

import java.util.HashMap;

/**
 * ViewPager that can turn swipe paging off (setPagingEnabled; on by default), takes a transition
 * effect, and keeps the page object of each position so findViewFromObject can give back the
 * page's view.
 */
public class JazzyViewPager extends NoScorllViewPager {

    private JazzyViewPager$TransitionEffect effect = JazzyViewPager$TransitionEffect.Standard;
    private HashMap<Integer, Object> objs = new HashMap<Integer, Object>();

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScrollable(true);
    }

    public void setTransitionEffect(JazzyViewPager$TransitionEffect effect) {
        this.effect = effect;
    }

    public void setPagingEnabled(boolean enabled) {
        setScrollable(enabled);
    }

    public void setObjectForPosition(Object obj, int position) {
        objs.put(Integer.valueOf(position), obj);
    }

    /**
     * The child view that holds the object stored for position, or null.
     */
    public View findViewFromObject(int position) {
        Object o = objs.get(Integer.valueOf(position));
        PagerAdapter adapter = getAdapter();
        if (o == null || adapter == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (adapter.isViewFromObject(v, o)) {
                return v;
            }
        }
        return null;
    }
}
