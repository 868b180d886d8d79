/*
 * Keeps the application context in a static field for code that has no context of its own, and
 * starts the Pangolin SDK once at process start.
 */
package com.prirara.mcsxl.ad.application;

import android.app.Application;
import android.content.Context;

import com.prirara.mcsxl.ad.config.TTAdManagerHolder;

public class App extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // 穿山甲初始化
        TTAdManagerHolder.init(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return context;
    }
}
