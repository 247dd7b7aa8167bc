/*
 * Launcher presenter contract. Its initData runs after privacy consent.
 */
package com.renrovan.popchat.ui.mime.launcher;

import com.viterbi.common.base.BasePresenter;

public interface LauncherPresenter extends BasePresenter {

    void initData();
}
