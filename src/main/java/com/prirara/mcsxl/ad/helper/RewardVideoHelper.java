/*
 * Loads a rewarded video from one of two ad SDKs and shows it as soon as its media is cached,
 * using the caller's activity both as the display host and as the screen to close afterwards. Each
 * load method builds its request, registers anonymous listeners and starts loading. From then on
 * the listeners drive the flow: they show the ad on the cached callback and finish the activity
 * when the ad closes or fails. The openadsdk path keeps the loaded ad and a download flag in
 * fields shared between its callbacks, while the com.qq.e path keeps its ad object in a field that
 * its own cached callback reads back. The create method hands out one shared helper.
 */
package com.prirara.mcsxl.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.prirara.mcsxl.ad.config.TTAdManagerHolder;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoHelper {

    /**
     * Tag for every Logger call here; each message is prefixed with "pangolin" or "tencent" to
     * tell the two paths apart.
     */
    private String TAG = "RewardVideoHelper";
    /**
     * Used for SDK setup, toasts and the user id lookup; on the shared instance it is the context
     * from the first create call.
     */
    private final Context context;
    // 穿山甲变量
    private TTAdNative mTTAdNative;
    /**
     * Holds the loaded openadsdk ad only between its load and cached callbacks; it is cleared once
     * shown.
     */
    private TTRewardVideoAd mttRewardVideoAd;
    /**
     * Lets the download listener log the active state once; onIdle resets it.
     */
    private boolean mHasShowDownloadActive = false;
    // 腾讯变量
    private RewardVideoAD rewardVideoAD;
    // 静态变量
    private static RewardVideoHelper instance = null;

    // 构造函数
    public RewardVideoHelper(Context context) {
        this.context = context;
    }

    // 获取单例
    public static RewardVideoHelper create(Context context) {
        // Double-checked creation: the outer check skips locking once the instance exists, and the
        // inner one keeps two threads that both saw null from building two helpers. Later calls
        // return the first helper and ignore their context argument.
        if (instance == null) {
            synchronized (RewardVideoHelper.class) {
                if (instance == null) {
                    instance = new RewardVideoHelper(context);
                }
            }
        }
        return instance;
    }

    // 穿山甲激励视频
    public void loadRewardVideoPangolin(Activity activity) {

        // The slot asks for a portrait reward video worth 3 coins. Its user id comes from
        // Tool.getIMEI, which yields an empty string without the phone-state permission, so the
        // request still goes out in that case.
        TTAdManager ttAdManager = TTAdManagerHolder.get();
        // 申请必要权限
        TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        // 创建 TTAdNative
        mTTAdNative = ttAdManager.createAdNative(context);
        // 广告 ID
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.JRTT_VIDEO_ID) // 广告类型ID
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID(Tool.getIMEI(context))//用户id
                .setOrientation(1)// 期望视频的播放方向：竖屏
                .build();

        //加载激励视频
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load closes the host activity without logging the code or message.
                activity.finish();
            }

            //视频资源缓存到本地后展示视频
            @Override
            public void onRewardVideoCached() {
                // Shows the ad stored by onRewardVideoAdLoad, then clears the field so it is never
                // shown twice. If no ad is stored, as when this callback comes first or a second
                // time, the user gets a toast and the activity is closed.
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.showRewardVideoAd(activity);
                    mttRewardVideoAd = null;

                } else {
                    Toast.makeText(context, "请先加载广告", Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
            }

            //视频广告素材加载完成，返回视频广告信息
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Toast.makeText(context, "加载中，请稍后", Toast.LENGTH_SHORT).show();
                Logger.outPut(TAG, "pangolin onRewardVideoAdLoad");
                // Stored before its listeners are attached so onRewardVideoCached can find it; the
                // listeners stay with the ad object after the field is cleared.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        Logger.outPut(TAG, "pangolin onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Logger.outPut(TAG, "pangolin onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Logger.outPut(TAG, "pangolin onAdClose");
                        activity.finish();
                    }

                    //视频播放完成回调
                    @Override
                    public void onVideoComplete() {
                        Logger.outPut(TAG, "pangolin onVideoComplete");
                    }

                    @Override
                    public void onVideoError() {
                        Logger.outPut(TAG, "pangolin onVideoError");
                        activity.finish();
                    }

                    //奖励验证回调
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                        // Only logged: nothing in this helper grants a reward, whatever the verify
                        // flag says.
                        Logger.outPut(TAG, "pangolin onRewardVerify verify:" + rewardVerify + " amount:" + rewardAmount + " name:" + rewardName);
                    }

                    @Override
                    public void onSkippedVideo() {
                        Logger.outPut(TAG, "pangolin onSkippedVideo");
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        // Only the first call after creation or after onIdle writes to the log.
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            Logger.outPut(TAG, "pangolin onDownloadActive");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadFailed");
                    }

                    //下载完成
                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        Logger.outPut(TAG, "pangolin onInstalled");
                    }
                });
            }
        });
    }

    // 腾讯激励视频
    public void loadRewardVideoTencent(Activity activity) {

        // onVideoCached reads rewardVideoAD back to call showAD, so the field must hold this
        // object before loadAD starts the request.
        rewardVideoAD = new RewardVideoAD(context, Constants.TencentAppId, Constants.Tencent_VIDEO_ID, new RewardVideoADListener() {

            @Override
            public void onADLoad() {
                Logger.outPut(TAG, "tencent onADLoad" );

            }

            @Override
            public void onVideoCached() {
                Logger.outPut(TAG, "tencent onVideoCached" );
                // onVideoCached 后视频广告对象准备就绪，可以调用 showAD 进行广告展示
                rewardVideoAD.showAD();
            }

            @Override
            public void onADShow() {
                Logger.outPut(TAG, "tencent onADShow" );

            }

            @Override
            public void onADExpose() {
                Logger.outPut(TAG, "tencent onADExpose" );

            }

            @Override
            public void onReward() {
                Logger.outPut(TAG, "tencent onReward" );
            }

            @Override
            public void onADClick() {
                Logger.outPut(TAG, "tencent onADClick" );

            }

            @Override
            public void onVideoComplete() {
                Logger.outPut(TAG, "tencent onVideoComplete" );

            }

            @Override
            public void onADClose() {
                Logger.outPut(TAG, "tencent onADClose" );
                // As on the openadsdk path, closing or an error finishes the host activity.
                activity.finish();
            }

            @Override
            public void onError(AdError adError) {
                Logger.outPut(TAG, "tencent onError :" + adError.getErrorCode()+" ~ "+adError.getErrorMsg() );
                activity.finish();
            }
        });
        // 预加载激励视频广告，加载完成广告素材后，会收到 onVideoCached 回调
        rewardVideoAD.loadAD();
    }
}
