/*
 * Recycler adapter that shows each ItemData as one row, putting its name and value into two text
 * views of the item layout passed in.
 */
package com.prilania.toolbox.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.entitys.ItemData;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class DeviceDataAdapter extends BaseRecylerAdapter<ItemData> {

    public DeviceDataAdapter(Context context, List<ItemData> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindItem(MyRecylerViewHolder holder, int position, ItemData item) {
        // Both ids must exist in the item layout given to the constructor.
        holder.<TextView>getView(R.id.tv_name).setText(item.getName());
        holder.<TextView>getView(R.id.tv_value).setText(item.getValue());
    }
}
