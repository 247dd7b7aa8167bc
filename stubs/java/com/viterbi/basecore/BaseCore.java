// Stand-in for the maker's ad core: shows no ad and passes every check at once.
package com.viterbi.basecore;

import android.app.Activity;

public class BaseCore {
    private static final BaseCore INSTANCE = new BaseCore();

    public interface OnCheckListener {
        void onPass();
    }

    public static BaseCore getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity) {
    }

    public void runAfterCheck(Activity activity, OnCheckListener listener) {
        listener.onPass();
    }
}
