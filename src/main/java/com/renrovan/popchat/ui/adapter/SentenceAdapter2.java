/*
 * Lists sentences, each with a copy icon that passes the row's position to the callback given
 * through setListen. Only the first three rows show a tag, randomly labelled new or hot, while
 * every later row shows a plain view in its place.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;
import android.view.View;

import com.meco.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.callback.Callback;
import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.List;
import java.util.Random;

public class SentenceAdapter2 extends BaseRecylerAdapter<SentenceEntity> {
    Callback<Integer> listen;

    public SentenceAdapter2(Context context, List<SentenceEntity> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        viewHolder.setText(R.id.tv_content, mDatas.get(position).getContent());
        viewHolder.getView(R.id.iv_copy).setOnClickListener(view -> {
            listen.onResult(position);
        });
        // Positions 3 and up hide the tag and show the other view; rows 0 to 2 do the reverse.
        // Both visibilities are set in each branch because a recycled row may arrive in the
        // opposite state.
        if (position > 2) {
            viewHolder.getTextView(R.id.tv_type).setVisibility(View.GONE);
            viewHolder.getView(R.id.view).setVisibility(View.VISIBLE);
        } else {
            viewHolder.getTextView(R.id.tv_type).setVisibility(View.VISIBLE);
            viewHolder.getView(R.id.view).setVisibility(View.GONE);
            // The label is drawn afresh on every bind, so the same row can switch between new and
            // hot when it scrolls back into view.
            boolean isNew = new Random().nextBoolean();
            viewHolder.getTextView(R.id.tv_type).setText(isNew ? "new" : "hot");
            viewHolder.getTextView(R.id.tv_type).setBackgroundResource(isNew ? R.drawable.gradient_pick2 : R.drawable.gradient_yellow2);
        }
    }

    public void setListen(Callback<Integer> listen) {
        this.listen = listen;
    }
}
