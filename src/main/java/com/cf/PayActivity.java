/*
 * Starts an Alipay payment for the order string passed in the "orderinfo" extra. onCreate hands
 * that order and a main-thread handler to Alipay.alipay, and the activity finishes when the
 * handler gets a message whose what equals Alipay.SDK_PAY_FLAG; any other message is ignored.
 */
package com.cf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.cf.pay.Alipay;

/**
 * 支付宝支付 进行中.
 */
public class PayActivity extends Activity {

    private Handler handler;

    public static void start(Context context, String orderInfo) {
        Intent intent = new Intent(context, PayActivity.class);
        intent.putExtra("orderinfo", orderInfo);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Alipay.SDK_PAY_FLAG) {
                    finish();
                }
            }
        };

        if (getIntent() != null) {
            Alipay.alipay(this, getIntent().getStringExtra("orderinfo"), handler);
        }
    }
}
