/*
 * Shows a wallpaper taken from the "imageUrl" intent extra and lets the user set it as the
 * lock-screen or home-screen wallpaper. Glide displays the image on screen. Separately,
 * WallpaperPresenter fetches the same URL, and getBitmapSuccess decodes that response into bitmap.
 * Each button tap runs through CoreManager.runAction and then down. On the first use, down
 * requests storage permission, saves bitmap to the gallery, keeps the path in savePath and applies
 * it. Later taps reuse savePath directly. Callers open the screen with start.
 */
package com.renrovan.popchat.ui.mime.wallpaperdetails;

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
import com.viterbi.basecore.CoreManager;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.renrovan.popchat.databinding.ActivityWallpaperShowBinding;
import com.renrovan.popchat.utils.VTBStringUtils;
import com.renrovan.popchat.utils.WallpaperUtils;

import java.io.InputStream;

public class WallpaperShowActivity extends BaseActivity<ActivityWallpaperShowBinding, WallpaperDetailPresenter> implements WallpaperDetailView {

    /**
     * Decoded copy of the downloaded image. It stays null until getBitmapSuccess runs, and also
     * when BitmapFactory cannot decode the data.
     */
    Bitmap bitmap;
    /**
     * Gallery path of the saved JPG. Once it is set, down skips the permission and save steps and
     * goes straight to setWallpaper.
     */
    String savePath;

    @Override
    public void initView() {
        // Null when the activity was started without the extra; start always supplies it.
        String image = getIntent().getStringExtra("imageUrl");
        binding.includeTitle.toolbarTitle.setText("");

        Glide.with(this)
                .load(image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image);
        // The presenter has to exist before loadBitmap is called on it on the next line.
        createPresenter(new WallpaperPresenter(this));
        presenter.loadBitmap(image);
        CoreManager.getInstance().attach(this);
    }

    @Override
    public void hideLoading() {
        // Closes the loading dialog that WallpaperPresenter.loadBitmap opened.
        hideLoadingDialog();
    }

    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        if (inputStream != null) {
            // Decoding runs synchronously here because the presenter closes the response body as
            // soon as this method returns. Reading the stream later would fail.
            bitmap = BitmapFactory.decodeStream(inputStream);
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }


    @Override
    public void onClickCallback(View view) {
        int viewId = view.getId();
        if (viewId == R.id.toolbar_back) {
            finish();
        } else if (viewId == R.id.tv_one) {
            // down runs only if CoreManager calls onContinue; otherwise the tap has no effect
            // here.
            CoreManager.getInstance().runAction(this, new CoreManager.ActionCallback() {
                @Override
                public void onContinue() {
                    // Type 1 selects the lock screen in setWallpaper.
                    down(1);
                }
            });

        } else if (viewId == R.id.tv_two) {
            CoreManager.getInstance().runAction(this, new CoreManager.ActionCallback() {
                @Override
                public void onContinue() {
                    // Any type other than 1 selects the home screen.
                    down(2);
                }
            });
        }
    }

    private void down(int type) {
        // Example: on a first tap with a decoded bitmap, savePath is null, so permission is
        // requested and the image is saved. On a second tap, savePath is set and the wallpaper is
        // applied directly.
        if (savePath == null) {
            if (bitmap == null) {
                ToastUtils.showShort("图片下载失败,请重新打开");
            } else {
                requestPermissionsAndSave(type);
            }
        } else setWallpaper(type);
    }

    private void requestPermissionsAndSave(int type) {
        // Asks for read and write storage, showing the explanation texts from
        // getPersmissionsPrompt. Saving happens only if the permission is granted.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean result) {
                //申请存储权限结果
                if (result) {
                    saveAndSetWallpaper(type);
                } else {
                    ToastUtils.showShort("图片下载失败,请重新打开");

                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void saveAndSetWallpaper(int type) {
        // The file name includes the current millisecond time, so each save writes a new file in
        // the "popchat" album.
        savePath = VtbFileUtil.saveImageToGalleryJPG(mContext, bitmap, "popchat", "壁纸" + System.currentTimeMillis() + ".jpg", true);
        // Applies the path that was just stored, so this call has to follow the save.
        setWallpaper(type);


    }

    private void setWallpaper(int type) {
        boolean result;
        // 1: 锁屏, 其他: 桌面
        if (type == 1) {
            // Both helpers take the saved file path and return whether applying it worked; the
            // toast reports that result.
            result = WallpaperUtils.setLockScreen(this, savePath);
        } else {
            result = WallpaperUtils.setHomeScreen(this, savePath);
        }
        ToastUtils.showShort(result ? "设置壁纸成功" : "设置壁纸失败");

    }

    /**
     * Entry point for other screens. The URL passed here is the one initView displays and
     * downloads.
     */
    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, WallpaperShowActivity.class);
        intent.putExtra("imageUrl", imageUrl);
        context.startActivity(intent);
    }

    @Override
    public void bindEvent() {
        // Sends every click from the bound layout to onClickCallback, which dispatches by view id.
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the base class the layout; initView and bindEvent then work through the resulting
        // binding.
        setDataBindingLayout(R.layout.activity_wallpaper_show);
    }
}
