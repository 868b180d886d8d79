// Stand-in for the Pangolin (穿山甲) SDK's TTNativeExpressAd, not the real SDK: render answers
// with the placeholder view after STEP_MS; destroy drops a render not yet answered.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTNativeExpressAd {
    private static final int INTERACTION_TYPE_LANDING_PAGE = 3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final View view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(View view, float width, float height) {
        this.view = view;
        this.width = width;
        this.height = height;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    /** onRenderSuccess(视图, 宽 dp, 高 dp)；视图若被放进界面再 onAdShow */
    public void render() {
        handler.postDelayed(() -> {
            ExpressAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            l.onRenderSuccess(view, width, height);
            if (view.getParent() != null) {
                l.onAdShow(view, INTERACTION_TYPE_LANDING_PAGE);
            }
        }, TTAdNative.STEP_MS);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
