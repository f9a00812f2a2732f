/*
 * Activity that hosts the Wi-Fi flow fragments in the fl_contain container, starting with the
 * network list. goToFg turns a fragment class into an instance and adds it in a new transaction.
 * It takes the instance from fragmentCache when the simple name is a key, and otherwise creates
 * one by reflection.
 */
package com.galbetra.ZhangChengTongBus.activity.felix;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.Base.BaseFgAty;
import com.galbetra.ZhangChengTongBus.activity.Base.BindLayout;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.BaseFg;
import com.galbetra.ZhangChengTongBus.activity.felix.Fragment.Wifi.WifiListFg;

import java.util.HashMap;
import java.util.Map;

@BindLayout(R.layout.aty_wifi)
public class WifiAty extends BaseFgAty {
    Map<String, BaseFg> fragmentCache = new HashMap<>();

    public void goToFg(Class fragmentClass) {
        String className = fragmentClass.getSimpleName();
        BaseFg fgInstance = null;
        if (fragmentCache.containsKey(className)) {
            fgInstance = fragmentCache.get(className);
        } else {
            try {
                // Needs an accessible no-argument constructor. Failures are printed and leave
                // fgInstance null, which the check below turns into an exception. A class that is
                // not a BaseFg fails the cast with an uncaught ClassCastException.
                Object fgObj = fragmentClass.newInstance();
                fgInstance = (BaseFg) fgObj;
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        }
        if (fgInstance == null)
            throw new NullPointerException("illegal class fragment");
        FragmentManager fgManager = getSupportFragmentManager();
        // Uses add, not replace, so a fragment shown later stacks over those already in the
        // container.
        fgManager.beginTransaction().add(R.id.fl_contain, fgInstance).commit();
    }

    @Override
    public void initData() {
        super.initData();
        goToFg(WifiListFg.class);
    }

    public static void startAty(Context context) {
        Intent intent = new Intent(context, WifiAty.class);
        context.startActivity(intent);
    }
}
