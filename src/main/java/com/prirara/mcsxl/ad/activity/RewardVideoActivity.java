package com.prirara.mcsxl.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.mcsxl.ad.helper.RewardVideoHelper;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Tool;

/**
 * Alternates the reward video source across launches, using the stored "VIDEO" value to remember
 * which source was requested last.
 */
public class RewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent().getIntExtra("pos", 0);
        // "VIDEO" == 3 means the Tencent video was requested last time
        if (Tool.getShareValue("VIDEO") == 3) {
            // When the flag is set, store 1 and load the other source. Otherwise Tencent is the
            // only source, so it is loaded again.
            if (Constants.AD_JRTT_OFF) {
                Tool.setShareValue("VIDEO", 1);
                RewardVideoHelper.create(getApplicationContext()).loadRewardVideoPangolin(this);
            } else {
                RewardVideoHelper.create(getApplicationContext()).loadRewardVideoTencent(this);
            }
        } else {
            // Store 3 before loading, so the next launch takes the branch above.
            Tool.setShareValue("VIDEO", 3);
            RewardVideoHelper.create(getApplicationContext()).loadRewardVideoTencent(this);
        }
    }

}
