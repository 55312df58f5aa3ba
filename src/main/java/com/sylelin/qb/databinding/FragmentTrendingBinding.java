/*
 * Binds the trending layout, a LinearLayout root holding a ViewPager and a TabSegment, found by
 * the contentViewPager and tabSegment ids. inflate inflates the layout without attaching it,
 * optionally adds it to parent, then calls bind. bind returns a binding only when both views
 * exist.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.tabbar.TabSegment;

public final class FragmentTrendingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentTrendingBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager contentViewPager, @NonNull TabSegment tabSegment) {
    // Only the root is kept; bind has already found both child views before this runs.
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrendingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trending, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrendingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contentViewPager;
      ViewPager contentViewPager = rootView.findViewById(id);
      if (contentViewPager == null) {
        break missingId;
      }

      // tabSegment is checked second, so when both ids are absent the message names
      // contentViewPager.
      id = R.id.tabSegment;
      TabSegment tabSegment = rootView.findViewById(id);
      if (tabSegment == null) {
        break missingId;
      }

      return new FragmentTrendingBinding((LinearLayout) rootView, contentViewPager, tabSegment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
