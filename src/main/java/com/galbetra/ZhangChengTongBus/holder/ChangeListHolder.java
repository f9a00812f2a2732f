/*
 * Manages a two-page transfer-results screen. Page 0 lists the candidate solutions, and page 1
 * shows one solution's details through a ChangeDetailHolder. Paging is disabled at start, so page
 * changes come from setCurrentItem unless setPageEnable turns swiping on. The constructor finds
 * the from and to marquee texts and the swap button in the activity and gives the click listener
 * only to the swap button.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.ChangeListAdapter;
import com.galbetra.ZhangChengTongBus.adapter.MyPagerAdapter;
import com.galbetra.ZhangChengTongBus.widget.JazzyViewPager.JazzyViewPager;
import com.galbetra.ZhangChengTongBus.widget.TextView.MarqueeTextView;
import com.galbetra.app.bus.model.bus.ChangeList;
import com.galbetra.app.bus.model.bus.Solution;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChangeListPageListener;

public class ChangeListHolder extends BaseHolder{
    private ListView resultList;
    private JazzyViewPager pager;
    private MarqueeTextView fromText;
    private MarqueeTextView toText;
    private ImageView swapButton;

    private ChangeListAdapter listAdapter;
    private ChangeDetailHolder detailHolder;

    /**
     * The activity must already have its content view set, because views are looked up in it
     * directly.
     */
    public ChangeListHolder(Context context, Activity parentView, View.OnClickListener listener){
        super(context,parentView,listener);

        fromText = (MarqueeTextView)parentView.findViewById(R.id.adv_from);
        toText = (MarqueeTextView)parentView.findViewById(R.id.adv_to);

        swapButton = (ImageView)parentView.findViewById(R.id.adv_swap);
        swapButton.setOnClickListener(listener);

        initPager(parentView);
    }

    /**
     * setObjectForPosition registers each page at the index it has in the views list, so positions
     * 0 and 1 must match the add order below.
     */
    private void initPager(Activity parentView){
        pager = (JazzyViewPager)parentView.findViewById(R.id.change_result_pager);
        pager.setOnPageChangeListener(new ChangeListPageListener(this));
        int layoutId1 = R.layout.change_list_view;
        int layoutId2 = R.layout.change_detail_view;
        List<View> views = new ArrayList<View>();
        View resultView = LayoutInflater.from(context).inflate(layoutId1,null);
        View detailView = LayoutInflater.from(context).inflate(layoutId2,null);
        resultList = (ListView)resultView.findViewById(R.id.change_result_list);

        createDetailHolder(detailView);

        pager.setObjectForPosition(resultView,0);
        pager.setObjectForPosition(detailView,1);

        views.add(resultView);
        views.add(detailView);

        MyPagerAdapter adapter = new MyPagerAdapter(views);
        pager.setAdapter(adapter);
        pager.setPagingEnabled(false);
    }

    /**
     * The detail holder gets no click listener.
     */
    private void createDetailHolder(View detailView){
        detailHolder = new ChangeDetailHolder(context,detailView,null);
    }

    public void setOnItemClick(AdapterView.OnItemClickListener listener){
        if (resultList != null){
            resultList.setOnItemClickListener(listener);
        }
    }

    /**
     * The context argument is used only when the adapter is first created; later calls just
     * replace the list.
     */
    public void setChangeList(Context context, List<Solution> solutions){
        if (listAdapter == null){
            listAdapter = new ChangeListAdapter(context,solutions);
            resultList.setAdapter(listAdapter);
        }else{
            listAdapter.setList(solutions);
        }
    }

    /**
     * Static accessor for the page listener class.
     */
    public static ImageView getSwapButton(ChangeListHolder holder){
        return holder.swapButton;
    }

    /**
     * Forwards to the detail page, which fills itself from the first solution.
     */
    public void setChangeDatail(ChangeList mm){
        if (detailHolder != null){
            detailHolder.setChangeDetail(mm);
        }
    }

    /**
     * The page is changed only when it differs from the current one.
     */
    public void setCurrentItem(int value){
        if (pager != null && pager.getCurrentItem() != value){
            pager.setCurrentItem(value);
        }
    }

    /**
     * Returns 0 when there is no pager.
     */
    public int getCurrentItem(){
        return pager != null ? pager.getCurrentItem() : 0;
    }

    public void setPageEnable(boolean enable){
        if (pager != null){
            pager.setPagingEnabled(enable);
        }
    }

    /**
     * Null or empty values keep the current text.
     */
    public void setFromTo(String from,String to){
        if (fromText != null && !TextUtils.isEmpty(from)){
            fromText.setText(from);
        }
        if (toText != null && !TextUtils.isEmpty(to)){
            toText.setText(to);
        }
    }

    @Override
    protected void destory() {

    }
}
