/*
 * Shows a full-screen splash ad in the adsRl layout and then opens TabActivity. onCreate reads two
 * optional intent extras. When both the device and the app's target SDK are 23 or higher, it
 * checks three runtime permissions and requests any that are missing before loading; otherwise it
 * loads the ad at once. The ad listener, onPause and onResume share the canJumpImmediately flag,
 * so a dismissed ad leads to TabActivity only while the activity is in front; if it is not, the
 * jump is deferred to the next resume. A failed ad jumps straight away, and a refused permission
 * sends the user to the app's system settings instead.
 */
package com.prirara.mcsxl.ad.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashLpCloseListener;
import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ui.activity.TabActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class SplashBaiduActivity extends AppCompatActivity {
    private TextView mSplashHolder;
    /**
     * Set from the exit_after_lp extra; when true, closing the ad's landing page also leaves the
     * splash through jumpWhenCanClick.
     */
    private boolean mExitAfterLp;

    /**
     * True while the activity is resumed, or after the ad was dismissed while paused, so that the
     * next onResume performs the jump.
     */
    private boolean canJumpImmediately = false;

    private static String TAG = "SplashBaiduActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_baidu);

        boolean appNeedLogo = true;
        Intent intent = getIntent();
        // Without an intent the logo stays visible and mExitAfterLp stays false, the same as the
        // extras' defaults.
        if (intent != null) {
            appNeedLogo = intent.getBooleanExtra("need_app_logo", true);
            mExitAfterLp = intent.getBooleanExtra("exit_after_lp", false);
        }
        if (!appNeedLogo) {
            findViewById(R.id.appLogo).setVisibility(View.GONE);
        }

        mSplashHolder = findViewById(R.id.splash_holder);

        // Stays 0 if the package lookup fails, which sends control to the direct fetchSplashAD
        // branch below.
        int targetSdkVersion = 0;
        try {

            final PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Runtime permissions are requested only when both the device and the app's target SDK are
        // at least 23 (Android 6.0).
        if (Build.VERSION.SDK_INT >= 23 && targetSdkVersion >= 23) {

            checkAndRequestPermission();
        } else {
            fetchSplashAD();
        }
    }

    @TargetApi(23)
    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<>();
        if (!(checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE))) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }

        if (!(checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE))) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (!(checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
            lackedPermission.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }

        // With nothing missing the ad loads immediately; otherwise loading waits for
        // onRequestPermissionsResult with request code 1000.
        if (lackedPermission.size() == 0) {
            fetchSplashAD();
        } else {
            // 请求所缺少的权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            requestPermissions(requestPermissions, 1000);
        }
    }

    /**
     * 权限检查代码，方便后法6.0及以后版本动态申请权限
     */
    public static boolean checkSelfPermission(Context context, String permission) {
        // Calls Context.checkSelfPermission through reflection and returns true below API 23 or
        // when the lookup or call throws, so only an explicit non-granted result yields false.
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                Method method = Context.class.getMethod("checkSelfPermission",
                        String.class);
                int retValue = (Integer) method.invoke(context, permission);
                return retValue == PackageManager.PERMISSION_GRANTED;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any other request code, or any denied entry, takes the else branch: a toast, the app's
        // details screen in system settings, and finish, so no ad is shown.
        if (requestCode == 1000 && hasAllPermissionsGranted(grantResults)) {
            fetchSplashAD();
        } else {
            Toast.makeText(this, "应用缺少必要的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
            finish();
        }
    }

    /**
     * 判断是否所有权限都获取到了
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        // An empty grantResults array has no denied entry and so counts as all granted.
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    private void fetchSplashAD() {
        // The ad is shown in adsRl, and mSplashHolder stays visible until onAdPresent hides it.
        RelativeLayout llSplashLy = findViewById(R.id.adsRl);

        SplashLpCloseListener splashLpCloseListener = new SplashLpCloseListener() {
            @Override
            public void onLpClosed() {
                // 开屏落地页关闭后会回调这里
                Toast.makeText(SplashBaiduActivity.this,
                        "lp页面关闭", Toast.LENGTH_SHORT).show();
                if (mExitAfterLp) {
                    jumpWhenCanClick();
                }
            }

            @Override
            public void onAdDismissed() {
                Logger.outPut(TAG, "onAdDismissed");
                jumpWhenCanClick();
            }

            @Override
            public void onAdFailed(String failMessage) {
                Logger.outPut(TAG, "onAdFailed = " + failMessage);
                // A failure jumps directly, without the canJumpImmediately check used after
                // dismissal.
                jump();
            }

            @Override
            public void onAdPresent() {
                Logger.outPut(TAG, "onAdPresent");
                mSplashHolder.setVisibility(View.GONE);

            }

            @Override
            public void onAdClick() {
                Logger.outPut(TAG, "onAdClick");
            }

        };

        AdSettings.setSupportHttps(false);
        SplashAd.setBitmapDisplayMode(17);
        // Constructing the SplashAd starts the request for Constants.Baidu_COOPEN_ID, and its
        // outcome arrives on the listener above.
        new SplashAd(this, llSplashLy, splashLpCloseListener,
                Constants.Baidu_COOPEN_ID, true);
    }

    /**
     * Jumps to TabActivity when the activity is resumed; otherwise it only records the request so
     * that onResume performs it. Example: an ad click opens a landing page, onPause clears the
     * flag, onAdDismissed then sets it, and returning to this activity makes onResume jump.
     */
    private void jumpWhenCanClick() {
        Log.d("RSplashActivity", "this.hasWindowFocus():" + this.hasWindowFocus());
        if (canJumpImmediately) {
            startActivity(new Intent(this, TabActivity.class));
            this.finish();
        } else {
            canJumpImmediately = true;
        }

    }
    private void jump() {
        startActivity(new Intent(this, TabActivity.class));
        this.finish();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the flag on pause keeps a dismissal from launching TabActivity while another
        // screen is in front.
        canJumpImmediately = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A jump recorded while paused runs here; otherwise the flag is simply set, so a later
        // dismissal jumps at once.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
    }


}
