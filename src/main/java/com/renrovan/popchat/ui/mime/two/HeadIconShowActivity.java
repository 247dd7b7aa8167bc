/*
 * Shows one image whose URL arrives in the launching Intent, and saves it to storage on request.
 * initView shows the image with Glide and separately asks the presenter to fetch the same URL as a
 * stream, which getBitmapSuccess decodes into the bitmap field. Tapping the download control runs
 * a BaseCore check, then asks for storage permission, then encodes the bitmap as JPEG and hands it
 * to DownUtils, whose listener reports the outcome as a toast. Saving depends on the presenter's
 * stream having arrived first; until then bitmap is null and the user only sees a failure toast.
 */
package com.renrovan.popchat.ui.mime.two;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.meco.dkydk.R;
import com.viterbi.basecore.BaseCore;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.XXPermissionManager;
import com.renrovan.popchat.databinding.ActivityHeadIconShowBinding;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperDetailPresenter;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperDetailView;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperPresenter;
import com.renrovan.popchat.utils.DownUtils;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class HeadIconShowActivity extends BaseActivity<ActivityHeadIconShowBinding, WallpaperDetailPresenter> implements WallpaperDetailView {
    /**
     * Created in initView; down() uses it, so saving relies on initView having run.
     */
    DownUtils downUtils;
    /**
     * Decoded copy kept for saving, separate from what Glide displays; stays null until
     * getBitmapSuccess decodes a stream.
     */
    Bitmap bitmap;

    private void down() {
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(HeadIconShowActivity.this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean success) {
                // A refused permission ends here with nothing saved.
                if (success) {
                    if (bitmap != null) {
                        // The current time in milliseconds names the file, so saves made in
                        // different milliseconds get different names.
                        String name = System.currentTimeMillis() + ".jpg";
                        downUtils.getPath(mContext, name, "image/jpeg", getInputStreamFromBitmap(bitmap));
                    } else {
                        ToastUtils.showShort("图片下载失败,请重新打开");
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The URL travels under the "imageUrl" extra that initView reads back.
     */
    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, HeadIconShowActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void getBitmapSuccess(InputStream stream) {
        // A null stream leaves bitmap as it was; decodeStream can also return null for data it
        // cannot decode, and either way down() then shows the failure toast.
        if (stream != null) {
            bitmap = BitmapFactory.decodeStream(stream);
        }else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    /**
     * Encodes the whole image in memory as JPEG at quality 100, to match the saved name and MIME
     * type.
     */
    public InputStream getInputStreamFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        String imageUrl = getIntent().getStringExtra("imageUrl");
        binding.includeTitle.toolbarTitle.setText("");
        // Display does not wait for the presenter, so the picture can appear even while bitmap is
        // still null.
        Glide.with(this).load(imageUrl).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageView);
        downUtils = new DownUtils();
        downUtils.setReturnListen(new DownUtils.ReturnDownListen() {
            @Override
            public void fail(String failStr) {
                ToastUtils.showShort(failStr);
            }

            @Override
            public void successful(String successStr) {
                ToastUtils.showShort("图片保存成功");
            }
        });
        // The presenter must exist before loadBitmap is called on the next line.
        createPresenter(new WallpaperPresenter(this));
        presenter.loadBitmap(imageUrl);

        BaseCore.getInstance().attach(this);
    }

    @Override
    public void onClickCallback(View v) {
        int id = v.getId();
        if (id == R.id.toolbar_back) finish();
        else if (id == R.id.tv_down) {
            // 通过检查后才开始下载
            BaseCore.getInstance().runAfterCheck(this, new BaseCore.OnCheckListener() {
                @Override
                public void onPass() {
                    down();
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_head_icon_show);
    }
}
