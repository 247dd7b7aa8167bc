/*
 * Presenter contract whose one entry point starts data loading with a Context.
 */
package com.renrovan.popchat.ui.mime.two;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface HeadDataPresenter extends BasePresenter {
    void initData(Context context);
}
