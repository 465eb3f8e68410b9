/*
 * Shows an external page in a WebView with JavaScript enabled, using the url, title and nid intent
 * extras. readIntent must run before initViews, which loads url and then starts
 * ThirdWebSplashThread. ThirdWebLoadHandler, ThirdWebViewClient and the back listener are each
 * built with this activity.
 */
package cn.belrotra.controller;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.belrotra.R;
import cn.belrotra.util.StatHelper;
import cn.belrotra.util.ViewUtils;

@SuppressLint("HandlerLeak")
public class ThirdWebActivity extends Activity {
    private String url;

    private String title;

    private String nid;
    private TextView backView;
    TextView titleView;

    LinearLayout bodyLayout;
    WebView webView;

    private void readIntent() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        nid = intent.getStringExtra("nid");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initViews() {
        ViewUtils.adjustLayout((LinearLayout) findViewById(R.id.ll_third_web));
        backView = (TextView) findViewById(R.id.tv_third_web_back);
        titleView = (TextView) findViewById(R.id.tv_third_web_title);
        bodyLayout = (LinearLayout) findViewById(R.id.ll_third_web_body);

        webView = (WebView) findViewById(R.id.wv_third_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.loadUrl(url);

        // Started right after loadUrl, so it runs alongside the page load; the handler field it
        // may reach is already set by its initializer.
        new ThirdWebSplashThread(this).start();
    }

    private void bindListeners() {
        backView.setOnClickListener(new ThirdWebCloseClickListener(this));
        webView.setWebViewClient(new ThirdWebViewClient(this));
    }

    Handler handler = new ThirdWebLoadHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.third_web_layout);

        readIntent();

        initViews();

        // 开始初始化各控件的事件的监听
        bindListeners();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and consumes the key; only with no
        // history left does the activity handle back and close.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // The label joins title and nid: with title X and nid 7 it ends X(nid:7), and a missing
        // extra appears as the text null.
        StatHelper.initStatistics(this, MainActivity.config, 2, "预定:" + title + "(nid:" + nid + ")");
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatHelper.initStatistics(this, MainActivity.config, 1, "预定:" + title + "(nid:" + nid + ")");
    }
}
