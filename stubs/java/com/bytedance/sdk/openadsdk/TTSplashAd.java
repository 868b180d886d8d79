// Stand-in for the Pangolin (穿山甲) SDK's TTSplashAd, not the real SDK: a placeholder view that
// counts as shown once the app has put it into a layout, and times over after SPLASH_MS.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    /** 落地页类型（不是下载类 4），所以不会有下载 */
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final View view;
    private AdInteractionListener listener;

    TTSplashAd(View view) {
        this.view = view;
    }

    public View getSplashView() {
        return view;
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_LANDING_PAGE;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    // 替身不下载应用
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** 视图没被放进界面就不算展示，也不倒计时 */
    void show() {
        AdInteractionListener l = listener;
        if (l == null || view.getParent() == null) {
            return;
        }
        l.onAdShow(view, INTERACTION_TYPE_LANDING_PAGE);
        new Handler(Looper.getMainLooper()).postDelayed(l::onAdTimeOver, TTAdNative.SPLASH_MS);
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }
}
