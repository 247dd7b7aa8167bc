// Replacement for the maker's base library: error logging.
package com.viterbi.common.utils;

import android.util.Log;

public class VtbLogUtil {
    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
