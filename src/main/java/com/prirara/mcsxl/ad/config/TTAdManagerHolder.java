/*
 * Starts the Pangolin SDK with Constants.APPID and the app_name string, and hands out the SDK's ad
 * manager afterwards.
 */
package com.prirara.mcsxl.ad.config;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Constants;

/**
 * 穿山甲 SDK 的入口：App 启动时 init 一次，之后用 get() 取 TTAdManager。
 */
public class TTAdManagerHolder {

    /**
     * Set after the first init, so later calls skip the SDK setup.
     */
    private static boolean sInit;

    /**
     * Meaningful only after init has run, which App.onCreate does.
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        // 只初始化一次
        if (!sInit) {
            TTAdSdk.init(context, new TTAdConfig.Builder()
                    .appId(Constants.APPID)
                    .appName(context.getString(R.string.app_name))
                    .build());
            sInit = true;
        }
    }
}
