/*
 * Binds avatar images: each cell loads its entity's image url with Glide into the cell's image
 * view, and everything is kept in the disk cache. No placeholder or error drawable is set, so a
 * cell shows no fallback while loading or after a failed load.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.HeadImageEntity;

import java.util.List;

public class HeadImageAdapter extends BaseRecylerAdapter<HeadImageEntity> {
    private Context context;

    public HeadImageAdapter(Context context, List<HeadImageEntity> list, int resId) {
        super(context, list, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        HeadImageEntity headImageEntity = mDatas.get(position);
        // Glide.with(context) ties the request to that context's lifecycle, so the load is
        // cancelled when the screen holding it is destroyed.
        Glide.with(context).load(headImageEntity.getImgUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.getImageView(R.id.image));
    }
}
