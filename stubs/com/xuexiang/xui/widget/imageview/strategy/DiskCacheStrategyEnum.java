// Stand-in for XUI's DiskCacheStrategyEnum (com.xuexiang:xui, not served): the two constants this app uses.
package com.xuexiang.xui.widget.imageview.strategy;

public enum DiskCacheStrategyEnum {
    NONE,
    RESOURCE
}
