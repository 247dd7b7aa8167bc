// Stand-in for the maker's ad core: shows no splash ad and goes on at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class LaunchManager {
    private static final LaunchManager INSTANCE = new LaunchManager();

    public interface InitCallback {
        void onInitComplete();
    }

    public interface SplashCallback {
        void onSplashFinish();
    }

    public static LaunchManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String channel, InitCallback callback) {
        callback.onInitComplete();
    }

    public void showSplash(Activity activity, ViewGroup container, SplashCallback callback) {
        callback.onSplashFinish();
    }

    public boolean isShowing() {
        return false;
    }
}
