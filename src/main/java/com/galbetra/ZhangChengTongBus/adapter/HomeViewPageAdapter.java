/*
 * Supplies the five home pages to a ViewPager, building each fragment once per adapter and keeping
 * it in an LruCache keyed by position. getItem returns the cached fragment when present; otherwise
 * it creates the page for that position and caches it. Every page title is empty.
 */
package com.galbetra.ZhangChengTongBus.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.LruCache;

import com.galbetra.ZhangChengTongBus.AAModule.Near.NewNearByFg;
import com.galbetra.ZhangChengTongBus.fragment.BusFragment;
import com.galbetra.ZhangChengTongBus.fragment.FindFragment;
import com.galbetra.ZhangChengTongBus.fragment.MineFragment;
import com.galbetra.ZhangChengTongBus.fragment.NewFindFg;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;

/**
 * Pager for the four home tabs and the city services page.
 */
public class HomeViewPageAdapter extends FragmentPagerAdapter implements IValueNames {

    private Context context;
    LruCache<Integer, Fragment> fragmentCache;

    public HomeViewPageAdapter(Context context, FragmentManager fm) {
        super(fm);
        this.context = context;
        // LruCache's default sizeOf counts each entry as 1, so this limit of 4,194,304 entries is
        // never reached by five pages, and none is evicted.
        fragmentCache = new LruCache<>(1024 * 1024 * 4);
    }

    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
        // that position. The cache then returns the same instance instead of building a new one.
        Fragment fragment = fragmentCache.get(position);
        if (fragment == null) {
            fragment = null;
            // A position outside 0..4 leaves fragment null, and LruCache.put throws
            // NullPointerException on a null value.
            switch (position) {
                case 0:
                    fragment = new NewNearByFg();
                    break;
                case 1:
                    // Pages 1, 3 and 4 come from each fragment class's getFragment factory, while
                    // pages 0 and 2 are constructed directly.
                    fragment = BusFragment.getFragment(context);
                    break;
                case 2:
                    fragment = new NewFindFg();
                    break;
                case 3:
                    fragment = MineFragment.getFragment(context);
                    break;
                case 4:
                    fragment = FindFragment.getFragment(context);
                    break;
            }

            fragmentCache.put(position, fragment);
        }

        return fragment;
    }


    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }
}
