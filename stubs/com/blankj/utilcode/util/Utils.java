// Stand-in for utilcode's Utils: keeps the Application and tracks live activities for ActivityUtils.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {
    private static Application sApp;

    public static void init(Application app) {
        if (app == null || app == sApp) return;
        sApp = app;
        app.registerActivityLifecycleCallbacks(new ActivityUtils());
    }

    public static Application getApp() {
        return sApp;
    }
}
