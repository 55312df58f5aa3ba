/*
 * Binds the SMS code layout, whose root must be a ConstraintLayout, and exposes six EditText
 * fields code1 to code6, a send button text view and a phone text view. inflate inflates the
 * layout without attaching it, optionally adds it to parent, and then calls bind. bind looks up
 * eleven ids in order: the six code inputs, the code wrapper, the send button, tips, title and
 * phone. It builds the binding only once all eleven are found.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentSmsCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * code1 through code6 are separate fields rather than an array, so code that walks them in order
   * must name each one.
   */
  @NonNull
  public final EditText code1;

  @NonNull
  public final EditText code2;

  @NonNull
  public final EditText code3;

  @NonNull
  public final EditText code4;

  @NonNull
  public final EditText code5;

  @NonNull
  public final EditText code6;

  @NonNull
  public final TextView sendSmsCodeBtn;

  @NonNull
  public final TextView tvPhone;

  /**
   * code1 to code6 are passed in order.
   */
  private FragmentSmsCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code1,
      @NonNull EditText code2, @NonNull EditText code3, @NonNull EditText code4,
      @NonNull EditText code5, @NonNull EditText code6, @NonNull LinearLayout codeWrap,
      @NonNull TextView sendSmsCodeBtn, @NonNull TextView tips1, @NonNull TextView title,
      @NonNull TextView tvPhone) {
    // Keeps the six inputs, sendSmsCodeBtn and tvPhone; codeWrap, tips1 and title reach the
    // constructor only after bind has confirmed they exist.
    this.rootView = rootView;
    this.code1 = code1;
    this.code2 = code2;
    this.code3 = code3;
    this.code4 = code4;
    this.code5 = code5;
    this.code6 = code6;
    this.sendSmsCodeBtn = sendSmsCodeBtn;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sms_code, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSmsCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The six inputs are searched in numeric order, so if code3 and code5 are both absent, the
      // exception names code3.
      id = R.id.code1;
      EditText code1 = rootView.findViewById(id);
      if (code1 == null) {
        break missingId;
      }

      id = R.id.code2;
      EditText code2 = rootView.findViewById(id);
      if (code2 == null) {
        break missingId;
      }

      id = R.id.code3;
      EditText code3 = rootView.findViewById(id);
      if (code3 == null) {
        break missingId;
      }

      id = R.id.code4;
      EditText code4 = rootView.findViewById(id);
      if (code4 == null) {
        break missingId;
      }

      id = R.id.code5;
      EditText code5 = rootView.findViewById(id);
      if (code5 == null) {
        break missingId;
      }

      id = R.id.code6;
      EditText code6 = rootView.findViewById(id);
      if (code6 == null) {
        break missingId;
      }

      id = R.id.code_wrap;
      LinearLayout codeWrap = rootView.findViewById(id);
      if (codeWrap == null) {
        break missingId;
      }

      id = R.id.send_sms_code_btn;
      TextView sendSmsCodeBtn = rootView.findViewById(id);
      if (sendSmsCodeBtn == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = rootView.findViewById(id);
      if (tips1 == null) {
        break missingId;
      }

      // title is a required lookup like the others; if it is absent, binding stops just as it
      // would for any of the inputs.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      return new FragmentSmsCodeBinding((ConstraintLayout) rootView, code1, code2, code3, code4,
          code5, code6, codeWrap, sendSmsCodeBtn, tips1, title, tvPhone);
    }
    // id holds the id of the lookup that failed; getResourceName expands it into a
    // package-qualified name such as com.sylelin.qb:id/tv_phone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
