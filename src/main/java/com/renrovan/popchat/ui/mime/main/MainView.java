/*
 * Callback contract through which MainPresenter reports that startup data is ready.
 */
package com.renrovan.popchat.ui.mime.main;

import com.viterbi.common.base.BaseView;

public interface MainView extends BaseView {

    void onInitDataComplete();

}
