/*
 * Writes messages to the Android error log while isDebug is true.
 */
package com.prirara.mcsxl.ad.util;

import android.util.Log;

public class Logger {
    private static boolean isDebug = true;
    public static void outPut(String TAG, String msg) {
        if(isDebug)
            Log.e(TAG,msg);
    }
}
