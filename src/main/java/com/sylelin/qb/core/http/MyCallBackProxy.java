/*
 * A CallBackProxy subclass whose only constructor gives its superclass null.
 */
package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.callback.CallBackProxy;

class MyCallBackProxy extends CallBackProxy {
    protected MyCallBackProxy() {
        super(null);
    }
}
