/*
 * List item contract: two diff keys, a layout id that serves as view type, and a holder factory.
 */
package com.sylelin.qb.adapter.base;

import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public interface VbItemCell {
    String getContentKey();

    String getItemKey();

    @LayoutRes int getLayoutId();

    VbBaseVH createViewHolder(ViewGroup parent, RecyclerSupport recyclerSupport);
}
