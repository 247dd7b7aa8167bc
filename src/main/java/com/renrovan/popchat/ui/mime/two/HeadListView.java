/*
 * Callbacks through which HeadListPresenter hands the view its head-image and wallpaper lists,
 * from network or database.
 */
package com.renrovan.popchat.ui.mime.two;

import com.viterbi.common.base.BaseView;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.WallpaperEntity;

import java.util.List;

public interface HeadListView extends BaseView {

    void setHeadIconList(List<HeadImageEntity> imageEntityList);
    void setWallperList(List<WallpaperEntity> wallpaperEntityList);
}
