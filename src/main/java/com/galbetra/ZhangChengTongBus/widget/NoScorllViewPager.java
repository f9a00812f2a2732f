/*
 * A ViewPager whose swiping can be turned off. While isScrollable is false, both touch methods
 * return false, so the pager neither steals nor handles touches; pages can then change only
 * through code, while those touches pass to its children.
 */
package com.galbetra.ZhangChengTongBus.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 不能滑动的viewpager
 */
public class NoScorllViewPager  extends ViewPager {

	/**
	 * Starts false, so a new pager ignores swipes until setScrollable(true) is called.
	 */
	private boolean isScrollable = false;  
    
    public NoScorllViewPager(Context context) {  
        super(context);  
    }  
  
    public NoScorllViewPager(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
      
      
    @Override  
    public boolean onInterceptTouchEvent(MotionEvent event) {  
        // Returning false without calling super leaves child views free to take the gesture.
        if (isScrollable == false)  
            return false;  
        else  
            return super.onInterceptTouchEvent(event);  
    }  
  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
        // Not consuming the event lets it pass to the parent views.
        if (isScrollable == false)  
            return false;  
        else  
            return super.onTouchEvent(event);  
    }  
  
    public boolean isScrollable() {  
        return isScrollable;  
    }  
  
    /**
     * Takes effect from the next touch event; no state is reset here.
     */
    public void setScrollable(boolean isScrollable) {  
        this.isScrollable = isScrollable;  
    }  
}
