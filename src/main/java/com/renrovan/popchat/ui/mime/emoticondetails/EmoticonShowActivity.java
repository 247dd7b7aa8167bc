/*
 * Shows one emoticon image from the URL in the intent, with a three-column grid of up to six
 * emoticons from the local database below it. Tapping a grid item opens another copy of this
 * screen for that image. Separately from the on-screen Glide load, the presenter downloads the
 * same URL, and getBitmapSuccess keeps the raw bytes and a decoded bitmap. The download button
 * asks for storage permission, then passes either the raw bytes (GIF) or a JPEG re-encoding to
 * DownUtils, whose listener shows a toast with the result. Saving depends on initView having set
 * url and downUtils, and on the download having filled bitmap.
 */
package com.renrovan.popchat.ui.mime.emoticondetails;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.meco.dkydk.R;
import com.viterbi.common.base.BaseActivity;
import com.viterbi.common.utils.ToastUtils;
import com.viterbi.common.utils.VtbFileUtil;
import com.viterbi.common.utils.VtbLogUtil;
import com.viterbi.common.utils.XXPermissionManager;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.databinding.ActivityEmoticonShowBinding;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.ui.adapter.EmoticonAdapter;
import com.renrovan.popchat.ui.mime.three.EmoticonListActivity;
import com.renrovan.popchat.utils.DownUtils;
import com.renrovan.popchat.utils.VTBStringUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okio.Okio;

public class EmoticonShowActivity extends BaseActivity<ActivityEmoticonShowBinding, EmoticonShowPresenter> implements EmoticonShowView {
    /**
     * The "imageUrl" extra key must match the key initView reads, or url will be null.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, EmoticonShowActivity.class);
        intent.putExtra("imageUrl", url);
        context.startActivity(intent);
    }

    /**
     * Set once in initView. Used for the Glide display, the presenter download and the GIF suffix
     * check in down().
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDataBindingLayout(R.layout.activity_emoticon_show);
    }

    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    @Override
    public void initView() {
        url = getIntent().getStringExtra("imageUrl");
        // The placeholder and the error image are the same drawable, so a failed load looks the
        // same as one still in progress.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.ic_base_error)
                .error(R.drawable.ic_base_error)
                .priority(Priority.HIGH) // 优先级
                .diskCacheStrategy(DiskCacheStrategy.ALL); // 缓存策略

        // This display is independent of the bytes used for saving, so the image can be visible
        // while a save still reports failure because the presenter download gave no bitmap.
        Glide.with(this)
                .load(url)
                .apply(options)
                .into(binding.imageView);

        binding.includeTitle.toolbarTitle.setText("查看全部");
        binding.dataRecycle.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        adapter = new EmoticonAdapter(this, new ArrayList<>(), R.layout.item_emotion_image);
        binding.dataRecycle.setAdapter(adapter);
        // Starts a new instance on top without finishing this one, so each tap adds a screen to
        // the back stack.
        adapter.setOnItemClickLitener((view, position, o) -> {
            EmoticonShowActivity.start(this, adapter.getItem(position).getUrl());
        });

        // The database query runs synchronously inside initView, before the presenter is created.
        List<EmoticonBean> emoticonBeans = DatabaseManager.getInstance(this).getEmoticonDao().getRandomEmoticons(6);
        adapter.addAllAndClear(emoticonBeans);

        // createPresenter must come before presenter.loadBitmap, which shows the loading dialog
        // and starts the download.
        createPresenter(new EmoticonShowPresenterImpl(this));
        presenter.loadBitmap(url);
        downUtils = new DownUtils();
        // The failure toast shows whatever message DownUtils supplies. The success toast ignores
        // msg and shows a fixed text.
        downUtils.setReturnListen(new DownUtils.ReturnDownListen() {
            @Override
            public void fail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void successful(String msg) {
                ToastUtils.showShort("图片保存成功");
            }
        });
    }

    /**
     * Both bitmap and imageBytes stay null until getBitmapSuccess reads the body. imageBytes keeps
     * the original encoding, so a GIF can be written unchanged.
     */
    private Bitmap bitmap;
    private byte[] imageBytes;
    DownUtils downUtils;
    EmoticonAdapter adapter;

    /**
     * Keeps the downloaded bytes and the decoded image for saving. If the data cannot be read or
     * decoded, bitmap stays null, so later saves report failure.
     */
    @Override
    public void getBitmapSuccess(InputStream inputStream) {
        if (inputStream != null) {
            try {
                // The whole body is read into memory before decoding, so the stream is fully
                // consumed here.
                imageBytes = Okio.buffer(Okio.source(inputStream)).readByteArray();
                bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            ToastUtils.showShort("图片下载失败,请重新打开");
        }
    }

    @Override
    public void bindEvent() {
        binding.setOnClickListener(this::onClickCallback);
    }

    @Override
    public void onClickCallback(View view) {
        // Any id other than these three is ignored.
        int id = view.getId();
        if (id == R.id.toolbar_back) {
            finish();
        } else if (id == R.id.tv_down) {
            down();
        } else if (id == R.id.tv_more) {//查看全部
            EmoticonListActivity.start(this, "查看全部", "全部");
        }
    }

    private void down() {

        // The listener only acts when the permission is granted. A denial produces no message
        // here.
        XXPermissionManager.requestPersmissionsOnConfirmPopupPrompt(this, true, true, "", "当前功能需要使用存储权限,点击确定获取", true, VTBStringUtils.getPersmissionsPrompt(mContext), new XXPermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean isGranted) {
                if (isGranted) {
                    // Both branches need a decoded bitmap, including the GIF branch, which writes
                    // imageBytes rather than the bitmap.
                    if (bitmap != null) {
                        // The extension and MIME type come from the URL suffix, and the match is
                        // case-sensitive, so ".GIF" gets a ".jpg" name. The file name is the
                        // current time in milliseconds, for example "1700000000000.jpg". A GIF is
                        // saved as downloaded, so it keeps its animation; any other image as JPEG.
                        if (url.endsWith(".gif")) {
                            String fileName = System.currentTimeMillis() + ".gif";
                            downUtils.getPath(mContext, fileName, "image/gif", new ByteArrayInputStream(imageBytes));
                        } else {
                            String fileName = System.currentTimeMillis() + ".jpg";
                            downUtils.getPath(mContext, fileName, "image/jpeg", getInputStreamFromBitmap(bitmap));
                        }
                    } else {
                        ToastUtils.showShort("图片下载失败,请重新打开");
                    }
                }
            }
        }, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * The success toast appears only when the file was written. A null file from a failed write
     * produces no message.
     */
    public void saveGifAndRefreshGallery(Context context, InputStream gifInputStream, String filename) {
        File gifFile = saveGifToExternalStorage(gifInputStream, filename);
        if (gifFile != null) {
            scanFile(context, gifFile);
            ToastUtils.showShort("图片保存成功");
        }
    }

    private File saveGifToExternalStorage(InputStream inputStream, String filename) {
        // If the directory cannot be created, opening the output stream throws and the method
        // returns null.
        String gifDir = VtbFileUtil.getBaseFilePath(mContext, "dearxy");

        File directory = new File(gifDir);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        // An existing file with the same name is truncated and overwritten by FileOutputStream.
        File file = new File(directory, filename);

        try {
            FileOutputStream outputStream = new FileOutputStream(file);
            // Copies the input in 1024-byte chunks until read returns -1. The input stream is left
            // open for the caller to close.
            byte[] buffer = new byte[1024];
            int bytesRead;
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
            outputStream.flush();
            outputStream.close();
            return file;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    private void scanFile(Context context, File file) {
        VtbLogUtil.e("--------------------------", file.getAbsolutePath());
        try {
            // A null MIME type array lets the scanner infer the type from the file extension. The
            // completion callback only logs the path.
            MediaScannerConnection.scanFile(
                    context,
                    new String[]{file.getAbsolutePath()},
                    null,
                    (path, uri) -> Log.d("MediaScanner", "File scanned: " + path)
            );
        } catch (Exception e) {
            VtbLogUtil.e("--------------------------", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Re-encodes the bitmap as JPEG at quality 100 in memory. The whole encoded image is held as a
     * byte array.
     */
    public InputStream getInputStreamFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
