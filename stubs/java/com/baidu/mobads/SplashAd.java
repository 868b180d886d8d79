// Stand-in for the Baidu (百青藤) SDK's SplashAd, not the real SDK: no network; after STEP_MS it
// puts a placeholder (a purple TextView "广告") into the container, then dismisses after SPLASH_MS.
package com.baidu.mobads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    /** 加载应答的延时（毫秒） */
    private static final long STEP_MS = 300;
    /** 开屏展示的时长（毫秒） */
    private static final long SPLASH_MS = 3000;

    // 占位视图没有图片，显示方式无从谈起
    public static void setBitmapDisplayMode(int mode) {
    }

    /** 构造即加载：onAdPresent，再过 SPLASH_MS onAdDismissed */
    public SplashAd(Context context, ViewGroup container, SplashLpCloseListener listener,
                    String adPlaceId, boolean canClick) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            TextView view = new TextView(context);
            view.setText("广告");
            view.setGravity(Gravity.CENTER);
            view.setTextColor(0xFFFFFFFF);
            view.setBackgroundColor(0xFF9C27B0);
            container.removeAllViews();
            container.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onAdPresent();
            handler.postDelayed(listener::onAdDismissed, SPLASH_MS);
        }, STEP_MS);
    }
}
