/*
 * Declares the wallpaper-detail presenter contract: a single request to fetch an image URL.
 */
package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.base.BasePresenter;

public interface WallpaperDetailPresenter extends BasePresenter {
    void loadBitmap(String url);
}
