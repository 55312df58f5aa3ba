/*
 * Holds typed references for the fragment_grid_item layout: a back ImageView, a title TextView, a
 * RecyclerView and a SmartRefreshLayout under a ConstraintLayout root. inflate builds the layout
 * and passes its root to bind. bind looks up the four ids in order and either constructs the
 * binding or throws, naming the first id it could not find.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentGridItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull TextView pageTitle, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.pageTitle = pageTitle;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attachment is done by addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGridItemBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      // If iv_back was found but page_title was not, the block is left with id equal to
      // R.id.page_title.
      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is the last lookup, so passing it means all four views exist under rootView.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be this layout's ConstraintLayout root.
      return new FragmentGridItemBinding((ConstraintLayout) rootView, ivBack, pageTitle,
          recyclerView, refreshLayout);
    }
    // The message names the missing view by resource name, e.g. "com.sylelin.qb:id/page_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown after resolving the id name, so the message reads "Missing required view with ID: "
    // followed by that name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
