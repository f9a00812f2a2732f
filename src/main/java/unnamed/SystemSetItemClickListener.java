/*
 * Click handler for a settings popup row: the adapter's set type picks the preference key the
 * clicked position is saved under and the label on the settings screen that shows the chosen item,
 * then the popup is dismissed. It reaches that screen through the static
 * EstopSettingActivity.instance, so the activity must exist while the popup is shown.
 */
package unnamed;

import android.view.View;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.EstopSettingActivity;
import com.galbetra.ZhangChengTongBus.adapter.SystemSetAdapter;
import com.galbetra.ZhangChengTongBus.interfaces.SystemSetType;
import com.galbetra.androidapi.util.SharedPreUtil;

/**
 *	设置的item点击事件
 */
public class SystemSetItemClickListener implements View.OnClickListener{

	final SystemSetAdapter adapter;
	final int position;
	
	public SystemSetItemClickListener(SystemSetAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View arg0) {
                // Each block compares the set type with ==; a type matching none of the three does
                // nothing and the popup stays open.
                if (SystemSetAdapter.getSetType(adapter) == SystemSetType.REFRESH_INTERNAL) {
                    // position indexes the adapter's item array, e.g. position 2 shows the third
                    // item and stores 2 under sp_refresh_pos, so the saved value is an index, not
                    // the item text.
                    EstopSettingActivity.instance.tv_refresh_interval.setText(SystemSetAdapter.getItems(adapter)[position]);

                    SharedPreUtil.putIntValue(adapter.context,"sp_refresh_pos",position);
                    SharedPreUtil.getIntValue(adapter.context,"sp_refresh_pos", 0);

                    EstopSettingActivity.instance.popupWindow.dismiss();
                }
                if (SystemSetAdapter.getSetType(adapter) == SystemSetType.REMIND_METHOD) {
                    // The index is saved under sp_notice_pos before the screen label is updated.
                    SharedPreUtil.putIntValue(adapter.context, "sp_notice_pos", position);
                    EstopSettingActivity.instance.tv_method.setText(SystemSetAdapter.getItems(adapter)[position]);

                    // Besides the screen label, this branch also recolours the adapter's itemText
                    // with the theme colour and sets it to the chosen item.
                    adapter.itemText.setTextColor(adapter.context.getResources().getColor(R.color.app_theme));
                    adapter.itemText.setText(SystemSetAdapter.getItems(adapter)[position]);
                    EstopSettingActivity.instance.popupWindow.dismiss();
                }
                if (SystemSetAdapter.getSetType(adapter) == SystemSetType.REMIND_STATIONNUM) {
                    // Same steps as the reminder-method branch, but the index goes under
                    // sp_arrive_pos and the label is tv_num.
                    SharedPreUtil.putIntValue(adapter.context, "sp_arrive_pos", position);
                    EstopSettingActivity.instance.tv_num.setText(SystemSetAdapter.getItems(adapter)[position]);

                    adapter.itemText.setTextColor(adapter.context.getResources().getColor(R.color.app_theme));
                    adapter.itemText.setText(SystemSetAdapter.getItems(adapter)[position]);
                    EstopSettingActivity.instance.popupWindow.dismiss();
                }
            }
}
