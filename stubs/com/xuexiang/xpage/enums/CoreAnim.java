// Stand-in for XPage's CoreAnim (com.github.xuexiangjys.XPage:xpage-lib, not served): page switch animations.
package com.xuexiang.xpage.enums;

public enum CoreAnim {
    none, present, slide, fade
}
