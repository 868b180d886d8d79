// Stand-in for the Pangolin (穿山甲) SDK's TTRewardVideoAd, not the real SDK: showing lays a
// placeholder over the given activity and plays no video; the callbacks follow STEP_MS apart.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

/**
 * Shows over the caller's own activity instead of the SDK's player activity. It always passes true
 * to onRewardVerify and never calls onVideoError or onSkippedVideo.
 */
public class TTRewardVideoAd {
    private final int rewardAmount;
    private final String rewardName;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(int rewardAmount, String rewardName) {
        this.rewardAmount = rewardAmount;
        this.rewardName = rewardName;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    // 替身不下载应用
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    /** onAdShow, onVideoComplete, onRewardVerify(true, 数量, 名称), onAdClose，各隔 STEP_MS */
    public void showRewardVideoAd(Activity activity) {
        activity.addContentView(TTAdNative.placeholder(activity,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
        RewardAdInteractionListener l = listener;
        if (l == null) {
            return;
        }
        Handler handler = new Handler(Looper.getMainLooper());
        long step = TTAdNative.STEP_MS;
        handler.postDelayed(l::onAdShow, step);
        handler.postDelayed(l::onVideoComplete, 2 * step);
        handler.postDelayed(() -> l.onRewardVerify(true, rewardAmount, rewardName), 3 * step);
        handler.postDelayed(l::onAdClose, 4 * step);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        void onSkippedVideo();
    }
}
