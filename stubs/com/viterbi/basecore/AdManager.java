// Stand-in for the ad service (not rebuilt): shows no ads and reports each step done at once.
package com.viterbi.basecore;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public interface InitCallback {
        void onInitComplete();
    }

    public interface AdCallback {
        void onFinished();
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String channel, InitCallback cb) {
        cb.onInitComplete();
    }

    public void showSplashAd(Activity activity, ViewGroup container, AdCallback cb) {
        cb.onFinished();
    }

    public void showActionAd(Activity activity, AdCallback cb) {
        cb.onFinished();
    }

    public boolean isShowing() {
        return false;
    }
}
