/*
 * Fills one grid cell per emoticon by loading its url into the cell's image view. convert reads
 * the item at the given position from mDatas, the list passed to the constructor and handed to the
 * base adapter.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meco.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.EmoticonBean;

import java.util.List;

public class EmoticonAdapter extends BaseRecylerAdapter<EmoticonBean> {
    private Context context;
    public EmoticonAdapter(Context context, List<EmoticonBean> list, int resId) {
        super(context, list, resId);
        this.context = context;
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        EmoticonBean emoticonBean = mDatas.get(position);
        // One drawable serves as both placeholder and error image, so a cell shows it while
        // loading and keeps it if the load fails. ALL keeps both the source and the decoded image
        // in the disk cache.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        viewHolder.setImageByUrlHasTag(context,com.kwad.sdk.R.id.image,emoticonBean.getUrl(),options);
    }
}
