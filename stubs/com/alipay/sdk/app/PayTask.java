// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android): the served SDK cannot run under Robolectric
// (its network layer needs org.apache.http, missing there, and it would call Alipay's own hosts). No Alipay app or pay
// page is here to pay in, so every payment ends as the SDK reports a payment the user left: resultStatus 6001.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
