/*
 * Fetches an image URL through the shared API wrapper and passes the response body stream to the
 * view's getBitmapSuccess. The loading dialog is shown before the request starts.
 */
package com.renrovan.popchat.ui.mime.emoticondetails;

import com.viterbi.common.api.SimpleMyCallBack;
import com.viterbi.common.base.BaseCommonPresenter;
import com.viterbi.common.entitys.APIException;

import okhttp3.ResponseBody;

public class EmoticonShowPresenterImpl extends BaseCommonPresenter<EmoticonShowView> implements EmoticonShowPresenter {
    public EmoticonShowPresenterImpl(EmoticonShowView view) {
        super(view);
    }

    @Override
    public void loadBitmap(String url) {
        // Nothing in this class hides the dialog.
        view.showLoadingDialog();
        newMyConsumer(mApiWrapper.commonRequest_get_responseBody(url), new SimpleMyCallBack<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
                // Hands the raw body stream to the view, which reads it before the body is closed.
                // Nothing is buffered here.
                try (ResponseBody body = responseBody) {
                    EmoticonShowPresenterImpl.this.view.getBitmapSuccess(body.byteStream());
                }
            }

            @Override
            public void onError(APIException ex) {
                // Delegates to the base callback. getBitmapSuccess is not called on error, so the
                // view's bitmap stays null and saves report failure.
                super.onError(ex);
            }
        });
    }
}
