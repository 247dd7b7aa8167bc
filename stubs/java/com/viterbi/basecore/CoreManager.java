// Stand-in for the maker's ad core: shows no ad and lets every action go on at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.view.ViewGroup;

public class CoreManager {
    private static final CoreManager INSTANCE = new CoreManager();

    public interface ActionCallback {
        void onContinue();
    }

    public static CoreManager getInstance() {
        return INSTANCE;
    }

    public void prepare(Activity activity) {
    }

    public void attach(Activity activity) {
    }

    public void showInContainer(Activity activity, ViewGroup container) {
    }

    public void showForKey(Activity activity, String key) {
    }

    public void runAction(Activity activity, ActionCallback callback) {
        callback.onContinue();
    }
}
