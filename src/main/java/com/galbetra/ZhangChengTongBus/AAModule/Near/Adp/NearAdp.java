/*
 * Expandable list adapter for nearby stations. Each group is the station of a StationList entry,
 * and its children are the lines serving it. Group rows are drawn by GroupViewHolder and child
 * rows by ChildViewHolder, which shows one direction of a line at a time. The chosen direction is
 * kept in dirIndexCache by line name, so recycled child rows restore it when they are bound.
 * Static accessors let code outside the holder read or change that choice and re-render the row.
 */
package com.galbetra.ZhangChengTongBus.AAModule.Near.Adp;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.Gson;
import com.galbetra.ZhangChengTongBus.AAModule.Base.BaseViewHolder;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.widget.SlideDelView;
import com.galbetra.app.bus.model.bus.Direction;
import com.galbetra.app.bus.model.bus.Line;
import com.galbetra.app.bus.model.bus.Station;
import com.galbetra.app.bus.model.bus.StationList;

import java.util.HashMap;
import java.util.List;

import unnamed.EstopCollectClickListener;
import unnamed.EstopSlideListener;

public class NearAdp extends BaseExpandableListAdapter {

    private Context context;
    private List<StationList> stationLists;
    private LayoutInflater inflater;
    /**
     * Looked up by group position in getGroupView; a miss inflates a new group row.
     */
    private HashMap<Integer,View> viewCache=new HashMap<>();
    /**
     * Holds the chosen direction index for each line name. It is written by setDirectionIndex and
     * read in bindLine, and lines that share a name share one entry.
     */
    private HashMap<String,Integer> dirIndexCache=new HashMap<>();
    /**
     * The list is kept as given, so the counts and getters always read its current contents.
     */
    public NearAdp(Context context, List<StationList> data) {
        this.context = context;
        this.stationLists = data;
        inflater =LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return stationLists.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The child count of a group is the number of lines at that station.
        return stationLists.get(groupPosition).line.size();
    }

    @Override
    public Station getGroup(int groupPosition) {
        return stationLists.get(groupPosition).sta;
    }

    @Override
    public Line getChild(int groupPosition, int childPosition) {
        return stationLists.get(groupPosition).line.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Packs both positions into one id: group 2, child 5 gives 20005. The ids stay distinct
        // only while every group has fewer than 10000 children.
        return groupPosition*10000+childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View itemView=viewCache.get(groupPosition);
        GroupViewHolder holderGroup;
        if (itemView==null){
            itemView=inflater.inflate(R.layout.item_nearby_group,parent,false);
            holderGroup=new GroupViewHolder(itemView);
            itemView.setTag(holderGroup);
        }else holderGroup = (GroupViewHolder) itemView.getTag();
        // For a position past the end of the list, binding is skipped. parent is passed so the
        // holder can read whether the group is expanded.
        if(stationLists.size()>groupPosition)
        holderGroup.setData(stationLists.get(groupPosition).sta,groupPosition,parent);
        return itemView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holderChild;
        // Child views are recycled through convertView; dirIndex is restored per line on bind.
        if (convertView==null){
            convertView = inflater.inflate(R.layout.list_nearby_item,parent,false);
            holderChild = new ChildViewHolder(this, convertView);
            convertView.setTag(holderChild);
        }else holderChild = (ChildViewHolder) convertView.getTag();
        // Applies the same guard to a child position past the end of the group's line list.
        if (stationLists.get(groupPosition).line.size()>childPosition)
        holderChild.bindLine(stationLists.get(groupPosition).line.get(childPosition),childPosition,parent);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * dirIndex chooses which of a line's directions is shown. It is kept per line by the adapter
     * and restored on each bind.
     */
    public static class ChildViewHolder extends BaseViewHolder {
        /**
         * Index into the bound line's directions. 0 is the first direction, and also the fallback
         * for a line with no saved choice.
         */
        private int dirIndex = 0;
        /**
         * The line bound last. Its name is the key under which setDirectionIndex stores the index.
         */
        private Line boundLine;
        private final String simpleName = ChildViewHolder.class.getSimpleName();
        @Bind(R.id.nearby_item_tv_title)
        TextView mNearbyItemTvTitle;
        @Bind(R.id.nearby_item_tv_to)
        TextView mNearbyItemTvTo;
        @Bind(R.id.nearby_item_tv_time)
        TextView mNearbyItemTvTime;
        @Bind(R.id.nearby_item_tv_num)
        TextView mNearbyItemTvNum;
        @Bind(R.id.nearby_item_iv_no)
        public ImageView mNearbyItemIvNo;
        @Bind(R.id.nearby_item_iv_coll)
        public ImageView mNearbyItemIvColl;
        @Bind(R.id.sdv_bus)
        SlideDelView mSdvBus;
        @Bind(R.id.ll_bus_nearby_activity)
        View mLlBus;
        public final NearAdp adapter;

        public ChildViewHolder(NearAdp adp,View itemView) {
            super(itemView);
            adapter=adp;
        }

        /**
         * Restores the saved index for this line name, or 0, and draws that direction. It then
         * sets the listeners and title. An index that no longer fits is reset to 0 before the
         * final draw: a saved 1 for a line that now has one direction draws direction 0.
         */
        public void bindLine(Line line, final int position, View varView) {
            boundLine = line;
            Integer savedIndex = adapter.dirIndexCache.get(line.name);
            dirIndex = savedIndex != null ? savedIndex : 0;
            if (line.dire.size() > dirIndex) {
                bindDirection(line.dire.get(dirIndex));
            }
            // Listeners are replaced on every bind because a recycled row may now show another
            // line and position.
            mNearbyItemIvColl.setOnClickListener(new EstopCollectClickListener(this, varView, line));
            mSdvBus.setOnSlideListenner(new EstopSlideListener(this,line,varView,position));
            mNearbyItemTvTitle.setText(line.name);
            if (line.dire.size() <= dirIndex) {
                dirIndex = 0;
            }
            if (line.name.equals("19A路")) {
            }
            bindDirection(line.dire.get(dirIndex));
        }

        @Override
        public void setData(Object itemData, int dataPosition, View varView) {
            bindLine((Line) itemData, dataPosition, varView);
        }

        /**
         * 绑定方向
         */
        private void bindDirection(Direction direction) {
            bindDirectionWithLog(direction, false);
        }

        private void bindDirectionWithLog(Direction direction, boolean isPrintlog) {
            int collRes = direction.isColl ? R.mipmap.ic_checked_nearactivity : R.mipmap.ic_check_nearactivity;
            Drawable drawable = adapter.context.getResources().getDrawable(collRes);
            mNearbyItemIvColl.setImageDrawable(drawable);
            // latest holds the stop status. -1 and -3 show only the icon, and -2 and 0 show fixed
            // red status text. A positive n shows n with a suffix in the green color. Any other
            // negative value shows the count view with its previous text.
            int latestSiteNum = direction.latest;
            if (isPrintlog){
                Log.i(simpleName,"setDirection: "+new Gson().toJson(direction));
                Log.i(simpleName,"setDirection: "+latestSiteNum);
            }

            // for -3 and -1 the icon is shown instead of the count
            if (latestSiteNum==-3){
                mNearbyItemTvNum.setVisibility(View.GONE);
                mNearbyItemIvNo.setVisibility(View.VISIBLE);
            }else if (latestSiteNum==-1){
                mNearbyItemTvNum.setVisibility(View.GONE);
                mNearbyItemIvNo.setVisibility(View.VISIBLE);
            } else {
                mNearbyItemTvNum.setVisibility(View.VISIBLE);
                mNearbyItemIvNo.setVisibility(View.GONE);
            }
            switch (latestSiteNum) {
                case -1:
                    break;
                case -2:
                    mNearbyItemTvNum.setText("已到站");
                    mNearbyItemTvNum.setTextColor(Color.RED);
                    break;
                case 0:
                    mNearbyItemTvNum.setText("即将到站");
                    mNearbyItemTvNum.setTextColor(Color.RED);
                    break;
                case -3:
                    break;
                default:
                    if (latestSiteNum > 0){
                        Log.i(simpleName, "setDirection: lastest>0 " + latestSiteNum);
                        mNearbyItemTvNum.setText(latestSiteNum + "站");
                        mNearbyItemTvNum.setTextColor(adapter.context.getResources().getColor(R.color.blackgreen));
                    }
                    break;
            }
            mNearbyItemTvTo.setText(direction.to);
            mNearbyItemTvTime.setText(direction.first_time + "-" + direction.last_time);
        }

        public static int getDirectionIndex(ChildViewHolder holder) { return holder.dirIndex; }

        /**
         * Updates the index, and once a line is bound also stores it under the line's name so the
         * choice survives recycling. It does not redraw the row; setDirection does that.
         */
        public static void setDirectionIndex(ChildViewHolder holder, int value) {
            holder.dirIndex = value;
            if (holder.boundLine != null) holder.adapter.dirIndexCache.put(holder.boundLine.name, value);
        }

        public static String getTag(ChildViewHolder holder) { return holder.simpleName; }

        /**
         * Redraws the row with the given direction without changing dirIndex.
         */
        public static void setDirection(ChildViewHolder holder, Direction value) { holder.bindDirection(value); }
    }

    /**
     * Exposes the adapter's context and its live station list to code outside the adapter.
     */
    public static Context getContext(NearAdp adapter) { return adapter.context; }

    public static List<StationList> getStationLists(NearAdp adapter) { return adapter.stationLists; }
}
