// Stand-in for the maker's common library (not served): debug logging.
package com.viterbi.common.utils;

import android.util.Log;

public class LogHelper {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
