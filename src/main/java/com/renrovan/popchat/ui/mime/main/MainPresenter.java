/*
 * Fills the local database on first launch by chaining three downloads: emoticons, then sentences,
 * then teachings, with each step starting the next from its onNext. Sentences and teachings come
 * through requestOssData, which first asks a lookup service for the data's address and then
 * downloads from that address. Only after the last step stores the teachings does it save a flag,
 * hide the loading dialog and notify the view. A later launch that finds the flag skips all
 * network work and only notifies the view.
 */
package com.renrovan.popchat.ui.mime.main;

import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.EmoticonBean;
import com.renrovan.popchat.entitys.SentenceEntity;
import com.renrovan.popchat.entitys.TeachingEntity;
import com.renrovan.popchat.entitys.VtbBaseResult;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainPresenter extends BaseCommonPresenter<MainView> implements IMainPresenter {
    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    public void loadInitData(Context context) {
        // SPUtils.getInt returns -1 for a key never saved, so -1 means the chain has not finished
        // yet; the flag is written as 1 only at the end of the chain.
        int flag = SPUtils.getInstance().getInt("initData");
        if(flag==-1){
            view.showLoadingDialog();
            newMyConsumer(mApiWrapper.commonRequest_get_object("http://s1.assets.example/moban/biaoqing_bao_data.json"), new SimpleMyCallBack() {
                @Override
                public void onNext(Object o) {
                    List<EmoticonBean> emoticons = mGson.fromJson(mGson.toJson(o),new TypeToken<List<EmoticonBean>>(){}.getType());
                    DatabaseManager.getInstance(context).getEmoticonDao().insert(emoticons);
                    loadSentenceData(context);
                }
            });
        }else {
            // The notification is posted to the main thread rather than called inline, so
            // onInitDataComplete runs there after loadInitData has returned.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    view.onInitDataComplete();
                }
            },100, TimeUnit.MICROSECONDS);

        }
    }

    public void loadTeachingData(Context context){
        requestOssData("OOBFGISL1008080256575483904", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                List<TeachingEntity> teachings=mGson.fromJson(mGson.toJson(o),new TypeToken<List<TeachingEntity>>(){}.getType());
                DatabaseManager.getInstance(context).getTeachingDao().insert(teachings);
                // This is written only after all three tables are filled, so a launch interrupted
                // earlier repeats the whole chain next time.
                SPUtils.getInstance().put("initData",1);
                view.hideLoading();
                view.onInitDataComplete();
            }
        });

    }

    public void requestOssData(String id, SimpleMyCallBack callBack) {
        String url = "http://resource.assets.example/data/getOssUrlByDataId?dataId="+id;
        newMyConsumer(mApiWrapper.commonRequest_get_object(url), new SimpleMyCallBack() {
            @Override
            public void onError(APIException ex) {
                super.onError(ex);
                // Closes the loading dialog opened in loadInitData when the lookup request fails.
                view.hideLoading();
            }

            @Override
            public void onNext(Object o) {
                VtbBaseResult vtbBaseResult = mGson.fromJson(mGson.toJson(o),VtbBaseResult.class);
                // Code 10000 marks success, and data then holds the URL whose contents are fetched
                // and passed to the caller's callback, for example the sentence list for
                // loadSentenceData.
                if(vtbBaseResult.getCode()==10000){
                    downloadData(vtbBaseResult.getData().toString(),callBack);
                }else {
                    ToastUtils.showShort(StringUtils.isEmpty(vtbBaseResult.getMsg())?"数据请求失败,请重新打开app":vtbBaseResult.getMsg());
                }
            }
        });
    }

    public void downloadData(String url,SimpleMyCallBack callBack) {
       newMyConsumer(mApiWrapper.commonRequest_get_object(url), callBack);
    }

    public void loadSentenceData(Context context) {
        requestOssData("JUPNIBII1019669315059986432", new SimpleMyCallBack() {
            @Override
            public void onNext(Object o) {
                List<SentenceEntity> sentenceEntities = mGson.fromJson(mGson.toJson(o),new TypeToken<List<SentenceEntity>>(){}.getType());
                DatabaseManager.getInstance(context).getSentenceDao().insert(sentenceEntities);
                loadTeachingData(context);
            }
        });
    }

}
