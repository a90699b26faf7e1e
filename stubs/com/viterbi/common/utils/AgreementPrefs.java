// Stand-in for the maker's common library (not served): whether the user agreed to the terms.
package com.viterbi.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class AgreementPrefs {
    private static SharedPreferences prefs(Context c) {
        return c.getSharedPreferences("agreement", Context.MODE_PRIVATE);
    }

    public static boolean isAgreed(Context c) {
        return prefs(c).getBoolean("agreed", false);
    }

    public static void setAgreed(Context c, boolean agreed) {
        prefs(c).edit().putBoolean("agreed", agreed).apply();
    }
}
