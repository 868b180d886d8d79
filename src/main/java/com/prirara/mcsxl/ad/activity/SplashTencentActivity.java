/*
 * Shows a Tencent splash ad, then opens TabActivity and finishes. onCreate sets the shared splash
 * layout and calls fetchSplashAD, which gives SplashAD a listener and a 3000 ms timeout and shows
 * the ad in adsRl. When no ad comes back, the listener jumps at once. A dismissal goes through
 * jumpWhenCanClick instead, and onPause and onResume share canJumpImmediately with it, so the jump
 * only happens while the activity is in the foreground.
 */
package com.prirara.mcsxl.ad.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ui.activity.TabActivity;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

/**
 * 腾讯开屏广告，布局与百度开屏共用。权限已在 LauncherActivity 申请过。
 */
public class SplashTencentActivity extends AppCompatActivity {
    private static final String TAG = "SplashTencentActivity";

    /**
     * Longest wait for the ad, in milliseconds, passed to SplashAD.
     */
    private static final int AD_TIME_OUT = 3000;

    /**
     * Placeholder text that stays visible until onADPresent hides it.
     */
    private TextView mSplashHolder;

    /**
     * True only while the activity is resumed, or after a dismissal that arrived while it was
     * paused.
     */
    private boolean canJumpImmediately = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_baidu);
        mSplashHolder = findViewById(R.id.splash_holder);
        fetchSplashAD();
    }

    private void fetchSplashAD() {
        RelativeLayout adsRl = findViewById(R.id.adsRl);

        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                Logger.outPut(TAG, "tencent onADDismissed");
                jumpWhenCanClick();
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger.outPut(TAG, "tencent onNoAD :" + adError.getErrorCode() + " ~ " + adError.getErrorMsg());
                // 没有广告不等焦点，直接进主页
                jump();
            }

            @Override
            public void onADPresent() {
                Logger.outPut(TAG, "tencent onADPresent");
                // Once the ad is on screen, the placeholder is no longer needed.
                mSplashHolder.setVisibility(View.GONE);
            }

            @Override
            public void onADClicked() {
                Logger.outPut(TAG, "tencent onADClicked");
            }

            @Override
            public void onADExposure() {
                Logger.outPut(TAG, "tencent onADExposure");
            }
        };

        // 构造后 fetchAndShowIn 拉取并展示到 adsRl，之后由 listener 负责跳转
        new SplashAD(this, Constants.TencentAppId, Constants.Tencent_COOPEN_ID, listener, AD_TIME_OUT)
                .fetchAndShowIn(adsRl);
    }

    /**
     * Same two-step gate as SplashBaiduActivity: a dismissal while paused only arms it, and
     * onResume then goes on to TabActivity.
     */
    private void jumpWhenCanClick() {
        if (canJumpImmediately) {
            jump();
        } else {
            canJumpImmediately = true;
        }
    }

    private void jump() {
        startActivity(new Intent(this, TabActivity.class));
        // Finishing removes the splash from the back stack, so Back from TabActivity does not
        // return to it.
        this.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A dismissal that arrives while paused now only arms the flag instead of jumping.
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: paused, then dismissed (flag set true), then resumed, so this sees true and
        // jumps. After a plain resume, the flag becomes true, so the next dismissal jumps at once.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }
}
