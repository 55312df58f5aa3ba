/*
 * Gives the point-card screen code typed access to the fragment_point_card layout. The layout has
 * an included no-data view, a back icon and a swipe-capable list under recycler_view. bind checks
 * them in that order and passes the include's root to LayoutNoDataViewBinding.bind. Failures
 * inside the include are therefore reported by that nested call.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentPointCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  private FragmentPointCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNoDataViewBinding includeNoData, @NonNull ImageView ivBack,
      @NonNull SwipeRecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached with the parent's layout parameters, then added by hand only
    // on request.
    View root = inflater.inflate(R.layout.fragment_point_card, parent, false);
    // parent must be non-null when this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.include_no_data;
      View includeNoData = rootView.findViewById(id);
      if (includeNoData == null) {
        break missingId;
      }
      // The nested bind runs before iv_back and recycler_view are looked up, so its exception
      // takes precedence over theirs.
      LayoutNoDataViewBinding binding_includeNoData = LayoutNoDataViewBinding.bind(includeNoData);

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Unlike the other lists, this one uses the id recycler_view, and the typed lookup requires
      // a SwipeRecyclerView there.
      SwipeRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // All three lookups have passed here. A root that is not a ConstraintLayout still throws
      // ClassCastException.
      return new FragmentPointCardBinding((ConstraintLayout) rootView, binding_includeNoData, ivBack,
          recyclerView);
    }
    // For example, a missing list gives "Missing required view with ID:
    // com.sylelin.qb:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
