/*
 * Loads a full-screen splash ad through a TTAdNative object and then opens TabActivity. onCreate
 * binds the three container views, reads the is_express extra and starts one load with the
 * AD_TIME_OUT timeout. In express mode the ad is sized to the screen minus an 80 dp strip and
 * placed in the board layout; otherwise it fills splash_container. An error, a timeout, a missing
 * ad, a skip and the end of the countdown each lead to goToStartActivity. onStop sets
 * mForceGoMain, so coming back after the activity was fully hidden, for example after an ad click,
 * also goes on to TabActivity.
 */
package com.prirara.mcsxl.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.config.TTAdManagerHolder;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.ui.activity.TabActivity;

/**
 * 穿山甲开屏广告
 */
public class SplashJrttActivity extends AppCompatActivity {
    private static final String TAG = "SplashJrttActivity";

    /**
     * Passed as the last argument of loadSplashAd, the time the load may take before onTimeout is
     * reported.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Filled by SplashJrttActivity_ViewBinding when ButterKnife.bind runs in onCreate; they are
     * null before that call.
     */
    @BindView(R.id.splash_container)
    FrameLayout mJrttLayout;
    @BindView(R.id.splash_container_board)
    RelativeLayout mJrttBoardLayout;
    @BindView(R.id.ll_splash_container_board)
    LinearLayout mLLJrttBoardLayout;
    /**
     * Set in onStop and read in onResume; once it is true, the next resume leaves for TabActivity.
     */
    private boolean mForceGoMain;

    private TTAdNative mTTAdNative;
    private boolean mIsExpress = false; //是否请求模板广告
    /**
     * Screen size in pixels, stored only in express mode and reused when sizing the ad view in
     * onSplashAdLoad.
     */
    private int screenWidth, screenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_jrtt);
        // Must come before loadJrtt, which changes the visibility of the bound layouts.
        ButterKnife.bind(this);
        getExtraInfo();
        loadJrtt();

    }

    @Override
    protected void onResume() {
        // Checked before super.onResume, so returning from a stopped state goes straight to
        // TabActivity.
        if (mForceGoMain) {
            goToStartActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        // Defaults to false, so a missing intent or extra selects the non-express layout.
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    private void loadJrtt() {
        // 创建TTAdNative对象
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        AdSlot adSlot = null;
        // Only one of the two containers is made visible, matching the one onSplashAdLoad later
        // adds the view to.
        if (mIsExpress) {
            mLLJrttBoardLayout.setVisibility(View.VISIBLE);
            screenWidth = Tool.getScreenWidth(this);
            screenHeight = Tool.getScreenHeight(this);
            //个性化模板广告需要传入期望广告view的宽、高，单位dp,请传入实际需要的大小
            adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.PANGOLIN_COOPEN_ID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(Tool.px2dip(this, screenWidth), Tool.px2dip(this, screenHeight) - 80)
                    .build();
        } else {
            mJrttLayout.setVisibility(View.VISIBLE);
            adSlot = new AdSlot.Builder()
                    .setCodeId(Constants.PANGOLIN_COOPEN_ID)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        // onError and onTimeout both move on to TabActivity without showing anything.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Logger.outPut(TAG, "JRTT onError code: " + i + " s : " + s);
                goToStartActivity();
            }

            @Override
            public void onTimeout() {
                Logger.outPut(TAG, "JRTT onTimeout ");
                goToStartActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Logger.outPut(TAG, "JRTT onSplashAdLoad ");
                // A null ad is handled like an error.
                if (ttSplashAd == null) {
                    goToStartActivity();
                    return;
                }
                //获取SplashView
                View view = ttSplashAd.getSplashView();
                // A null view or an activity that is already finishing skips display and goes on
                // to TabActivity; the listeners below are still attached.
                if (view != null && !isFinishing()) {

                    if (mIsExpress) {
                        // Clears any earlier content so the board holds only this splash view.
                        mJrttBoardLayout.removeAllViews();
                        // Uses the full width and the screen height less 80 dp, converted to
                        // pixels with Tool.dip2px. This is the same strip subtracted from the dp
                        // height given to setExpressViewAcceptedSize. For example, on a 1920 px
                        // tall screen where 80 dp converts to 240 px, the view is 1680 px tall and
                        // centred.
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(screenWidth, screenHeight - Tool.dip2px(SplashJrttActivity.this,80.0f));
                        params.addRule(RelativeLayout.CENTER_IN_PARENT);
                        mJrttBoardLayout.addView(view, params);
                    } else {
                        mJrttLayout.removeAllViews();
                        //把SplashView 添加到ViewGroup中
                        mJrttLayout.addView(view);
                    }
                } else {
                    goToStartActivity();
                }

                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.outPut(TAG, "JRTT onAdClicked ");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.outPut(TAG, "JRTT onAdShow ");
                    }

                    // Skipping and the end of the countdown both leave the splash the same way.
                    @Override
                    public void onAdSkip() {
                        Logger.outPut(TAG, "JRTT onAdSkip ");
                        goToStartActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Logger.outPut(TAG, "JRTT onAdTimeOver ");
                        goToStartActivity();
                    }
                });
                // interaction type 4: download ad
                if (ttSplashAd.getInteractionType() == 4) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // A per-listener flag, so onDownloadActive logs only on its first call and
                        // not on every progress update.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                Logger.outPut(TAG, "JRTT onDownloadActive loading");
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadPaused ");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadFailed");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onDownloadFinished");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Logger.outPut(TAG, "JRTT onInstalled ");
                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Starts TabActivity and finishes this one, so back navigation does not return to the splash.
     */
    private void goToStartActivity() {
        startActivity(new Intent(this, TabActivity.class));
        finish();
    }
}
