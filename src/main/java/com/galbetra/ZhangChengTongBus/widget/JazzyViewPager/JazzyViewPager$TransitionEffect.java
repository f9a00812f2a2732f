package com.galbetra.ZhangChengTongBus.widget.JazzyViewPager;

/**
 * Page transition styles a JazzyViewPager can be given.
 */
public enum JazzyViewPager$TransitionEffect {
    Standard,
    Tablet
}
