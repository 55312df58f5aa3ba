/*
 * Gives typed access to a Toolbar-rooted layout: three XUIAlphaImageView buttons, a TextView and a
 * plain View. The class builds no views itself; bind takes an existing tree, looks up the five
 * child IDs and, at the first one that is absent, throws a NullPointerException naming that ID.
 * When all five are found, it casts the root to Toolbar and calls the private constructor, so
 * every field of a returned binding is set.
 */
package com.sylelin.qb.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaImageView;

public final class IncludeToolbarWebBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final XUIAlphaImageView backButton;

  @NonNull
  public final XUIAlphaImageView finishButton;

  @NonNull
  public final XUIAlphaImageView moreButton;

  /**
   * Holds the view with ID view_line, typed only as View.
   */
  @NonNull
  public final View lineView;

  /**
   * Holds the TextView with ID toolbar_title.
   */
  @NonNull
  public final TextView titleText;

  private IncludeToolbarWebBinding(@NonNull Toolbar rootView, @NonNull XUIAlphaImageView backButton,
      @NonNull XUIAlphaImageView finishButton, @NonNull XUIAlphaImageView moreButton,
      @NonNull View lineView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.finishButton = finishButton;
    this.moreButton = moreButton;
    this.lineView = lineView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeToolbarWebBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource ID for the error message.
    int id;
    // Lookups run in alphabetical ID order, so if both iv_more and view_line are absent, the
    // message names iv_more.
    missingId: {
      id = R.id.iv_back;
      XUIAlphaImageView backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.iv_finish;
      XUIAlphaImageView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.iv_more;
      XUIAlphaImageView moreButton = rootView.findViewById(id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a Toolbar, even though all
      // five lookups have already passed.
      return new IncludeToolbarWebBinding((Toolbar) rootView, backButton, finishButton, moreButton,
          lineView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
