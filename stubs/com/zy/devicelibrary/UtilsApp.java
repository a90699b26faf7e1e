// Stand-in for the device library's UtilsApp (library not served): keeps the application for HardwareData.
package com.zy.devicelibrary;

import android.app.Application;

public class UtilsApp {
    private static Application app;

    public static void init(Application application) {
        app = application;
    }

    public static Application getApp() {
        return app;
    }
}
