/*
 * Contract for a presenter that loads the main screen's initial data.
 */
package com.renrovan.popchat.ui.mime.main;

import android.content.Context;

import com.viterbi.common.base.BasePresenter;

public interface IMainPresenter extends BasePresenter {
    public void loadInitData(Context context);
}
