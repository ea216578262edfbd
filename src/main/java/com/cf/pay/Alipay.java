/*
 * Runs an Alipay PayTask off the main thread and posts its result map to the caller's handler as
 * message what SDK_PAY_FLAG. The handler's owner decides what to do with the result.
 */
package com.cf.pay;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付，结果返回后发送 1901 关闭支付页
 */
public class Alipay {
    public static final int SDK_PAY_FLAG = 1901;

    public static void alipay(final Activity activity, final String orderInfo, final Handler handler) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it runs on its own thread; true
                // asks the SDK to show its loading UI.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Log.v("gmad", "alipay result " + result);
                // The message obj is the raw result map, delivered on the handler's own thread.
                handler.sendMessage(handler.obtainMessage(SDK_PAY_FLAG, result));
            }
        }).start();
    }
}
