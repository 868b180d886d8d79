// Stand-in for the Pangolin (穿山甲) SDK's TTAdSdk, not the real SDK: init makes the one
// TTAdManager, nothing is registered anywhere.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {
    private static TTAdManager adManager;

    public static TTAdManager init(Context context, TTAdConfig config) {
        if (adManager == null) {
            adManager = new TTAdManager();
        }
        return adManager;
    }

    /** init 之前为 null */
    public static TTAdManager getAdManager() {
        return adManager;
    }
}
