/*
 * One shared instance, built on the application context, requests Pangolin express feed ads.
 * showInfoAd builds an AdSlot from the caller's dp size and asks for ads. It keeps the first ad in
 * mAdList, attaches a listener and renders it, and on a successful render the ad's view replaces
 * whatever the container held. Errors and render failures are only logged, leaving the container
 * unchanged. destroy releases every kept ad and empties the list.
 */
package com.prirara.mcsxl.ad.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.prirara.mcsxl.ad.config.TTAdManagerHolder;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.ad.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one Pangolin express feed ad per call and puts its view into the given frame once it has
 * rendered. The ads loaded are kept until destroy.
 */
public class InformationFlowHelper {

    private String TAG = "InformationFlowHelper";
    private final Context context;
    // 已加载的信息流广告，destroy 时释放
    private final List<TTNativeExpressAd> mAdList = new ArrayList<>();
    // 静态变量
    private static InformationFlowHelper instance = null;

    // 构造函数：单例只留应用的 context，不留住某个页面
    public InformationFlowHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    // 获取单例
    public static InformationFlowHelper create(Context context) {
        // The first call creates the instance. Later calls return that same instance and ignore
        // their context argument.
        if (instance == null) {
            synchronized (InformationFlowHelper.class) {
                if (instance == null) {
                    instance = new InformationFlowHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 穿山甲信息流（模板）广告
     *
     * @param widthDp  广告宽，单位 dp
     * @param heightDp 广告高，单位 dp，0 为自适应
     * @param activity 可为 null（CollectAdapter 传 null），这里不用
     */
    public void showInfoAd(FrameLayout container, int widthDp, int heightDp, Activity activity) {
        // A new TTAdNative is made for every call, always from the application context.
        TTAdNative adNative = TTAdManagerHolder.get().createAdNative(context);
        // The express size comes from the caller in dp; the image size is fixed at 640 by 320.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.PANGOLIN_INFO_FLOW_ID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthDp, heightDp)
                .setImageAcceptedSize(640, 320)
                .build();
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load failure leaves the container as it was.
                Logger.outPut(TAG, "pangolin info onError code: " + code + " message: " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // With no ads, nothing is kept or shown.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used and kept, even if several come back.
                TTNativeExpressAd ad = ads.get(0);
                // Kept before rendering, so destroy releases the ad even when rendering fails.
                mAdList.add(ad);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Logger.outPut(TAG, "pangolin info onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Logger.outPut(TAG, "pangolin info onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Logger.outPut(TAG, "pangolin info onRenderFail code: " + code + " msg: " + msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // 先清空，框里只放这一条广告
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // The ad view only reaches the container through onRenderSuccess.
                ad.render();
            }
        });
    }

    /**
     * Can be called repeatedly. The list is emptied, so a second call does nothing. An ad whose
     * load finishes after destroy is kept until the next call.
     */
    public void destroy() {
        for (TTNativeExpressAd ad : mAdList) {
            ad.destroy();
        }
        mAdList.clear();
    }
}
