package com.sylelin.qb.core.http;

import com.xuexiang.xhttp2.callback.CallBackProxy;

/**
 * Callback proxy that passes null to its super constructor.
 */
class MyCustomRequest$1 extends CallBackProxy {
    protected MyCustomRequest$1() { super(null); }
}
