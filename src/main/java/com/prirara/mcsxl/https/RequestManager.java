/*
 * Sends GET requests to server_url plus a path, on a new thread for each call, and parses the body
 * as JSON. HTTP 200 hands the JSON to an Answer. Any other status, or a connection or parse error,
 * goes to a Fail, and both report to the listener on the main thread. requestOFF reads "result"
 * and requestNews turns "data" into a News list.
 */
package com.prirara.mcsxl.https;

import android.os.Handler;
import android.os.Looper;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.application.App;
import com.prirara.mcsxl.ad.util.Constants;
import com.prirara.mcsxl.listener.OnNewsListener;
import com.prirara.mcsxl.listener.OnOFFListener;
import com.prirara.mcsxl.ui.entity.News;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * 网络请求：开关和新闻。请求在子线程，回调在主线程。
 * 服务器地址取自字符串资源 server_url。
 * 应答是 JSON；HTTP 200 为成功，其他状态码带 message 说明原因。
 */
public class RequestManager {
    private static RequestManager instance;

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /**
     * 取本渠道的开关：{"result": 1}
     */
    public void requestOFF(final OnOFFListener listener) {
        get("off?channel=" + Constants.ChannelId, json -> {
            // A missing "result" throws JSONException, which get catches and reports through
            // onOffFail with code 200.
            int result = json.getInt("result");
            post(() -> listener.onOffSuccess(result));
        }, (code, message) -> post(() -> listener.onOffFail(code, message)));
    }

    /**
     * 取一个分类的新闻：{"data": [{"title", "source", "date", "url"}, ...]}
     */
    public void requestNews(String category, final OnNewsListener listener) {
        get("news?type=" + category, json -> {
            JSONArray data = json.getJSONArray("data");
            List<News> list = new ArrayList<>();
            // One malformed item fails the whole request; no partial list is delivered.
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                list.add(new News(item.getString("title"), item.getString("source"),
                        item.getString("date"), item.getString("url")));
            }
            post(() -> listener.onNewsSuccess(list));
        }, (code, message) -> post(() -> listener.onNewsFail(code, message)));
    }

    /**
     * Allowed to throw JSONException, so shape errors in a 200 body become failures in get.
     */
    private interface Answer {
        void onAnswer(JSONObject json) throws JSONException;
    }

    private interface Fail {
        void onFail(int code, String message);
    }

    private void get(String path, Answer answer, Fail fail) {
        // The channel id or category is appended to the URL as it is, without encoding.
        final String url = App.getContext().getString(R.string.server_url) + path;
        new Thread(() -> {
            // -1: 没有拿到 HTTP 状态（连不上、超时）
            int code = -1;
            HttpURLConnection conn = null;
            try {
                conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                // If connecting or reading the status throws IOException, code is still -1 when
                // fail runs.
                code = conn.getResponseCode();
                boolean ok = code == HttpURLConnection.HTTP_OK;
                // A non-200 body is read from the error stream and must also be JSON. For example,
                // a 500 with an HTML body ends in onFail(500, parser message).
                JSONObject json = new JSONObject(read(ok ? conn.getInputStream() : conn.getErrorStream()));
                if (ok) {
                    answer.onAnswer(json);
                } else {
                    // Prefers the body's "message" field and falls back to the HTTP reason phrase.
                    fail.onFail(code, json.optString("message", conn.getResponseMessage()));
                }
            } catch (IOException | JSONException e) {
                // Also catches exceptions thrown inside answer, carrying whatever status code had
                // already been read.
                fail.onFail(code, e.getMessage());
            } finally {
                // Runs on success and on every failure path.
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }).start();
    }

    /**
     * Reads to end of stream in 4096-byte chunks, closes the stream even on error, and decodes the
     * bytes as UTF-8.
     */
    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        try {
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } finally {
            in.close();
        }
        return out.toString("UTF-8");
    }

    /**
     * Runs the callback on the main thread; posts from one request run in order.
     */
    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
