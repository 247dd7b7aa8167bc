// Stand-in for the maker's ad core: shows no ad; keeps the personalised-ads setting.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();
    private static final String PREFS = "ad_core";
    private static final String KEY_PERSONALIZED = "personalized";

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void attachMainActivity(Activity activity) {
    }

    public void fillHomeContainer(Activity activity, ViewGroup container) {
    }

    public void fillEmoticonContainer(Activity activity, ViewGroup container) {
    }

    public void onPageResume(Activity activity, PageType pageType) {
    }

    public boolean isPersonalizedEnabled(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_PERSONALIZED, true);
    }

    public void setPersonalizedEnabled(Context context, boolean enabled) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
