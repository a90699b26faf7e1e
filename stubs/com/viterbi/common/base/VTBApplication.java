// Stand-in for the maker's common library (not served): the base Application.
package com.viterbi.common.base;

import android.app.Application;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;

public class VTBApplication extends Application {
    private static VTBApplication instance;

    public static VTBApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Utils.init(this);
    }

    // Hook after the user agrees; nothing to start in this stand-in.
    public void onPrivacyAgreed() {
    }

    // The user refused: the app closes (no System.exit, tests share the JVM).
    public void onPrivacyRefused() {
        ActivityUtils.finishAllActivities();
    }
}
