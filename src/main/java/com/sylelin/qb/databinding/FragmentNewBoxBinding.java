/*
 * Gives the new-box screen code typed access to the fragment_new_box layout. The layout's root is
 * also exposed as container, and the layout holds a RecyclerView and an included bottom view. bind
 * resolves the include by id and hands its root to NewBoxBottomViewBinding.bind. Views missing
 * inside the include are therefore reported by that nested bind, not by this one.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentNewBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind takes it from a cast of the root and not
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentNewBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull NewBoxBottomViewBinding newBoxBottomView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_new_box, parent, false);
    // When this is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewBoxBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // No id is set before this cast. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any lookup runs.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.new_box_bottom_view;
      View newBoxBottomView = rootView.findViewById(id);
      if (newBoxBottomView == null) {
        break missingId;
      }
      // This runs before the recyclerView lookup. A broken include therefore throws from the
      // nested bind even when recyclerView is also missing.
      NewBoxBottomViewBinding binding_newBoxBottomView = NewBoxBottomViewBinding.bind(newBoxBottomView);

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentNewBoxBinding((ConstraintLayout) rootView, container,
          binding_newBoxBottomView, recyclerView);
    }
    // For example, a missing include gives "Missing required view with ID:
    // com.sylelin.qb:id/new_box_bottom_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
