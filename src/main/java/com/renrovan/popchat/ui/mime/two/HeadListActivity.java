/*
 * Shows a list passed as a JSON string in the launching Intent, choosing the item type from the
 * title. The title "情侣头像" parses HeadImageEntity items into a three-column grid whose taps open
 * HeadIconShowActivity. Any other title parses WallpaperEntity items into two columns whose taps
 * open WallpaperShowActivity. The click callback handles only the back control.
 */
package com.renrovan.popchat.ui.mime.two;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meco.dkydk.R;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.databinding.ActivityHeadListBinding;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.adapter.HeadImageAdapter;
import com.renrovan.popchat.ui.adapter.WallpaperAdapter;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class HeadListActivity  extends BaseActivity<ActivityHeadListBinding, BasePresenter> {
    /**
     * The data string must be a JSON array of the entity type that the title selects in initView.
     */
    public static void start(Context context, String title,String data){
        Intent intent = new Intent(context,HeadListActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("data",data);
        context.startActivity(intent);
    }
    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        binding.includeTitle.toolbarTitle.setText(title);
        // Calling equals on the literal means a missing title takes the wallpaper branch.
        if ("情侣头像".equals(title)) {
            binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, RecyclerView.VERTICAL));
            Type type = new TypeToken<List<HeadImageEntity>>(){}.getType();
            // TypeToken keeps the generic list type so Gson builds HeadImageEntity objects, not
            // generic maps.
            List<HeadImageEntity> headImageEntities = new Gson().fromJson(data,type);
            HeadImageAdapter adapter = new HeadImageAdapter(this, new ArrayList<>(), R.layout.item_head_image);
            binding.dataRecycle.setAdapter(adapter);
            adapter.addAllAndClear(headImageEntities);
            // The tapped item is read back from the adapter by position, so it matches what the
            // grid currently shows.
            adapter.setOnItemClickLitener((view, position, item) -> HeadIconShowActivity.start(HeadListActivity.this,adapter.getItem(position).getImgUrl()));
        } else {
            binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
            Type type = new TypeToken<List<WallpaperEntity>>(){}.getType();
            List<WallpaperEntity> wallpaperEntities = new Gson().fromJson(data,type);
            WallpaperAdapter adapter = new WallpaperAdapter(this, new ArrayList<>(), R.layout.item_wallpaper);
            binding.dataRecycle.setAdapter(adapter);
            adapter.addAllAndClear(wallpaperEntities);
            // Each wallpaper's URL is what WallpaperShowActivity receives.
            adapter.setOnItemClickLitener((view, position, item) -> WallpaperShowActivity.start(HeadListActivity.this,adapter.getItem(position).getUrl()));
        }

        BaseCore.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        if (v.getId() == R.id.toolbar_back) finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_head_list);
    }
}
