package com.renrovan.popchat.ui.mime.two;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.meco.dkydk.R;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.databinding.FragmentWallpaperListBinding;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.adapter.WallpaperAdapter;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a fixed wallpaper list in two columns; the list is given to the constructor and kept in
 * the arguments, so a fragment that the system recreates shows it too.
 */
public class WallpaperListFragment extends BaseFragment<FragmentWallpaperListBinding, BasePresenter> {

    /**
     * The system recreates the fragment through this constructor, with its saved arguments.
     */
    public WallpaperListFragment() {
    }

    public WallpaperListFragment(List<WallpaperEntity> list){
        this.list = list;
        Bundle args = new Bundle();
        args.putSerializable("list", new ArrayList<>(list));
        setArguments(args);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fragment_wallpaper_list;
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void initView() {
        binding.listRecycle.setLayoutManager(new StaggeredGridLayoutManager(2, RecyclerView.VERTICAL));
        adapter = new WallpaperAdapter(requireActivity(), new ArrayList<>(), R.layout.item_wallpaper);
        binding.listRecycle.setAdapter(adapter);
        list = (List<WallpaperEntity>) requireArguments().getSerializable("list");
        adapter.addAllAndClear(list);
        // Items are looked up through the adapter at tap time, so the URL comes from the adapter's
        // current contents.
        adapter.setOnItemClickLitener((view, position,item) -> WallpaperShowActivity.start(requireActivity(),adapter.getItem(position).getUrl()));
    }

    @Override
    public void onClickCallback(View v) {

    }

    WallpaperAdapter adapter;
    List<WallpaperEntity> list;
}
