// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the served SDK cannot run under Robolectric
// (its network layer needs org.apache.http, missing there, and it would call Alipay's own hosts). No Alipay app or pay
// page is here to pay in, so every payment ends as the SDK reports a payment the user left: resultStatus 6001, unless a
// test's own call to setResultStatus answers otherwise.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    /** Test-only: the resultStatus the next payments end with ("6001" until set). */
    public static void setResultStatus(String status) {
        resultStatus = status;
    }

    /**
     * The call returns at once with a fixed status and an empty result and no "memo" entry, unlike
     * the SDK, whose result map also carries memo.
     */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", resultStatus);
        result.put("result", "");
        return result;
    }
}
