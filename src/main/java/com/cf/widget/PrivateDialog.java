/*
 * Shows a non-cancelable dialog whose body is a WebView loading the given URL, with an optional
 * title and accept/reject buttons, and reports the choice through Callback. Pages in the WebView
 * get a JavaScript bridge named CfJSInterface whose getInfos returns device and channel fields as
 * JSON. Accepting calls onSucceed and dismisses; rejecting clears the stored priUrl entry,
 * finishes the host activity, calls onFail and ends the process. Views are looked up in onCreate,
 * so methods that touch them work only after the dialog has been shown.
 */
package com.cf.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.cf.bean.Info;
import com.cf.utils.DeviceInfo;
import com.cf.utils.H5Utils;
import com.cf.utils.MResources;
import com.google.gson.Gson;

public class PrivateDialog extends Dialog implements View.OnClickListener {
    Button ok,reject;
    WebView webView;
    /**
     * When true, onCreate hides the reject button and relabels ok, leaving a single confirm
     * action.
     */
    boolean onlySure = false;
    Activity activity;
    TextView titleTv;
    String url;
    String title;
    public PrivateDialog(Activity context, boolean onlySure, String title, String url) {
        super(context, MResources.resourceId(context, "Sj_MyDialog", "style"));
        activity = context;
        this.onlySure = onlySure;
        this.title = title;
        this.url = url;
    }
    Callback callback;
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), MResources.getLayoutId(getContext(), "sj_dialog_private"), null);
        webView = view.findViewById(MResources.getId(getContext(), "wv_content"));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0以上开启混合模式加载
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 屏幕自适应设置
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Pages reach this object as window.CfJSInterface; only its methods annotated with
        // @JavascriptInterface are callable from script.
        webView.addJavascriptInterface(new CfJavaScriptInterface(getContext(), webView), "CfJSInterface");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书校验失败时不继续加载
                sslErrorHandler.cancel();
            }
        });
        // Back presses and outside touches do not close the dialog, so it ends only through one of
        // the buttons.
        setCancelable(false);
        ok = view.findViewById(MResources.getId(getContext(), "btn_ok"));
        reject = view.findViewById(MResources.getId(getContext(), "btn_reject"));
        titleTv = view.findViewById(MResources.getId(getContext(), "title"));
        // A null or empty title keeps whatever text the layout defines.
        if(!TextUtils.isEmpty(title)) titleTv.setText(title);

        if (onlySure) {
            if (reject != null) reject.setVisibility(View.GONE);
            if (ok != null) ok.setText("确定");
        }

        ok.setOnClickListener(this);
        reject.setOnClickListener(this);
        // With a null or empty URL nothing is loaded and the WebView stays blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        setContentView(view);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == MResources.getId(getContext(), "btn_reject")) {
            dismiss();
            // commit writes synchronously, so the cleared priUrl is on disk before System.exit
            // below stops the process; an asynchronous apply could be lost.
            SharedPreferences sp = activity.getSharedPreferences("_record", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("priUrl", "");
            editor.commit();
            if (activity != null) activity.finish();
            // onFail runs after finish is requested but before the process exits, so anything the
            // callback must do has to complete synchronously.
            if (callback != null) {
                callback.onFail();
            }
            System.exit(0);
        } else if (id == MResources.getId(getContext(), "btn_ok")) {
            // The callback runs before dismiss, while the dialog is still showing.
            if (callback != null) {
                callback.onSucceed();
            }
            dismiss();
        }

    }

    public class CfJavaScriptInterface {

        Gson gson = new Gson();
        Context context;
        String ua;

        public CfJavaScriptInterface(Context context, WebView webView) {
            this.context = context;
            // The user agent is read once here, on the thread building the WebView, because
            // getInfos runs on the WebView's JavaScript bridge thread where touching the WebView
            // is not allowed.
            ua = webView.getSettings().getUserAgentString();
        }

        @JavascriptInterface
        public String getInfos() {
            Info info = new Info();
            // If any lookup throws, the stack trace is printed and the fields set so far are still
            // serialized, so the page gets partial JSON instead of an error.
            try {
                DeviceInfo mDeviceInfo = new DeviceInfo(context);
                // A null or empty IMEI becomes "" so the key still appears in the JSON, since Gson
                // drops null fields by default.
                info.pudid = TextUtils.isEmpty(mDeviceInfo.getImei()) ? "" : mDeviceInfo.getImei();
                info.chnid = H5Utils.getId(context);
                info.model = mDeviceInfo.getModel();
                info.ua = ua;
                info.oaid = mDeviceInfo.getUuid();//oaid
                info.ver = H5Utils.getAgent(context);
                info.pfrom = "2";
            } catch (Exception e) {
                e.printStackTrace();
            }

            String param = gson.toJson(info);
            Log.e("h5", "------------" + param);
            return param;
        }
    }

    public void setRejectVisible(boolean showReject) {
        // reject is assigned only in onCreate, so call this after show().
        if(showReject)
            reject.setVisibility(View.VISIBLE);
        else
            reject.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        super.show();
    }

    public interface Callback {
        void onFail();
        void onSucceed();
    }
}
