/*
 * Hosts four tab pages in a ViewPager2 with swiping turned off, so a row of four radio buttons is
 * the only way to change pages. Checking a button sets the pager item, and each page change checks
 * the matching button with its listener detached. After wiring the pages, initView creates the
 * MainPresenter and starts its data load. When the presenter reports completion, the first and
 * third pages are told to fill themselves from the local database.
 */
package com.renrovan.popchat.ui.mime.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.meco.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.baseUi.baseAdapter.MainPager2Adapter;
import com.renrovan.popchat.databinding.ActivityMainBinding;
import com.renrovan.popchat.ui.mime.main.fra.MyMainFragment;
import com.renrovan.popchat.ui.mime.main.fra.OneMainFragment;
import com.renrovan.popchat.ui.mime.main.fra.ThreeMainFragment;
import com.renrovan.popchat.ui.mime.main.fra.TwoMainFragment;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<ActivityMainBinding,IMainPresenter> implements MainView{
    private OneMainFragment oneFra;
    private TwoMainFragment twoFra;
    private ThreeMainFragment threeFra;
    private MyMainFragment myFra;
    /**
     * Index i here matches index i in mFragmentList and pager position i, and onPageSelected
     * relies on that to pick the button for a page.
     */
    List<RadioButton> radiobuttons=new ArrayList<RadioButton>();
    List<Fragment> mFragmentList=new ArrayList<Fragment>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_main);
    }

    @Override
    public void initView() {
        oneFra= OneMainFragment.newInstance();
        twoFra=TwoMainFragment.newInstance();
        threeFra=ThreeMainFragment.newInstance();
        myFra=MyMainFragment.newInstance();
        mFragmentList.add(oneFra);
        mFragmentList.add(twoFra);
        mFragmentList.add(threeFra);
        mFragmentList.add(myFra);

        radiobuttons.add(binding.rbOne);
        radiobuttons.add(binding.rbTwo);
        radiobuttons.add(binding.rbThree);
        radiobuttons.add(binding.rbMy);
        MainPager2Adapter adapter = new MainPager2Adapter(this,mFragmentList);
        // A limit of 3 reaches every other page from any position, so ViewPager2 keeps all four
        // fragments instead of recreating them as tabs change.
        binding.mainPage.setOffscreenPageLimit(3);
        binding.mainPage.setAdapter(adapter);
        binding.mainPage.setUserInputEnabled(false);
        binding.mainPage.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                RadioButton radioButton = radiobuttons.get(position);
                // The listener is removed while checking, so this programmatic check does not call
                // setCurrentItem again for the page already selected.
                radioButton.setOnCheckedChangeListener(null);
                radioButton.setChecked(true);
                radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            }
        });
        binding.rbOne.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbTwo.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbThree.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.rbMy.setOnCheckedChangeListener(onCheckedChangeListener);
        
        // presenter is assigned by createPresenter, so it must run before loadInitData is called
        // on it.
        createPresenter(new MainPresenter(this));
        presenter.loadInitData(MainActivity.this);
        AdManager.getInstance().attachMainActivity(MainActivity.this);
    }

    @Override
    public void onInitDataComplete() {
        // MainPresenter calls this once startup data is stored; the second and fourth pages get no
        // call here.
        oneFra.initData();
        threeFra.initData();
    }

    private final CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Unchecked events are ignored, so only the newly checked button moves the pager; for
            // example, checking rb_three selects position 2.
            if (isChecked){
                switch (buttonView.getId()) {
                    case R.id.rb_one:
                        binding.mainPage.setCurrentItem(0);
                        break;
                    case R.id.rb_two:
                        binding.mainPage.setCurrentItem(1);
                        break;
                    case R.id.rb_three:
                        binding.mainPage.setCurrentItem(2);
                        break;
                    case R.id.rb_my:
                        binding.mainPage.setCurrentItem(3);
                        break;
                }
            }
        }
    };


    @Override
    public void bindEvent() {

    }

    @Override
    public void hideLoading() {
        // MainPresenter calls this after the last download is stored or when a lookup request
        // fails.
        hideLoadingDialog();
    }

    //网络变化相关
    @Override
    public void networkstateChange(boolean isConnected) {

    }
    @Override
    public void onClickCallback(View view) {

    }
}
