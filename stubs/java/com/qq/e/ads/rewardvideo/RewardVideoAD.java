// Stand-in for the Tencent (广点通) SDK's RewardVideoAD, not the real SDK: no network and no
// video; it is given no activity to draw on, so it shows no view and only runs the callbacks on
// the main looper, STEP_MS apart.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class RewardVideoAD {
    /** 各步之间的间隔（毫秒） */
    private static final long STEP_MS = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String appId, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    /** onADLoad，再过 STEP_MS onVideoCached */
    public void loadAD() {
        handler.postDelayed(listener::onADLoad, STEP_MS);
        handler.postDelayed(listener::onVideoCached, 2 * STEP_MS);
    }

    /** onADShow + onADExpose, onVideoComplete, onReward, onADClose，各隔 STEP_MS */
    public void showAD() {
        handler.postDelayed(() -> {
            listener.onADShow();
            listener.onADExpose();
        }, STEP_MS);
        handler.postDelayed(listener::onVideoComplete, 2 * STEP_MS);
        handler.postDelayed(listener::onReward, 3 * STEP_MS);
        handler.postDelayed(listener::onADClose, 4 * STEP_MS);
    }
}
