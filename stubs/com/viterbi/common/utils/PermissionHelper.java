// Stand-in for the maker's common library (not served): runtime permission requests.
package com.viterbi.common.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;

public class PermissionHelper {
    public interface Callback {
        void onResult(boolean allGranted);
    }

    public static void request(Activity a, Callback cb, String... permissions) {
        request(a, true, false, cb, permissions);
    }

    // requestIfDenied: ask the system for what is not granted yet (else answer false at once);
    // toastIfDenied: show a toast when the answer is false.
    public static void request(Activity a, boolean requestIfDenied, boolean toastIfDenied, Callback cb, String... permissions) {
        for (String p : permissions) {
            if (a.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                if (!requestIfDenied) {
                    answer(cb, false, toastIfDenied);
                    return;
                }
                // A headless fragment gets the answer, so the activity needs no code for it.
                Requester f = new Requester();
                f.cb = cb;
                f.toast = toastIfDenied;
                a.getFragmentManager().beginTransaction().add(f, "permission_requester").commitNow();
                f.requestPermissions(permissions, 1);
                return;
            }
        }
        cb.onResult(true);
    }

    static void answer(Callback cb, boolean ok, boolean toast) {
        if (!ok && toast) ToastHelper.show("权限被拒绝，请在设置中授予");
        cb.onResult(ok);
    }

    public static class Requester extends Fragment {
        Callback cb;
        boolean toast;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            boolean ok = grantResults.length > 0;
            for (int r : grantResults) ok &= r == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (cb != null) answer(cb, ok, toast);
        }
    }
}
