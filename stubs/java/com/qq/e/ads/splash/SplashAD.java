// Stand-in for the Tencent (广点通) SDK's SplashAD, not the real SDK: no network; after STEP_MS it
// puts a placeholder (a blue TextView "广告") into the container, then dismisses after SPLASH_MS.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAD {
    /** 拉取应答的延时（毫秒） */
    private static final long STEP_MS = 300;
    /** 开屏展示的时长（毫秒） */
    private static final long SPLASH_MS = 3000;

    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    /** onADPresent, onADExposure，再过 SPLASH_MS onADDismissed */
    public void fetchAndShowIn(ViewGroup container) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            TextView view = new TextView(activity);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(0xFFFFFFFF);
            view.setBackgroundColor(0xFF2196F3);
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            listener.onADExposure();
            handler.postDelayed(listener::onADDismissed, SPLASH_MS);
        }, STEP_MS);
    }
}
