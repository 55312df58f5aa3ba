/*
 * Implements ViewBinding by handing back the ConstraintLayout stored in the private rootView field
 * whenever getRoot is called.
 */
package com.sylelin.qb.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DialogBoxPayViewBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
