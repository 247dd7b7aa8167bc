/*
 * View callback that starts the splash and leads to the main screen.
 */
package com.renrovan.popchat.ui.mime.launcher;

import com.viterbi.common.base.BaseView;

public interface LauncherView extends BaseView {
    void toMain();
}
