// Stand-in for the Pangolin (穿山甲) SDK's TTAdNative, not the real SDK: no network; every load
// answers on the main looper after STEP_MS with a placeholder ad (an orange TextView "广告").
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads here never fail: no method calls onError. loadSplashAd ignores timeOut and never calls
 * onTimeout, whereas the SDK reports load errors and calls onTimeout when a splash ad takes longer
 * than timeOut.
 */
public class TTAdNative {
    /** 加载应答、视频每一步之间的间隔（毫秒） */
    static final long STEP_MS = 300;
    /** 开屏广告展示的时长（毫秒），到时回调 onAdTimeOver */
    static final long SPLASH_MS = 3000;
    /** 模板广告高为 0（自适应）时按 16:9 给高 */
    private static final float AUTO_HEIGHT_RATIO = 9f / 16f;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** onSplashAdLoad 之后，若应用把开屏视图放进了界面：onAdShow，再过 SPLASH_MS 回调 onAdTimeOver */
    public void loadSplashAd(AdSlot adSlot, SplashAdListener listener, int timeOut) {
        TTSplashAd ad = new TTSplashAd(placeholder(context,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        handler.postDelayed(() -> {
            listener.onSplashAdLoad(ad);
            ad.show();
        }, STEP_MS);
    }

    /** onRewardVideoAdLoad，再过 STEP_MS onRewardVideoCached */
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        TTRewardVideoAd ad = new TTRewardVideoAd(adSlot.getRewardAmount(), adSlot.getRewardName());
        handler.postDelayed(() -> listener.onRewardVideoAdLoad(ad), STEP_MS);
        handler.postDelayed(listener::onRewardVideoCached, 2 * STEP_MS);
    }

    /** 一条模板广告，大小取自 AdSlot 的 express 宽高（dp） */
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        float width = adSlot.getExpressViewAcceptedWidth();
        float height = adSlot.getExpressViewAcceptedHeight();
        if (height <= 0) {
            height = width * AUTO_HEIGHT_RATIO;
        }
        float density = context.getResources().getDisplayMetrics().density;
        TTNativeExpressAd ad = new TTNativeExpressAd(placeholder(context,
                (int) (width * density + 0.5f), (int) (height * density + 0.5f)), width, height);
        List<TTNativeExpressAd> ads = new ArrayList<>();
        ads.add(ad);
        handler.postDelayed(() -> listener.onNativeExpressAdLoad(ads), STEP_MS);
    }

    /** 占位广告视图，宽高单位 px（或 MATCH_PARENT） */
    static TextView placeholder(Context context, int width, int height) {
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xFFFFFFFF);
        view.setBackgroundColor(0xFFFF9800);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        return view;
    }

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }
}
