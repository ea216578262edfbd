// Stand-in for the Alipay SDK (com.alipay.sdk.app), which is not served. No payment can be made here:
// every payment answers user cancelled (resultStatus "6001"), unless a test's own call to payNextForTest()
// has made the next one succeed ("9000", once).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayTask {
    private static final AtomicBoolean PAY_NEXT = new AtomicBoolean();

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 call answers "9000". Nothing in the app or stubs calls this. */
    public static void payNextForTest() {
        PAY_NEXT.set(true);
    }

    /**
     * Answers at once with no payment UI, and orderInfo and isShowPayLoading are ignored.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> answer = new HashMap<>();
        if (PAY_NEXT.getAndSet(false)) {
            answer.put("resultStatus", "9000");
            answer.put("result", "");
            answer.put("memo", "");
        } else {
            answer.put("resultStatus", "6001");
            answer.put("result", "");
            answer.put("memo", "user cancelled");
        }
        return answer;
    }
}
