/*
 * Gets a news list, or a failure with an HTTP code (-1 without a response) and a message.
 */
package com.prirara.mcsxl.listener;

import com.prirara.mcsxl.ui.entity.News;

import java.util.List;

/**
 * 新闻请求的回调（主线程）
 */
public interface OnNewsListener {
    void onNewsSuccess(List<News> list);

    void onNewsFail(int code, String message);
}
