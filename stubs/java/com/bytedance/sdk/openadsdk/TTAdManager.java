// Stand-in for the Pangolin (穿山甲) SDK's TTAdManager, not the real SDK.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    /** 广告的占位视图用这个 context 创建 */
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    // 替身不读设备信息，不需要申请权限
    public void requestPermissionIfNecessary(Context context) {
    }
}
