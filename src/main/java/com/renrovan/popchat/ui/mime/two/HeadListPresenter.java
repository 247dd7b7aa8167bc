/*
 * Loads the head-image and wallpaper lists for a HeadListView, from the network the first time and
 * from the local database afterwards. Network loads go in two steps: requestByDataId asks a data
 * service for a storage URL for a data id, and fetchFromOssUrl fetches that URL and passes the
 * response to the caller's callback. On first run head images are fetched, stored and shown, then
 * wallpapers the same way. Only after that is the "initWallpaper" flag set to 1.
 */
package com.renrovan.popchat.ui.mime.two;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.HeadImageEntity;
import com.renrovan.popchat.entitys.VtbBaseResult;
import com.renrovan.popchat.entitys.WallpaperEntity;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class HeadListPresenter extends BaseCommonPresenter<HeadListView> implements HeadDataPresenter {

    public HeadListPresenter(HeadListView baseView) {
        super(baseView);
    }

    @Override
    public void initData(Context context) {
        loadInitialData(context);
    }

    // 获取Wallpaper数据
    public void fetchWallpapers(Context context) {
        requestByDataId("NKAGKAYW977192117669736448", new SimpleMyCallBack() {
            @Override
            public void onNext(Object bean) {
                // The callback delivers a plain Object, so it is written back to JSON and parsed
                // again as a typed list.
                List<WallpaperEntity> wallpapers = mGson.fromJson(mGson.toJson(bean), new TypeToken<List<WallpaperEntity>>() {}.getType());
                for (WallpaperEntity wallpaperEntity : wallpapers) {
                    // Ids from the response are dropped before the rows are inserted.
                    wallpaperEntity.setId(null);
                }
                DatabaseManager.getInstance(context).getWallpaperDao().insert(wallpapers);
                // Only written here, after both lists are stored; until then loadInitialData keeps
                // taking the network path.
                SPUtils.getInstance().put("initWallpaper",1);
                view.hideLoading();
                view.setWallperList(wallpapers);
            }
        });
    }

    public void fetchFromOssUrl(String url,SimpleMyCallBack callBack) {
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), callBack);
    }

    public void requestByDataId(String dataId,SimpleMyCallBack callBack) {
        String apiUrl = "http://resource.data-service.example/data/getOssUrlByDataId?dataId=" + dataId;
        newMyConsumer(mApiWrapper.commonRequest_get_object(apiUrl), new SimpleMyCallBack() {
            @Override
            public void onError(APIException e) {
                super.onError(e);
            }

            @Override
            public void onNext(Object bean) {
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(bean), VtbBaseResult.class);
                // Only code 10000 goes on, with data used as the URL; any other code shows msg, or
                // a fixed message when msg is empty, and the caller's callback is never invoked.
                if (vtbBaseResult.getCode() == 10000){
                    fetchFromOssUrl(vtbBaseResult.getData().toString(),callBack);
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg()) ? "数据请求失败,请重新打开app":vtbBaseResult.getMsg());
                }
            }
        });
    }

    public void loadInitialData(Context context) {
        // -1 counts as never loaded; any stored value sends the call to the database branch.
        if (SPUtils.getInstance().getInt("initWallpaper") == -1) {
            requestByDataId("XWNZWTQE1054094350373629952", new SimpleMyCallBack() {
                @Override
                public void onNext(Object bean) {
                    List<HeadImageEntity> headImageEntities = mGson.fromJson(mGson.toJson(bean), new TypeToken<List<HeadImageEntity>>() {
                    }.getType());
                    DatabaseManager.getInstance(context).getHeadImageDao().insert(headImageEntities);
                    view.setHeadIconList(headImageEntities);
                    // 插入头像数据成功后请求Wallpaper数据
                    fetchWallpapers(context);
                }
            });

        } else {
            // 延迟时间，单位是微秒
            long delay = 500;
            // 延迟后在主线程上从数据库读取已缓存的数据
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    List<HeadImageEntity> headImageEntities = DatabaseManager.getInstance(context).getHeadImageDao().getAllHeadImages();
                    List<WallpaperEntity> wallpaperEntities = DatabaseManager.getInstance(context).getWallpaperDao().getAll();
                    // The head list reaches the view before the wallpaper list, the same order as
                    // on the network path.
                    view.setHeadIconList(headImageEntities);
                    view.setWallperList(wallpaperEntities);
                }
            },delay, TimeUnit.MICROSECONDS);
        }
    }
}
