/*
 * Thin wrapper over the private "config" preferences file, reached through App's static context.
 */
package com.prirara.mcsxl.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.prirara.mcsxl.ad.application.App;

/**
 * 本地存储
 */
public class SharedPreUtils {
    private final SharedPreferences sp;

    private SharedPreUtils(Context context) {
        sp = context.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call. It needs App.onCreate to have run, because the context
     * comes from App.getContext().
     */
    public static SharedPreUtils getInstance() {
        return new SharedPreUtils(App.getContext());
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background.
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
