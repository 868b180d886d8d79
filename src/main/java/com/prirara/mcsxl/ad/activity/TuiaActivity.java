/*
 * Opens Constants.Url_TUIA in a full-screen WebView with JavaScript and DOM storage turned on.
 * Links opened inside the page load in the same WebView.
 */
package com.prirara.mcsxl.ad.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.prirara.mcsxl.R;
import com.prirara.mcsxl.ad.util.Constants;

/**
 * 推啊互动广告页：在 WebView 里打开 Constants.Url_TUIA。
 */
public class TuiaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuia);
        WebView webView = findViewById(R.id.web_view);
        WebSettings settings = webView.getSettings();
        // 推啊的活动页要用 JS 和本地存储
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // 页面内的跳转留在这个 WebView 里
        webView.setWebViewClient(new WebViewClient());
        // The page loads as soon as the activity is created; nothing is saved or restored across
        // recreation.
        webView.loadUrl(Constants.Url_TUIA);
    }
}
