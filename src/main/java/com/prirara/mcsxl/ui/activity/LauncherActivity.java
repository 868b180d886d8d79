/*
 * Launch screen that gates the app on runtime permissions, asks a remote on/off switch, and then
 * opens a splash activity or TabActivity. On API 23 and up, initData requests the four
 * permissions, and the result handlers ask RequestManager for the switch only when all of them are
 * granted. Below API 23 the switch is asked at once. Either switch callback calls
 * skipToStartActivity. That method reads and rewrites the shared Coopen value, so the splash
 * network changes from one launch to the next. Constants.AD_JRTT_OFF is static state that
 * onOffSuccess sets and skipToStartActivity reads.
 */
package com.prirara.mcsxl.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.activity.SplashBaiduActivity;
import com.prirara.mcsxl.ad.activity.SplashJrttActivity;
import com.prirara.mcsxl.ad.activity.SplashTencentActivity;
import com.prirara.mcsxl.ad.base.BaseActivity;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Logger;
import com.prirara.mcsxl.ad.util.Tool;
import com.prirara.mcsxl.https.RequestManager;
import com.prirara.mcsxl.listener.OnOFFListener;

public class LauncherActivity extends BaseActivity implements OnOFFListener {

    private boolean isQuest = false;
    private boolean isPermission = false;
    @BindView(R.id.iv)
    RelativeLayout mLayout;
    /**
     * All four of these must be granted before the launch can continue.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION};
    private final int PERMISSION_CODE = 200;
    private String TAG = "LaunchActivity";

    @Override
    protected int getContentId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Below API 23, permissions are granted at install time, so the launch goes straight to
        // the switch request.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(PERMISSIONS, PERMISSION_CODE);
        } else {
            RequestManager.getInstance().requestOFF(this);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:
                // This path only runs after requestPermissions, which is called on API 23 and up
                // only, so every entry is filled in.
                boolean[] shouldRequest = new boolean[permissions.length];
                for (int i = 0; i < permissions.length; i++) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        shouldRequest[i] = shouldShowRequestPermissionRationale(permissions[i]);
                    }
                }

                onRequestPermissionsResult(permissions, grantResults, shouldRequest);
                break;
        }
    }

    /**
     * Every permission must be granted to continue. A denied one with a rationale just closes the
     * screen. A denied one without a rationale opens the app settings page once, first. Empty arrays
     * count as all granted.
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults, boolean[] shouldShowRequestRationale) {
        int length = permissions.length;
        int granted = 0;
        for (int i = 0; i < length; ++i) {
            if (!(grantResults[i] == PackageManager.PERMISSION_GRANTED)) {
                if (shouldShowRequestRationale[i]) {
                    // finish does not leave the loop, so later entries are still checked, and a
                    // later denied entry without a rationale still opens the settings page.
                    finish();
                } else {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri uri = Uri.fromParts("package",
                            getApplication().getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                    finish();
                    // Stops at the first settings launch, which leaves granted below length and
                    // skips the switch request. For example, with four permissions and the second
                    // one denied without a rationale, granted is 1.
                    break;
                }
            } else {
                granted++;
            }
        }

        // For example, when all four are granted, granted is 4 and equals length, so the launch
        // goes on to the switch request.
        if (granted == length) {
            isPermission = true;
            RequestManager.getInstance().requestOFF(this);
            //权限全部通过
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onOffSuccess(int result) {
        Logger.outPut(TAG, "code = " + result);
        // A result of 1 turns the JRTT splash on, and any other value turns it off.
        if (result == 1) {
            Constants.AD_JRTT_OFF = true;
        } else {
            Constants.AD_JRTT_OFF = false;
        }
        skipToStartActivity();
    }

    @Override
    public void onOffFail(int result, String message) {
        Logger.outPut(TAG, "onOffFail = " + message);
        // On failure AD_JRTT_OFF keeps whatever value it already had, and the launch still
        // continues.
        skipToStartActivity();
    }

    private void skipToStartActivity() {
        // A stored 0 is handled like the first network in each rotation below.
        int who = Tool.getShareValue(Constants.Coopen);
        // AD_COOPEN_SORT is 2, so only case 2 runs.
        switch (Constants.AD_COOPEN_SORT) {
            case 1:
                // who is read once, so writing the new value in the first branch does not set off
                // the second branch in the same call.
                if (who == 0 ||  who == Constants.Tencent) {
                    Tool.setShareValue(Constants.Coopen, Constants.BAIDU);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                // A stored value that matches none of a case's branches starts nothing and leaves
                // this screen open.
                if (who == Constants.BAIDU) {
                   Tool.setShareValue(Constants.Coopen, Constants.Tencent);
                   startActivity(new Intent(this, SplashBaiduActivity.class));
                   finish();
                }
                break;
            case 2:
                // COOPEN holds the network whose splash opens next, so the two alternate. A stored
                // 0 or JRTT writes Tencent and opens the JRTT splash or TabActivity. On the next
                // launch the stored Tencent writes JRTT and opens the Tencent splash.
                if (who == 0 || who == Constants.JRTT) {
                    Tool.setShareValue(Constants.Coopen, Constants.Tencent);
                    Logger.outPut(TAG, "Constants.AD_JRTT_OFF = " + Constants.AD_JRTT_OFF);
                    if (Constants.AD_JRTT_OFF) {
                        startActivity(new Intent(this, SplashJrttActivity.class));
                    } else {
                        startActivity(new Intent(this, TabActivity.class));
                    }
                    finish();
                }
                if (who == Constants.Tencent) {
                    Tool.setShareValue(Constants.Coopen, Constants.JRTT);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }
                break;
            case 3:
                // Case 3 rotates through three networks: JRTT or 0 writes Tencent, Tencent writes
                // Baidu, and Baidu writes JRTT. Each launch opens the splash for the value it
                // found.
                if (who == 0 || who == Constants.JRTT) {
                    Tool.setShareValue(Constants.Coopen, Constants.Tencent);
                    Logger.outPut(TAG, "Constants.AD_JRTT_OFF = " + Constants.AD_JRTT_OFF);
                    if (Constants.AD_JRTT_OFF) {
                        startActivity(new Intent(this, SplashJrttActivity.class));
                    } else {
                        startActivity(new Intent(this, TabActivity.class));
                    }
                    finish();
                }

                if (who == Constants.Tencent) {
                    Tool.setShareValue(Constants.Coopen, Constants.BAIDU);
                    startActivity(new Intent(this, SplashTencentActivity.class));
                    finish();
                }

                if (who == Constants.BAIDU) {
                    Tool.setShareValue(Constants.Coopen, Constants.JRTT);
                    startActivity(new Intent(this, SplashBaiduActivity.class));
                    finish();
                }
                break;
            case 4:
                // Always opens the Tencent splash, without reading or writing the stored value.
                startActivity(new Intent(this, SplashTencentActivity.class));
                finish();
                break;
            case 5:
                // Uses only the remote switch, with no rotation.
                if (Constants.AD_JRTT_OFF) {
                    startActivity(new Intent(this, SplashJrttActivity.class));
                } else {
                    startActivity(new Intent(this, TabActivity.class));
                }
                finish();
                break;
        }
    }

}
