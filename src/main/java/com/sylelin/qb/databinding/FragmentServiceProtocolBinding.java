/*
 * Binds the service-protocol layout, a LinearLayout root that holds one TextView with the
 * tv_protocol_text id. inflate inflates that layout without attaching it, optionally adds it to
 * parent, and passes the result to bind. bind then either returns the binding or throws an
 * exception that names the missing id.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentServiceProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvProtocolText;

  private FragmentServiceProtocolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvProtocolText) {
    this.rootView = rootView;
    this.tvProtocolText = tvProtocolText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself, so bind receives that root
    // and not parent.
    View root = inflater.inflate(R.layout.fragment_service_protocol, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServiceProtocolBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_protocol_text;
      TextView tvProtocolText = rootView.findViewById(id);
      if (tvProtocolText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws a ClassCastException here.
      return new FragmentServiceProtocolBinding((LinearLayout) rootView, tvProtocolText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
