/*
 * Shows sentences, each with a small tag whose label and gradient background alternate by row
 * parity.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.meco.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.entitys.SentenceEntity;

import java.util.List;

public class SentenceAdapter extends BaseRecylerAdapter<SentenceEntity> {

    public SentenceAdapter(Context context, List<SentenceEntity> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        viewHolder.setText(R.id.tv_content, mDatas.get(position).getContent());

        // Even positions get the first label with gradient_pick and odd ones the second with
        // gradient_yellow; e.g. rows 0 and 2 match while row 1 differs. Both text and background
        // are set on every bind, so a recycled row never keeps an old tag.
        viewHolder.getTextView(R.id.tv_type).setText(position % 2 == 0 ? "新" : "热");
        viewHolder.getTextView(R.id.tv_type).setBackgroundResource(position % 2 == 0 ? R.drawable.gradient_pick : R.drawable.gradient_yellow);
    }
}
