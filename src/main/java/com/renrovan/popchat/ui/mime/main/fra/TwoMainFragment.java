/*
 * Shows a three-column grid holding at most three head images and a tabbed pager of wallpapers
 * with one tab per wallpaper class. initView builds the grid, registers a HeadListPresenter and
 * calls initData on it. The HeadListView callbacks setHeadIconList and setWallperList then fill
 * the views. They also keep the full lists, which the "more" buttons serialise with Gson and pass
 * to HeadListActivity. Each tab's look comes from a TextView custom view: onConfigureTab makes it
 * red text on white, and the selection listener switches it to white on red and back.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.Gson;
import com.meco.dkydk.R;
import com.viterbi.basecore.CoreManager;
import com.viterbi.basecore.CoreKeys;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.baseUi.baseAdapter.ViewPager2Adapter;
import com.renrovan.popchat.databinding.FraMain02Binding;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;
import com.renrovan.popchat.ui.adapter.HeadImageAdapter;
import com.renrovan.popchat.ui.mime.two.HeadIconShowActivity;
import com.renrovan.popchat.ui.mime.two.HeadListActivity;
import com.renrovan.popchat.ui.mime.two.HeadListView;
import com.renrovan.popchat.ui.mime.two.HeadListPresenter;
import com.renrovan.popchat.ui.mime.two.WallpaperListFragment;
import com.renrovan.popchat.ui.mime.two.HeadDataPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoMainFragment extends BaseFragment<FraMain02Binding, HeadDataPresenter> implements HeadListView {

    /**
     * Holds only the first three heads; the full list stays in allHead.
     */
    HeadImageAdapter adapter;

    /**
     * Full lists from the latest callbacks, cleared and refilled each time, so the "more" buttons
     * always send the newest data.
     */
    List<HeadImageEntity> allHead = new ArrayList<>();
    List<WallpaperEntity> allWallpaper = new ArrayList<>();

    public static TwoMainFragment newInstance() {
        return new TwoMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);

        // Assumes every tab has a TextView custom view, which onConfigureTab below supplies; a tab
        // without one would fail on the cast or the null view.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.colorWhiteFFF, null)); //设置字体颜色
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(16);
                tv.setBackgroundResource(R.drawable.shape_red_28);
                tv.setPadding(30, 3, 30, 3);
                tab.setCustomView(tv);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = (TextView) tab.getCustomView();
                tv.setTextColor(getResources().getColor(R.color.colorRedEC7, null)); //设置字体颜色
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(16);
                tv.setBackgroundResource(R.drawable.shape_white_28);
                tv.setPadding(30, 3, 30, 3);
                tab.setCustomView(tv);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initView() {
        // Three columns, scrolling vertically; staggered, so items of different heights do not
        // leave gaps.
        binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new HeadImageAdapter(
                requireContext(),
                new ArrayList<>(),
                R.layout.item_head_image);
        binding.dataRecycle.setAdapter(adapter);

        // The position indexes the adapter's own list of at most three items, not allHead.
        adapter.setOnItemClickLitener((view, position, o) ->
                HeadIconShowActivity.start(requireActivity(), adapter.getItem(position).getImgUrl()));

        // The presenter must be registered before the next line uses the presenter field.
        createPresenter(new HeadListPresenter(this));
        presenter.initData(requireActivity());


        CoreManager.getInstance().showInContainer(getActivity(), binding.container);
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_02;
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // The whole head list goes out as a JSON string under a fixed title, not just the
                // three items on screen.
                HeadListActivity.start(requireActivity(), "情侣头像", new Gson().toJson(allHead));
                break;
            case R.id.tv_more_wallper:
                // Wallpapers open in the same HeadListActivity as the heads, also as a JSON
                // string.
                HeadListActivity.start(requireActivity(), "查看全部", new Gson().toJson(allWallpaper));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, keyed by CoreKeys.RESUME_KEY.
        CoreManager.getInstance().showForKey(getActivity(), CoreKeys.RESUME_KEY);
    }

    @Override
    public void setHeadIconList(List<HeadImageEntity> entityList) {
        allHead.clear();
        allHead.addAll(entityList);
        // subList is a view of entityList, not a copy; with 10 entries it covers 0 to 2, with 2
        // entries both, and with an empty list nothing.
        List<HeadImageEntity> data = entityList.subList(0, Math.min(3, entityList.size()));
        adapter.addAllAndClear(data);
    }

    /**
     * The pager adapter is created on the first wallpaper load and reused; the mediator is
     * replaced on every load.
     */
    private ViewPager2Adapter v2Adapter;
    private TabLayoutMediator mMediator;

    @Override
    public void setWallperList(List<WallpaperEntity> entityList) {
        allWallpaper.clear();
        allWallpaper.addAll(entityList);

        // group wallpapers by their class, one tab per class
        Map<String, List<WallpaperEntity>> groupData = new HashMap<>();
        for (WallpaperEntity data : entityList) {
            // Gets or creates the bucket for this class; e.g. classes A, B, A give {A: [1st, 3rd],
            // B: [2nd]}.
            List<WallpaperEntity> typeData = groupData.get(data.getClasses());
            if (typeData == null) {
                typeData = new ArrayList<>();
            }
            typeData.add(data);
            groupData.put(data.getClasses(), typeData);
        }

        // Only the first call attaches the adapter and keeps up to 4 pages on each side alive;
        // later calls only swap its fragments.
        if (v2Adapter == null) {
            v2Adapter = new ViewPager2Adapter(this);
            binding.viewpage.setOffscreenPageLimit(4);
            binding.viewpage.setAdapter(v2Adapter);
        }

        // Pages and titles are added in the same HashMap iteration order, so titles.get(position)
        // names the matching page; that order need not follow the input order.
        v2Adapter.clearAllFragment();
        List<WallpaperListFragment> fraList = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (Map.Entry<String, List<WallpaperEntity>> entry : groupData.entrySet()) {
            titles.add(entry.getKey());
            v2Adapter.addFragment(new WallpaperListFragment(entry.getValue()));
        }

        // The previous mediator is detached so that only the new one, with the new titles, keeps
        // the TabLayout and pager in sync.
        if (mMediator != null) {
            mMediator.detach();
        }

        mMediator = new TabLayoutMediator(binding.tabLayout, binding.viewpage,
                new TabLayoutMediator.TabConfigurationStrategy() {
                    @Override
                    public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                        String title = titles.get(position);
                        // Each tab gets a fresh TextView in the unselected style; the listener in
                        // bindEvent switches it when the tab is selected.
                        TextView tv = new TextView(mContext);
                        tv.setText(title);
                        tv.setTextColor(getResources().getColor(R.color.colorRedEC7, null)); //设置字体颜色
                        tv.setGravity(Gravity.CENTER);
                        tv.setTextSize(16);
                        tv.setBackgroundResource(R.drawable.shape_white_28);
                        tv.setPadding(30, 3, 30, 3);
                        tab.setCustomView(tv);
                    }
                });
        mMediator.attach();
        // The attached mediator watches the adapter, so this notification rebuilds the tabs along
        // with the pages.
        v2Adapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoading() {

    }
}
