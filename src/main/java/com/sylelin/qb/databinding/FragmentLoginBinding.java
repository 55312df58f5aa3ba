/*
 * Gives the login screen code typed access to the views of the fragment_login layout. inflate
 * builds the layout and passes its root to bind. bind requires six children, including the one
 * with id title, and looks them up in a fixed order before building the holder. The root must be a
 * LinearLayout.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;
import com.xuexiang.xui.widget.alpha.XUIAlphaTextView;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Holds the view given to bind, which getRoot returns so the caller can place the login layout
   * in its hierarchy.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnGetVerifyCode;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * Both protocol labels are looked up as XUIAlphaTextView. A plain TextView under either id makes
   * the typed lookup in bind throw ClassCastException.
   */
  @NonNull
  public final XUIAlphaTextView tvPrivacyProtocol;

  @NonNull
  public final XUIAlphaTextView tvUserProtocol;

  private FragmentLoginBinding(@NonNull LinearLayout rootView, @NonNull TextView btnGetVerifyCode,
      @NonNull CheckBox cbProtocol, @NonNull EditText etPhoneNumber, @NonNull TextView title,
      @NonNull XUIAlphaTextView tvPrivacyProtocol, @NonNull XUIAlphaTextView tvUserProtocol) {
    this.rootView = rootView;
    this.btnGetVerifyCode = btnGetVerifyCode;
    this.cbProtocol = cbProtocol;
    this.etPhoneNumber = etPhoneNumber;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching still applies the parent's layout parameters to the root, and
    // bind then receives the root itself.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // parent must be non-null here, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_get_verify_code;
      TextView btnGetVerifyCode = rootView.findViewById(id);
      if (btnGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText etPhoneNumber = rootView.findViewById(id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      // The title view must be present for bind to succeed, even though it is not one of the
      // public fields.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_privacy_protocol;
      XUIAlphaTextView tvPrivacyProtocol = rootView.findViewById(id);
      if (tvPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      XUIAlphaTextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      // The cast runs only after all six lookups pass. If the root is not a LinearLayout, a
      // ClassCastException is thrown at this point rather than the missing-view exception.
      return new FragmentLoginBinding((LinearLayout) rootView, btnGetVerifyCode, cbProtocol,
          etPhoneNumber, title, tvPrivacyProtocol, tvUserProtocol);
    }
    // For example, a missing checkbox gives "Missing required view with ID:
    // com.sylelin.qb:id/cb_protocol".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
