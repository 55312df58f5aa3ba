// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (com.github.xuexiangjys.SmartRefreshLayout:refresh-layout, not
// served): only the members this app calls through the interface.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishLoadMore();
}
