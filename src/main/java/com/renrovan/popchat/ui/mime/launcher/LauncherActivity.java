/*
 * Entry screen. It reads the stored privacy-agreement flag and either calls presenter.initData
 * directly or first shows a consent dialog. In that dialog, refusing exits the app, the two link
 * actions open the agreement or privacy page, and accepting initializes third-party SDKs, calls
 * initData and stores the flag. toMain initializes LaunchManager with the channel, shows its
 * splash in the container, and then opens MainActivity and finishes this screen.
 */
package com.renrovan.popchat.ui.mime.launcher;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.meco.dkydk.R;
import com.viterbi.basecore.LaunchManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.base.VTBApplication;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.SharedPreferencesUtil;
import com.viterbi.common.widget.dialog.PermissionsDialog;
import com.renrovan.popchat.common.App;
import com.renrovan.popchat.databinding.ActivityLauncherBinding;
import com.renrovan.popchat.ui.mime.main.MainActivity;

public class LauncherActivity extends BaseActivity<ActivityLauncherBinding, LauncherPresenter> implements LauncherView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_launcher);
        // The presenter must exist before permissionsCheck, because either branch may call
        // presenter.initData.
        createPresenter(new LauncherPresenterImpl(this));
        //处理权限逻辑
        permissionsCheck();
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {

    }

    @Override
    public void bindEvent() {
        // Returning true while the splash is showing consumes the touch. Returning false lets it
        // pass on.
        binding.masker.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (LaunchManager.getInstance().isShowing()) {
                    return true;
                }
                return false;
            }
        });
    }

    private void permissionsCheck() {
        boolean isPass = SharedPreferencesUtil.getArgeePrivacy(this);
        if (!isPass) {
            showPermissionsDialog();
        } else {
            presenter.initData();
        }
    }

    private void showPermissionsDialog() {
        Dialog dialog = new PermissionsDialog(this, new PermissionsDialog.Callback() {
            @Override
            public void onNo() {//不同意,退出应用
                // Refusing the dialog leaves the app instead of continuing without consent.
                VTBApplication.getInstance().exit();
            }

            @Override
            public void onXieyi() {
                // Opens the same page activity as the privacy link, with the agreement type and
                // the terms URL.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.agreement.name());
                intent.putExtra("replayCompanyName", "Example Co., Ltd.");
                intent.putExtra("replayAppName", "Meco聊天助手");
                intent.putExtra("app_terms", App.TERMS_URL);
                startActivity(intent);
            }

            @Override
            public void onYes() {//同意隐私政策,加载其他
                // initThirdSdk runs here only on first acceptance. Later launches go straight to
                // initData from permissionsCheck without calling it in this class.
                VTBApplication.getInstance().initThirdSdk();
                presenter.initData();
                SharedPreferencesUtil.setArgeePrivacy(LauncherActivity.this, true);
            }

            @Override
            public void onYinsi() {
                // Opens the privacy page, passing the channel and the privacy URL instead of the
                // terms URL.
                Intent intent = new Intent(LauncherActivity.this, UserPrivacyOrAgreementActivity.class);
                intent.putExtra("type", UserPrivacyOrAgreementActivity.PRIVACY.privacy.name());
                intent.putExtra("replayCompanyName", "Example Co., Ltd.");
                intent.putExtra("replayAppName", "Meco聊天助手");
                intent.putExtra("channelType", App.CHANNEL);
                intent.putExtra("app_privacy", App.PRIVACY_URL);
                startActivity(intent);
            }
        });
        // Showing a dialog on an activity that is finishing can fail, so the dialog is skipped in
        // that case.
        if (!mContext.isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void toMain() {
        // The splash is shown only after LaunchManager reports that initialization is complete.
        LaunchManager.getInstance().initialize(this, App.CHANNEL, new LaunchManager.InitCallback() {
            @Override
            public void onInitComplete() {
                start();
            }
        });
    }

    private void start() {
        // Finishing after starting MainActivity removes the launcher from the back stack.
        LaunchManager.getInstance().showSplash(this, binding.container, new LaunchManager.SplashCallback() {
            @Override
            public void onSplashFinish() {
                Intent intent = new Intent(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });

    }

}
