/*
 * Emoticon tab that, once told startup data is stored, shows four sections of random emoticons
 * from the local database. initData waits 500 ms on the main looper, draws random emoticons for
 * each of four fixed categories, and wraps each list with its category name. It then binds the
 * lists as a vertical list of sections. initView only fills the ad container.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meco.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.dao.EmoticonDao;
import com.renrovan.popchat.databinding.FraMain03Binding;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.entitys.EmoticonType;
import com.renrovan.popchat.ui.adapter.EmoticonTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class ThreeMainFragment extends BaseFragment<FraMain03Binding, BasePresenter> {

    public static ThreeMainFragment newInstance() {
        return new ThreeMainFragment();
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }


    public void initData(){
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // A fragment that has left its screen meanwhile has nothing to fill.
                if (!isAdded()) return;
                // The requireContext calls from here on would throw once the fragment is detached,
                // which is why the isAdded check must come first.
                EmoticonDao dao = DatabaseManager.getInstance(requireContext())
                        .getEmoticonDao();
                // Each category asks for 3 random rows, so the four categories request 12
                // emoticons in all.
                List<EmoticonBean> list0 = dao.getRandomEmoticonsByClass("GIF", 3);
                List<EmoticonBean> list1 = dao.getRandomEmoticonsByClass("卡通文字", 3);
                List<EmoticonBean> list2 = dao.getRandomEmoticonsByClass("水果", 3);
                List<EmoticonBean> list3 = dao.getRandomEmoticonsByClass("iMessage", 3);
                List<EmoticonType> emoticonTypes = new ArrayList<>();
                // Insertion order here is the order of the sections on screen, and each label
                // repeats the class string used for its query.
                emoticonTypes.add(new EmoticonType("GIF",list0));
                emoticonTypes.add(new EmoticonType("卡通文字",list1));
                emoticonTypes.add(new EmoticonType("水果",list2));
                emoticonTypes.add(new EmoticonType("iMessage",list3));
                EmoticonTypeAdapter typeAdapter = new EmoticonTypeAdapter(requireContext(),emoticonTypes);
                // A layout manager and a new adapter are set on every initData call, replacing
                // whatever the list showed before.
                binding.allRecycle.setLayoutManager(new LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false));
                binding.allRecycle.setAdapter(typeAdapter);
            }
        },500);

    }

    @Override
    public void initView() {
        AdManager.getInstance().fillEmoticonContainer(getActivity(), binding.container);

    }




    @Override
    public void onClickCallback(View view) {
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_03;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the EMOTICON page type to the ad manager on each resume.
        AdManager.getInstance().onPageResume(getActivity(), PageType.EMOTICON);
    }
}
