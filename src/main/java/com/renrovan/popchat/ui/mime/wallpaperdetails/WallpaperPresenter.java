package com.renrovan.popchat.ui.mime.wallpaperdetails;

import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import okhttp3.ResponseBody;

public class WallpaperPresenter extends BaseCommonPresenter<WallpaperDetailView> implements WallpaperDetailPresenter {


    public WallpaperPresenter(WallpaperDetailView view) {
        super(view);

    }


    @Override
    public void loadBitmap(String url) {
        // The loading dialog is shown before the request starts.
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // The stream is passed on undecoded; reading it is left to getBitmapSuccess in the
                // view, and the body is closed once that returns.
                try (ResponseBody body = responseBody) {
                    view.getBitmapSuccess(body.byteStream());
                }
            }

            @Override
            public void onError(APIException ex) {
                // Error handling is left entirely to the base callback.
                super.onError(ex);
            }
        });
    }
}
