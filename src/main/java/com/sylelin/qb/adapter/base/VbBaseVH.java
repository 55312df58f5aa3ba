/*
 * View holder built from a view binding, whose root becomes the item view; subclasses read the
 * kept binding and override bind, which does nothing here.
 */
package com.sylelin.qb.adapter.base;


import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class VbBaseVH<T extends ViewBinding, V extends VbItemCell> extends RecyclerView.ViewHolder {

    protected T binding;

    public VbBaseVH(@NonNull @NotNull T binding, RecyclerSupport recyclerCallback) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(V item, List<Object> data) {

    }
}
