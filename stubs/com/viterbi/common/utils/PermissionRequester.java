// Stand-in for the maker's common library (not served): the other name of PermissionHelper.
package com.viterbi.common.utils;

import android.app.Activity;

public class PermissionRequester {
    public interface Callback extends PermissionHelper.Callback {
    }

    public static void request(Activity a, boolean requestIfDenied, boolean toastIfDenied, Callback cb, String... permissions) {
        PermissionHelper.request(a, requestIfDenied, toastIfDenied, cb, permissions);
    }
}
