/*
 * Shows a vertical list of emoticon categories, each a card with a title, a "more" link and a
 * nested three-column grid of that category's emoticons. Each bind builds a fresh grid adapter
 * over the category's list and wires two taps: a grid image opens a single-emoticon screen with
 * that image's url, and "more" opens the category's full list. The outer list is kept by
 * reference, so changes to it show only after this adapter is notified.
 */
package com.renrovan.popchat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meco.dkydk.R;
import com.renrovan.popchat.entitys.EmoticonType;
import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;
import com.renrovan.popchat.ui.mime.three.EmoticonListActivity;

import java.util.List;

public class EmoticonTypeAdapter extends RecyclerView.Adapter<EmoticonTypeAdapter.EmoticonTypeViewHolder> {
    Context context;
    List<EmoticonType> typeList;

    public EmoticonTypeAdapter(Context context, List<EmoticonType> typeList) {
        this.context = context;
        this.typeList = typeList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be created before any data arrives and
        // no card is bound until a list exists.
        if (typeList != null) return typeList.size();
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull EmoticonTypeViewHolder holder, int position) {
        EmoticonType emoticonType = typeList.get(position);
        holder.title.setText(emoticonType.getName());
        // The layout manager and adapter are replaced on every bind because a recycled card still
        // holds the previous category's grid. Three staggered columns let images of different
        // heights pack without gaps.
        holder.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        EmoticonAdapter emoticonAdapter = new EmoticonAdapter(context, emoticonType.getList(), R.layout.item_emotion_image);
        holder.recyclerView.setAdapter(emoticonAdapter);
        // position1 is the index inside the nested grid, not the card's position, so the url is
        // read from this card's own emoticon adapter.
        emoticonAdapter.setOnItemClickLitener((view, position1, data) -> {
            EmoticonShowActivity.start(context, emoticonAdapter.getItem(position1).getUrl());
        });
        holder.tvMore.setOnClickListener(view -> {
            // The category name is passed for both arguments.
            EmoticonListActivity.start(context, emoticonType.getName(), emoticonType.getName());
        });
        // Only the first four cards get a distinct background; from the fifth on, the layout's own
        // background (none) is restored, as a recycled card may carry an earlier one.
        if (position == 0) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_head_bg);
        } else if (position == 1) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_emotion_two);
        } else if (position == 2) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_emotion_three);
        } else if (position == 3) {
            holder.linearLayout.setBackgroundResource(R.drawable.shape_emotion_four);
        } else {
            holder.linearLayout.setBackground(null);
        }
    }

    @NonNull
    @Override
    public EmoticonTypeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the card the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_emoticon_type, parent, false);
        return new EmoticonTypeViewHolder(view);
    }

    /**
     * Looks up the card's views once per inflated card, so later binds reuse them without calling
     * findViewById again.
     */
    class EmoticonTypeViewHolder extends RecyclerView.ViewHolder {
        TextView title, tvMore;
        RecyclerView recyclerView;
        LinearLayout linearLayout;

        public EmoticonTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_item_title);
            tvMore = itemView.findViewById(R.id.tv_more);
            recyclerView = itemView.findViewById(R.id.recycler);
            linearLayout = itemView.findViewById(R.id.ll_content);
        }
    }
}
