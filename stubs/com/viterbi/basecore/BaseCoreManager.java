// Stand-in for the ad service (not rebuilt): its pre-action check always lets the action run.
package com.viterbi.basecore;

import android.app.Activity;

public class BaseCoreManager {
    private static final BaseCoreManager INSTANCE = new BaseCoreManager();

    public interface Callback {
        void onContinue();
    }

    public static BaseCoreManager getInstance() {
        return INSTANCE;
    }

    public void runAfterCheck(Activity activity, Callback cb) {
        cb.onContinue();
    }

    // Would attach the ad views to the screen; nothing here.
    public void attach(Activity activity) {
    }
}
