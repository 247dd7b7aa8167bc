/*
 * Shows each teaching entry as its three content parts on separate lines, with a copy icon that
 * passes exactly that joined text to the callback given through setListen.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;

import com.meco.dkydk.R;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.base.MyRecylerViewHolder;
import com.renrovan.popchat.callback.Callback;
import com.renrovan.popchat.entitys.TeachingEntity;

import java.util.List;

public class WordsAdapter extends BaseRecylerAdapter<TeachingEntity> {
    Callback<String> listen;

    public WordsAdapter(Context context, List<TeachingEntity> list, int resId) {
        super(context, list, resId);
    }

    @Override
    public void convert(MyRecylerViewHolder viewHolder, int position) {
        TeachingEntity teachingEntity = mDatas.get(position);
        // String concatenation turns a null part into the text "null"; e.g. parts "a", null and
        // "c" give "a\nnull\nc".
        String s = teachingEntity.getContent1() + "\n" + teachingEntity.getContent2() + "\n" + teachingEntity.getContent3();

        viewHolder.setText(R.id.tv_content, s);
        viewHolder.getView(R.id.iv_copy).setOnClickListener(view -> {
            // The lambda captures s, so the callback receives the text as it was at bind time,
            // even if the entry changes afterwards.
            listen.onResult(s);
        });
    }

    public void setListen(Callback<String> listen) {
        this.listen = listen;
    }
}
