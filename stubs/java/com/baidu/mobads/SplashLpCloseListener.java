// Stand-in for the Baidu (百青藤) SDK's SplashLpCloseListener, not the real SDK.
package com.baidu.mobads;

public interface SplashLpCloseListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String failMessage);

    void onAdClick();

    void onLpClosed();
}
