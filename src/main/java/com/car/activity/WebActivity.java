package com.car.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

import app.ad.AdConstants;

public class WebActivity extends Activity {

    /**
     * Shows the web ad page, handing the ad type and task type that SelfAdManager put on to it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        webView.loadUrl("file://" + AdConstants.SELF_AD_FILE_PATH
                + "?ad_type=" + getIntent().getIntExtra("ad_type", 0)
                + "&ad_task_type=" + getIntent().getIntExtra("ad_task_type", 0));
    }
}
