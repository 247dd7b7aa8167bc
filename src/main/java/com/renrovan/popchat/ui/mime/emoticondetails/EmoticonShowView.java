package com.renrovan.popchat.ui.mime.emoticondetails;

import com.viterbi.common.base.BaseView;

import java.io.InputStream;

public interface EmoticonShowView extends BaseView {
    /**
     * Receives the downloaded body stream. It may be null.
     */
    void getBitmapSuccess(InputStream inputStream);
}
