/*
 * Runs the action string of the tapped Find-list entry, chosen by prefix. "url:" opens a web view.
 * "tel:" asks for confirmation before a call. Anything else is taken as a package name, with any
 * "uri:" removed. That app is launched if installed; otherwise the main activity's web view is
 * opened.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.activity.MainActivity;
import com.galbetra.ZhangChengTongBus.activity.WebViewAty;
import com.galbetra.ZhangChengTongBus.fragment.FindFragment;
import com.galbetra.ZhangChengTongBus.interfaces.enums.DialogTypeEnum;
import com.galbetra.ZhangChengTongBus.untils.DialogComm;

public class FindFragmentItemClickListener implements AdapterView.OnItemClickListener {
    final FindFragment fragment;

    public FindFragmentItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
        String url = fragment.findDetails.get(position).active;
        // The checks use contains, not startsWith, and replace removes every match of the prefix
        // anywhere in the string.
        if (url.contains("url:")) {//跳入网页
            url = url.replace("url:", "");
            WebViewAty.startAty(fragment.context, url);
        } else if (url.contains("tel:")) {//拨打电话
            // The phone number is stored before the prefix is removed. Example: for "tel:123", the
            // fragment keeps "tel:123" while the dialog shows "123".
            FindFragment.setPhoneNumber(fragment, url);
            url = url.replace("tel:", "");
            new DialogComm(fragment.context, fragment, DialogTypeEnum.DialogCall).show(fragment.getString(R.string.dialog_title_call_tell),
                    fragment.getString(R.string.dialog_title_call) + url + "？");
        } else {//打开应用
            if (url.contains("uri:")) {
                url = url.replace("uri:", "");
            }
            if (FindFragment.isAppInstalled(fragment.context, url)) {//跳入具体应用
                fragment.context.startActivity(fragment.context.getPackageManager().getLaunchIntentForPackage(url));
            } else {//跳入中转页面
                MainActivity.instance.goWebView();
            }
        }
    }
}
