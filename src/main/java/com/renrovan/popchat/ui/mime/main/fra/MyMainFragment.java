/*
 * Builds the settings tab: a switch that reads and writes the ad manager's personalized setting,
 * plus rows that open the feedback, about, privacy policy and user terms screens. Clicks from the
 * layout reach onClickCallback through the binding, and each row id selects which screen to start.
 */
package com.renrovan.popchat.ui.mime.main.fra;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import com.meco.dkydk.R;
import com.viterbi.basecore.AdManager;
import com.viterbi.basecore.PageType;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.viterbi.common.baseUi.AboutActivity;
import com.viterbi.common.baseUi.FeedbackActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.JumpPermissionManagement;
import com.renrovan.popchat.common.App;
import com.renrovan.popchat.databinding.FraMainMyBinding;

/**
 * <p>我的
 */
public class MyMainFragment extends BaseFragment<FraMainMyBinding,BasePresenter> {

    public static MyMainFragment newInstance() {
        return new MyMainFragment();
    }

    @Override
    public void bindEvent() {
        // This binding variable routes the layout's click handlers to onClickCallback.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void initView() {

        boolean enabled = AdManager.getInstance().isPersonalizedEnabled(getActivity());
        // The current value is set before the listener is attached, so showing it does not write
        // it back through setPersonalizedEnabled.
        binding.stGxh.setChecked(enabled);
        binding.stGxh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AdManager.getInstance().setPersonalizedEnabled(getActivity(),isChecked);
            }
        });

        // With this row hidden, the ll_yinsi_setting case below can only run if the row is shown
        // again.
        binding.llYinsiSetting.setVisibility(View.GONE);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ll_mine_message:
                skipAct(FeedbackActivity.class);
                break;
            case R.id.ll_mine_about_us:
                skipAct(AboutActivity.class);
                break;
            case R.id.ll_yinsi_setting:
                new JumpPermissionManagement(getActivity()).jumpPermissionPage();
                break;
            case R.id.ll_mine_yinsi:
                Intent intent = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                // Both policy screens use one activity, and the type extra picks privacy or
                // agreement. Only the privacy intent carries the channel and privacy URL, while
                // the agreement intent carries the terms URL.
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Studio");
                intent.putExtra("replayAppName", "Meco聊天助手");
                intent.putExtra("channelType", App.CHANNEL);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);
                break;
            case R.id.ll_mine_tiaokuan:
                Intent intent2 = new Intent(getContext(), UserPrivacyOrAgreementActivity.class);
                intent2.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent2.putExtra("replayCompanyName", "Example Studio");
                intent2.putExtra("replayAppName", "Meco聊天助手");
                intent2.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent2);
                break;
        }
    }

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_main_my;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Tells the ad manager this page is MINE each time it returns to the foreground.
        AdManager.getInstance().onPageResume(getActivity(), PageType.MINE);
    }
}
