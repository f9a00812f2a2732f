/*
 * Binds the controls of a line's stop screen held in the activity. The orientation and direction
 * buttons share the activity's click listener, and the favourite check box takes a listener set
 * later. A JazzyViewPager with the Tablet transition shows page 0 for the vertical view and page 1
 * for the horizontal one. Page changes go to a DirectionPageListener built with this holder and
 * the given callback.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.Callback.GetLineReCallback;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager$TransitionEffect;

import unnamed.DirectionPageListener;

public class EstopHolder extends BaseHolder {

    private JazzyViewPager viewPager;
    private Button changeDirButton;
    private CheckBox collCheckBox;

    public EstopHolder(Context context, Activity activity, View.OnClickListener listener, GetLineReCallback callback) {
        super(context, activity, listener);
        View orientationView = activity.findViewById(R.id.iv_change_orientation);
        orientationView.setOnClickListener(listener);
        collCheckBox = (CheckBox) activity.findViewById(R.id.tb_colll);
        viewPager = (JazzyViewPager) activity.findViewById(R.id.estop_viewPager);
        changeDirButton = (Button) activity.findViewById(R.id.iv_change_dir);
        changeDirButton.setOnClickListener(listener);

        viewPager.setTransitionEffect(JazzyViewPager$TransitionEffect.Tablet);
        viewPager.setOnPageChangeListener(new DirectionPageListener(this, callback));
    }

    @Override
    protected void destory() {

    }

    public JazzyViewPager getViewPgaer(){
        return viewPager;
    }

    /**
     * Returns true only when the pager was away from page 0 and has just been moved there; false
     * means it was already vertical.
     */
    public boolean goToVertical() {
        boolean isChange = false;
        if (viewPager.getCurrentItem() != 0) {
            viewPager.setCurrentItem(0);
            isChange = true;
        }
        return isChange;
    }

    /**
     * A null pager changes nothing; any value other than Vertical gets the second label.
     */
    public void setChangeDir(EstopHolder$Pager pager) {
        if (pager != null) {
            if (pager == EstopHolder$Pager.Vertical) {
                changeDirButton.setText(R.string.exchangeHandler1);
            } else {
                changeDirButton.setText(R.string.exchangeHandler2);
            }
        }
    }

    public void setCollListener(CompoundButton.OnCheckedChangeListener listener) {
        collCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * Updates the label first, then the page. A null pager gets no label change and goes to page
     * 1.
     */
    public void setCurrentPager(EstopHolder$Pager pager) {
        setChangeDir(pager);
        if (pager == EstopHolder$Pager.Vertical) {
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(1);
        }
    }

    public void setIsColl(boolean isColl) {
        collCheckBox.setChecked(isColl);
    }

    public void setViewPager(PagerAdapter adapter) {
        viewPager.setAdapter(adapter);
    }


}
