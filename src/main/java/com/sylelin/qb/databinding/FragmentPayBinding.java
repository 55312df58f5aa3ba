/*
 * Binds the fragment_pay layout. inflate() builds the view tree and passes it to bind(), which
 * looks up eight views by ID and throws if any is missing. Only the root and three views, the two
 * check buttons and the pay button, are kept as fields. The other five are looked up only to
 * confirm that the layout contains them.
 */
package com.sylelin.qb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sylelin.qb.R;

public final class FragmentPayBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView alipayPayCheckBtn;

    @NonNull
    public final TextView payBtn;
    @NonNull
    public final ImageView wechatPayCheckBtn;

    /**
     * Receives all eight views but stores only three plus the root. The rest are dropped once the
     * constructor returns.
     */
    private FragmentPayBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout aliPay, @NonNull ImageView alipayIcon,
            @NonNull ImageView alipayPayCheckBtn, @NonNull TextView alipayTitle,
            @NonNull ImageView wechatIcon, @NonNull TextView payBtn,
            @NonNull ConstraintLayout wechatPay, @NonNull ImageView wechatPayCheckBtn) {
        this.rootView = rootView;
        this.alipayPayCheckBtn = alipayPayCheckBtn;
        this.payBtn = payBtn;
        this.wechatPayCheckBtn = wechatPayCheckBtn;

    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets parent supply layout parameters without attaching the view. Attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.fragment_pay, parent, false);
        // If attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPayBinding bind(@NonNull View rootView) {
        // id always holds the last ID looked up. After a break, it names the first view that was
        // not found.
        int id;
        // Each lookup breaks out of this labeled block on null. Reaching the return means every
        // view was found.
        missingId: {
            id = R.id.ali_pay;
            ConstraintLayout aliPay = rootView.findViewById(id);
            if (aliPay == null) {
                break missingId;
            }

            id = R.id.alipay_icon;
            ImageView alipayIcon = rootView.findViewById(id);
            if (alipayIcon == null) {
                break missingId;
            }

            id = R.id.alipay_pay_check_btn;
            ImageView alipayPayCheckBtn = rootView.findViewById(id);
            if (alipayPayCheckBtn == null) {
                break missingId;
            }

            id = R.id.alipay_title;
            TextView alipayTitle = rootView.findViewById(id);
            if (alipayTitle == null) {
                break missingId;
            }

            id = R.id.icon_wechat_pay;
            ImageView wechatIcon = rootView.findViewById(id);
            if (wechatIcon == null) {
                break missingId;
            }

            id = R.id.pay_btn;
            TextView payBtn = rootView.findViewById(id);
            if (payBtn == null) {
                break missingId;
            }

            id = R.id.wechat_pay;
            ConstraintLayout wechatPay = rootView.findViewById(id);
            if (wechatPay == null) {
                break missingId;
            }

            id = R.id.wechat_pay_check_btn;
            ImageView wechatPayCheckBtn = rootView.findViewById(id);
            if (wechatPayCheckBtn == null) {
                break missingId;
            }

            // The cast requires the root view to be a LinearLayout. Any other root type throws
            // ClassCastException.
            return new FragmentPayBinding((LinearLayout) rootView, aliPay, alipayIcon,
                    alipayPayCheckBtn, alipayTitle, wechatIcon, payBtn, wechatPay,
                    wechatPayCheckBtn);
        }
        // Turns the failing ID into its resource name for the message. For example, if the pay_btn
        // lookup returned null, the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
