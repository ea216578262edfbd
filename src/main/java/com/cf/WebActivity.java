/*
 * Shows the URL passed in the "url" extra in a full-screen WebView with JavaScript and DOM storage
 * enabled. Every navigation and page start passes through handleUrl. It closes the activity once a
 * URL begins with AppConfig.endUrl, and hands AppConfig.downloadUrl to the system through an
 * ACTION_VIEW intent. Any download the page starts goes the same way. Both settings are read from
 * static AppConfig on each check, so they must be set before start is called.
 */
package com.cf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cf.config.AppConfig;

/**
 * 网页：到达 AppConfig.endUrl 时关闭，下载地址交给系统打开
 */
public class WebActivity extends Activity {
    /**
     * Created in onCreate, where it becomes the whole content view, and destroyed in onDestroy.
     */
    private WebView webView;

    /**
     * The URL travels as the "url" extra that onCreate reads back.
     */
    public static void start(Context context, String url, int type) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // The first loadUrl does not pass through shouldOverrideUrlLoading, so onPageStarted runs
        // the same check. For navigations, returning handleUrl's verdict stops end and download
        // URLs from loading in the view.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleUrl(url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                handleUrl(url);
            }
        });
        // Downloads of any MIME type leave the WebView for a system handler.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                openBySystem(url);
            }
        });
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        Log.v("gmad", "WebActivity url=" + url + " endUrl=" + AppConfig.endUrl);
        // An empty or missing extra leaves a blank page open.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }

    /**
     * endUrl is a prefix match, so an endUrl of ".../end" also closes on ".../end?code=0".
     * downloadUrl must match exactly. An empty setting disables its check. Returns true when the
     * URL was consumed.
     */
    private boolean handleUrl(String url) {
        if (!TextUtils.isEmpty(AppConfig.endUrl) && url.startsWith(AppConfig.endUrl)) {
            finish();
            return true;
        }
        if (!TextUtils.isEmpty(AppConfig.downloadUrl) && url.equals(AppConfig.downloadUrl)) {
            openBySystem(url);
            return true;
        }
        return false;
    }

    private void openBySystem(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // The handler is opened in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
