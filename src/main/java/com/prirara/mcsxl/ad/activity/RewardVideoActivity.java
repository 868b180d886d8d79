package com.prirara.mcsxl.ad.activity;

import android.app.Activity;
import android.os.Bundle;

import com.prirara.mcsxl.ad.helper.RewardVideoHelper;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Tool;

/**
 * Alternates the reward video source across launches, using the stored VIDEO value to remember
 * which source comes next.
 */
public class RewardVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // VIDEO holds JRTT when the Tencent video was requested last time
        if (Tool.getShareValue(Constants.VIDEO) == Constants.JRTT) {
            // When the flag is set, store Tencent and load the Pangolin video. Otherwise Tencent
            // is the only source, so it is loaded again.
            if (Constants.AD_JRTT_OFF) {
                Tool.setShareValue(Constants.VIDEO, Constants.Tencent);
                RewardVideoHelper.create(getApplicationContext()).loadRewardVideoPangolin(this);
            } else {
                RewardVideoHelper.create(getApplicationContext()).loadRewardVideoTencent(this);
            }
        } else {
            // Store JRTT before loading, so the next launch takes the branch above.
            Tool.setShareValue(Constants.VIDEO, Constants.JRTT);
            RewardVideoHelper.create(getApplicationContext()).loadRewardVideoTencent(this);
        }
    }

}
