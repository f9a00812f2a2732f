/*
 * Supplies the string rows of an IOSSelectDialog list. Each row is inflated from
 * item_ios_select_dialog once, and its TextView is kept as the view's tag, so recycled rows reuse
 * it without searching again. Positions double as item ids.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galbetra.ZhangChengTongBus.AAModule.Login.IOSSelectDialog;
import com.galbetra.ZhangChengTongBus.R;
import com.galbetra.ZhangChengTongBus.adapter.BaseAdapter;

import java.util.List;

public class IOSSelectDialogAdapter extends BaseAdapter {
    Context context;

    List<String> items;
    final IOSSelectDialog dialog;
    /**
     * The list arrives raw, and getItemAt and getView treat its elements as strings, valid for
     * positions 0 to size minus 1.
     */
    public IOSSelectDialogAdapter(IOSSelectDialog dialog,Context context, List items) {
        super(context);
        this.dialog = dialog;
        this.context = context;
        this.items = items;
    }

    public String getItemAt(int position)
    {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return getItemAt(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        if (convertView == null) {
            // Passing the parent with attachToRoot false applies its layout params without adding
            // the row, which the list does itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_ios_select_dialog, parent, false);
            tv = (TextView) convertView.findViewById(R.id.txtNation);
            convertView.setTag(tv);
        }else{
            tv = (TextView)convertView.getTag();
        }
        tv.setText(items.get(position));
        return convertView;
    }
}
