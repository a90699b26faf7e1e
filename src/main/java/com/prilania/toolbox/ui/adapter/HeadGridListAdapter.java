/*
 * Recycler adapter that loads one image per WallpaperEntity into the item's image view with Glide,
 * using the context held by the base adapter.
 */
package com.prilania.toolbox.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ogmhezi.ljhwan.R;
import com.prilania.toolbox.entitys.WallpaperEntity;
import com.viterbi.common.base.BaseRecylerAdapter;

import java.util.List;

public class HeadGridListAdapter extends BaseRecylerAdapter<WallpaperEntity> {

    public HeadGridListAdapter(Context context, List<WallpaperEntity> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void onBindItem(MyRecylerViewHolder holder, int position, WallpaperEntity item) {
        // A null or empty url falls back to picture, so a row with only picture set still loads;
        // when both are set, url wins.
        String url = TextUtils.isEmpty(item.getUrl()) ? item.getPicture() : item.getUrl();
        ImageView iv = holder.getView(R.id.iv);
        Glide.with(context).load(url).into(iv);
    }
}
