/*
 * Binds one row of the offline-data download list. The constructor looks up the row's views inside
 * convertView, styles the row by type, and gives the action icon a DownloadClickListener built
 * with this holder. A caller then passes a City and a target holder to setAllData, which stores
 * both and runs setState. setState maps the city's downState to which of the size, waiting,
 * finished and progress views show, their texts, the progress value and the action icon. mCity and
 * childHolder are the shared state: setState reads mCity but writes only to childHolder's views.
 */
package com.galbetra.ZhangChengTongBus.holder;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.interfaces.IValueNames;
import com.galbetra.ZhangChengTongBus.untils.SystemUtils;
import com.galbetra.ZhangChengTongBus.widget.numberprogressbar.NumberProgressBar;
import com.galbetra.app.bus.model.galbetra.City;

import unnamed.DownloadClickListener;

public class ChildHolder extends BaseHolder implements IValueNames {


    /**
     * Kept for colour lookups in setState and handed out through the static getContext.
     */
    private Context context;
    public RelativeLayout rl_child_main;
    public TextView tv_name;
    public TextView tv_down_size;
    public TextView tv_all_size;

    public TextView tv_waite;
    public TextView tv_down_finished;
    public NumberProgressBar progressbar_download;
    public ProgressBar progressbar_download1;
    public ImageView iv_action;
    /**
     * Row style selector, read once in initViews: 0 and 2 style a row that sits inside a
     * LinearLayout, 1 a row placed directly in a list, and any other value leaves the inflated
     * layout as it is.
     */
    public int type;

    public View convertView;
    public City mCity;
    /**
     * Holder whose views setState writes into; it stays null until setAllData runs with a holder,
     * and setState needs it set.
     */
    public ChildHolder childHolder;

    public ChildHolder(Context context, City city, View convertView, int type) {
        super(context);
        this.context = context;
        this.mCity = city;
        this.convertView = convertView;
        this.type = type;
        initViews();
    }

    /**
     * Static accessor that hands the private context to code outside this class.
     */
    public static Context getContext(ChildHolder holder) {
        return holder.context;
    }

    private void initViews() {
        rl_child_main = (RelativeLayout) convertView.findViewById(R.id.rl_main);
        tv_name = (TextView) convertView.findViewById(R.id.line_info_name);
        tv_down_size = (TextView) convertView.findViewById(R.id.tv_downed_size);
        tv_all_size = (TextView) convertView.findViewById(R.id.tv_size);
        tv_waite = (TextView) convertView.findViewById(R.id.tv_waite);
        tv_down_finished = (TextView) convertView.findViewById(R.id.tv_down_finished);
        iv_action = (ImageView) convertView.findViewById(R.id.iv_action);
        //进度条
        progressbar_download = (NumberProgressBar) convertView.findViewById(R.id.numberbar5);
        progressbar_download1 = (ProgressBar) convertView.findViewById(R.id.numberbar);

        // Type 0 gives a 44dp row with 10dp side padding and a 15sp title in the detail title
        // colour; type 2 is taller at 49dp with a smaller 13sp title. The one-argument setTextSize
        // is in sp.
        if (type == 0) {
            rl_child_main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtils.dip2px(context, 44)));
            rl_child_main.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
            tv_name.setTextSize(15);
            tv_name.setTextColor(context.getResources().getColor(R.color.city_detail_title));
        } else if (type == 2) {
            rl_child_main.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SystemUtils.dip2px(context, 49)));
            rl_child_main.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
            tv_name.setTextSize(13);
            tv_name.setTextColor(context.getResources().getColor(R.color.city_detail_item_title));
        } else if (type == 1) {
            // Uses AbsListView params, unlike the other two types, so this row type sits directly
            // in a list view while types 0 and 2 sit inside a LinearLayout.
            rl_child_main.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, SystemUtils.dip2px(context, 44)));
            rl_child_main.setPadding(SystemUtils.dip2px(context, 10), 0, SystemUtils.dip2px(context, 10), 0);
            tv_name.setTextSize(15);
            tv_name.setTextColor(context.getResources().getColor(R.color.city_detail_title));
        }
        //绑定监听器
        iv_action.setOnClickListener(new DownloadClickListener(this));
    }

    @Override
    protected void destory() {

    }

    /**
     * 返回数据信息
     */
    public City getData(){
        return mCity;
    }

    /**
     * @param city 数据
     * @param holder
     */
    public void setAllData(City city, ChildHolder holder){
        // A null city is ignored: neither field changes and nothing is redrawn.
        if (city != null){
            this.mCity = city;
            this.childHolder = holder;
            setState();
        }
    }

    /**
     * 设置数据
     * @param city 数据
     */
    public void setData(City city){
        // Only replaces the city; the views keep their old state until setState or setAllData
        // runs.
        this.mCity = city;
    }

    /**
     * 设置状态
     */
    public void setState(){
        // Defaults used when a branch leaves them unset: id 0 for the icon, progress 0, and null
        // texts, which a TextView shows as empty. A downState outside 0 to 5 matches no case and
        // ends with these defaults.
        int id = 0;
        int pro = 0;
        String downSize = null;
        String totalSize = null;
        // Reset before the switch because only the update branch of state 4 swaps the background
        // for white; without this a recycled row would keep that white background.
        childHolder.iv_action.setClickable(true);
        childHolder.iv_action.setBackgroundResource(R.drawable.btn_download_detail_view_bg);
        switch (mCity.downState) {//判断下载状态
            case 0://空闲
                // Idle shows only the total: a totalSize of 3.5 gives 3.50MB, with the decimal
                // separator of the default locale.
                totalSize = String.format("%.2fMB", mCity.totalSize);
                pro = mCity.progress;
                childHolder.tv_down_size.setVisibility(View.GONE);
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.progressbar_download.setVisibility(View.GONE);
                id = R.mipmap.icon_mine_download_g;//"开始"
                break;
            case 1://下载中
                downSize = String.format("%.2fMB", mCity.downSize);
                // The slash prefix makes the two labels read as one pair, e.g. 1.20MB/3.50MB.
                totalSize = "/" + String.format("%.2fMB", mCity.totalSize);
                pro = mCity.progress;
                childHolder.tv_down_size.setVisibility(View.VISIBLE);
                childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.text_downloading));
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.progressbar_download.setVisibility(View.VISIBLE);
                id = R.mipmap.icon_mine_start_g;//停止
                break;
            case 2://已具备下载的条件
                // Waiting state: when some data already exists, the partial size and saved
                // progress show. Otherwise only the total shows and the bar is set to 0. The
                // waiting label and the progress bar show either way.
                if(mCity.downSize!=0) {
                    downSize = String.format("%.2fMB", mCity.downSize);
                    totalSize = "/" + String.format("%.2fMB", mCity.totalSize);
                    childHolder.tv_down_size.setVisibility(View.VISIBLE);
                    pro = mCity.progress;
                }
                else
                {
                    totalSize = String.format("%.2fMB", mCity.totalSize);
                    childHolder.tv_down_size.setVisibility(View.GONE);
                    pro = 0;
                }
                    childHolder.tv_waite.setVisibility(View.VISIBLE);
                    childHolder.tv_down_finished.setVisibility(View.GONE);
                    childHolder.iv_action.setVisibility(View.VISIBLE);
                    childHolder.tv_waite.setText(R.string.offline_download);
                    childHolder.progressbar_download.setVisibility(View.VISIBLE);
                    id = R.mipmap.icon_mine_start_g;

                break;
            // State 3 matches state 1 except for the size colour and the stop icon.
            case 3:
                downSize = String.format("%.2fMB", mCity.downSize);
                totalSize = "/" + String.format("%.2fMB", mCity.totalSize);
                pro = mCity.progress;
                childHolder.tv_down_size.setVisibility(View.VISIBLE);
                childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.estop_arriving));
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.progressbar_download.setVisibility(View.VISIBLE);
                id = R.mipmap.icon_mine_stop_g;
                break;
            case 4://已下载
                // Downloaded: the bar is hidden and pro stays 0. With an update pending, the
                // waiting label reads as update and the icon gets a white background. Otherwise
                // the icon hides, the finished label shows, and id stays 0.
                totalSize = String.format("%.2fMB", mCity.totalSize);
                childHolder.progressbar_download.setVisibility(View.GONE);
                if(mCity.update) {//具备更新条件
                    childHolder.tv_waite.setVisibility(View.VISIBLE);
                    childHolder.tv_waite.setText(R.string.offline_update);
                    childHolder.iv_action.setVisibility(View.VISIBLE);
                    childHolder.tv_down_finished.setVisibility(View.GONE);
                    id = R.drawable.data_download_information_category_update_value;
                    childHolder.iv_action.setBackgroundColor(context.getResources().getColor(R.color.white));
                }
                else {//进行查看
                    childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.city_search_item_normal));
                    childHolder.tv_down_size.setVisibility(View.GONE);
                    childHolder.iv_action.setVisibility(View.GONE);
                    childHolder.tv_waite.setVisibility(View.GONE);
                    childHolder.tv_down_finished.setVisibility(View.VISIBLE);
                    childHolder.tv_down_finished.setText(R.string.offline_downloaded);
                }
                break;
            case 5://暂停
                // Paused keeps the sizes visible in the normal colour, but hides the bar and
                // returns the icon to the start-download image.
                downSize = String.format("%.2fMB", mCity.downSize);
                totalSize = "/" + String.format("%.2fMB", mCity.totalSize);
                pro = mCity.progress;
                childHolder.tv_down_size.setTextColor(context.getResources().getColor(R.color.city_search_item_normal));
                childHolder.tv_down_size.setVisibility(View.VISIBLE);
                childHolder.tv_waite.setVisibility(View.GONE);
                childHolder.tv_down_finished.setVisibility(View.GONE);
                childHolder.iv_action.setVisibility(View.VISIBLE);
                childHolder.progressbar_download.setVisibility(View.GONE);
                id = R.mipmap.icon_mine_download_g;//开始下载
                break;
        }
        // Texts, progress and icon are written after the switch, so every state overwrites values
        // left by the previous city in a recycled row.
        childHolder.tv_name.setText(mCity.name);
        childHolder.progressbar_download.setProgress(pro);
        childHolder.tv_down_size.setText(downSize);
        childHolder.tv_all_size.setText(totalSize);
        childHolder.iv_action.setImageResource(id);
    }

}
