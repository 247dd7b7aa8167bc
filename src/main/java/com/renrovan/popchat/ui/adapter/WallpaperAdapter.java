/*
 * Binds wallpaper images: each cell loads its entity's url with Glide into the cell's image view,
 * keeping both source and decoded images in the disk cache. Only the url is read here; the id and
 * category fields are not shown.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.WallpaperEntity;

import java.util.List;

public class WallpaperAdapter extends BaseRecylerAdapter<WallpaperEntity> {
    private Context context;

    public WallpaperAdapter(Context context, List<WallpaperEntity> list, int resId) {
        super(context, list, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        WallpaperEntity wallpaperEntity = mDatas.get(position);
        // No placeholder or error drawable is set, so a cell stays without an image while loading
        // and after a failed load.
        Glide.with(context).load(wallpaperEntity.getUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.getImageView(R.id.image));
    }
}
