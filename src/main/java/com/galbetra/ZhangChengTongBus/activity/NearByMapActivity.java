/*
 * Hosts NewNearByJjFragment as the only content and hands it this activity through setContext. Two
 * optional serializable extras are read into public fields before the fragment is added. Each
 * field stays null when its extra is missing.
 */
package com.galbetra.ZhangChengTongBus.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.fragment.NewNearByJjFragment;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.app.bus.model.bus.AutoItem;
import com.galbetra.app.bus.model.bus.Station;

public class NearByMapActivity extends FragmentActivity implements IValueNames {

    private NewNearByJjFragment nearByFragment;
    public Station station = null;
    public AutoItem poiStation = null;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_public);
        station = (Station) getIntent().getSerializableExtra("nearby_station_data");
        poiStation = (AutoItem) getIntent().getSerializableExtra("NearByFg_STATION");
        addFragment();
    }

    private void addFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        nearByFragment = new NewNearByJjFragment();
        nearByFragment.setContext(this);
        fragmentTransaction.replace(R.id.public_layout_content, nearByFragment);
        // commitAllowingStateLoss commits even if the activity's state was already saved, at the
        // cost of the transaction being lost if that state is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;

        // Back is always reported as handled and is forwarded to the fragment's onKeyBack, so what
        // happens on back is left to the fragment. All other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (null != nearByFragment) {
                nearByFragment.onKeyBack();
            }
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
