/*
 * Lists teaching entries on the home screen. Each row pairs a picture from a fixed url table with
 * the entry's second content text and a copy icon. Tapping the icon reports the row's position to
 * the callback given through setListen, and the caller decides what to do with it.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.kwad.sdk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.callback.Callback;
import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.List;

public class HomeWordsAdapter extends BaseRecylerAdapter<TeachingEntity> {
    Context context;
    /**
     * Must be set through setListen before any copy icon is tapped, because the click handler
     * calls it directly.
     */
    Callback<Integer> listen;

    public HomeWordsAdapter(Context context, List<TeachingEntity> list, int resId) {
        super(context, list, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        TeachingEntity teachingEntity = mDatas.get(position);
        // The picture is chosen by row index from strings rather than from the entity, so row i
        // always shows table entry i; only positions 0 to 5 have a url there.
        Glide.with(context).load(strings[position]).placeholder(com.meco.dkydk.R.drawable.ic_base_error).error(com.meco.dkydk.R.drawable.ic_base_error).diskCacheStrategy(DiskCacheStrategy.ALL).into(viewHolder.getImageView(R.id.image));
        viewHolder.setText(com.meco.dkydk.R.id.tv_content, teachingEntity.getContent2());
        viewHolder.getView(com.meco.dkydk.R.id.iv_copy).setOnClickListener(view -> {
            // The index is fixed at bind time, so it matches the data only while the list is
            // unchanged since that row was bound.
            listen.onResult(position);
        });
    }

    public void setListen(Callback<Integer> listen) {
        this.listen = listen;
    }

    /**
     * Six picture urls, read by row position in convert.
     */
    String[] strings = {
            "https://d-ssl.dtstatic.com/uploads/blog/202204/05/20220405231608_97364.thumb.400_0.jpg_webp",
            "https://c-ssl.dtstatic.com/uploads/blog/202208/18/20220818163048_74ce1.thumb.400_0.jpg",
            "https://d-ssl.dtstatic.com/uploads/blog/202201/18/20220118164249_13659.thumb.400_0.jpeg_webp",
            "https://d-ssl.dtstatic.com/uploads/blog/202208/17/20220817213732_3effb.thumb.400_0.jpeg_webp",
            "https://d-ssl.dtstatic.com/uploads/blog/202208/15/20220815143033_f7a9c.thumb.400_0.jpeg_webp",
            "https://d-ssl.dtstatic.com/uploads/blog/202209/23/20220923114514_19dca.thumb.400_0.jpg_webp"
    };
}
