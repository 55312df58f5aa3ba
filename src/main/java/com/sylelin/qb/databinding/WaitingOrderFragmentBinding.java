/*
 * Binds the waiting_order_fragment layout: a DrawerLayout root containing a no-data text view, a
 * RecyclerView and a SmartRefreshLayout. inflate creates the tree with the parent's layout params
 * but unattached, adds it only when attachToParent is set, and then calls bind. bind finds the
 * three children in order and throws with the resource name of the first missing one. On success
 * all three are kept in public final fields alongside the root.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class WaitingOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootLayout;

  @NonNull
  public final TextView noDataTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private WaitingOrderFragmentBinding(@NonNull DrawerLayout rootLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull TextView noDataTv,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootLayout = rootLayout;
    this.noDataTv = noDataTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static WaitingOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated root itself instead of the parent, which is what bind and the
    // optional addView below expect.
    View root = inflater.inflate(R.layout.waiting_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WaitingOrderFragmentBinding bind(@NonNull View rootView) {
    // Cast first, so a root of another type fails with ClassCastException before any child lookup.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    int id;
    // id is updated before each lookup; for example, a missing recyclerView breaks out with id
    // equal to R.id.recyclerView, which the code after the block turns into the error message.
    missingId: {
      id = R.id.no_data_tv;
      TextView noDataTv = rootView.findViewById(id);
      if (noDataTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // findViewById's generic result is cast to SmartRefreshLayout on assignment, so a view with
      // this ID but another type fails with ClassCastException.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new WaitingOrderFragmentBinding((DrawerLayout) rootView, drawerLayout, noDataTv,
          recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
