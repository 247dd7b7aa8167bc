/*
 * Declares the wallpaper-detail view callback that receives the downloaded image bytes as a
 * stream.
 */
package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface WallpaperDetailView extends BaseView {
    void getBitmapSuccess(InputStream inputStream);
}
