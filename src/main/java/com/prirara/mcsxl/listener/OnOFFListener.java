/*
 * Gets the channel switch value, or a failure code and message.
 */
package com.prirara.mcsxl.listener;

/**
 * 开关请求的回调（主线程）
 */
public interface OnOFFListener {
    void onOffSuccess(int result);

    void onOffFail(int result, String message);
}
