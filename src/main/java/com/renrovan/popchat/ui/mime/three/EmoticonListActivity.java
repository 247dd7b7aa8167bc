/*
 * Shows emoticons from the local database in a three-column staggered grid and opens the tapped
 * one in EmoticonShowActivity by its URL. start passes two extras: "title" only labels the
 * toolbar, and "type" picks the query. One fixed type value calls getRandomEmoticons(99); any
 * other value filters with getEmoticonsByClass. The query runs once in initView on the calling
 * thread, and its result fills the adapter.
 */
package com.renrovan.popchat.ui.mime.three;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meco.dkydk.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.dao.EmoticonDao;
import com.renrovan.popchat.databinding.ActivityEmoticonListBinding;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.ui.adapter.EmoticonAdapter;
import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;

import java.util.ArrayList;
import java.util.List;

public class EmoticonListActivity extends BaseActivity<ActivityEmoticonListBinding, BasePresenter> {

    /**
     * Callers choose the toolbar text separately from the class being queried, so title and type
     * can differ.
     */
    public static void start(Context context, String title, String type) {
        Intent intent = new Intent(context, EmoticonListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String type = getIntent().getStringExtra("type");
        binding.includeTitle.toolbarTitle.setText(title);

        EmoticonDao emoticonDao = DatabaseManager.getInstance(this).getEmoticonDao();
        List<EmoticonBean> emoticonList;
        // The constant is compared first, so a missing "type" extra falls to
        // getEmoticonsByClass(null) instead of throwing.
        if ("全部".equals(type)) {
            emoticonList = emoticonDao.getRandomEmoticons(99);
        } else {
            emoticonList = emoticonDao.getEmoticonsByClass(type);
        }

        binding.dataRecycle.setLayoutManager(
                new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        EmoticonAdapter adapter = new EmoticonAdapter(
                this,
                new ArrayList<>(),
                R.layout.item_emotion_image);
        binding.dataRecycle.setAdapter(adapter);
        // The adapter starts empty and is filled in one call after it is attached.
        adapter.addAllAndClear(emoticonList);
        adapter.setOnItemClickLitener((view, position, o) -> {
            // The position indexes the adapter's list, which holds the query result as loaded
            // here.
            EmoticonShowActivity.start(this, adapter.getItem(position).getUrl());
        });
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.toolbar_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoticon_list);
    }
}
