/*
 * Builds the contact page: the back image's click is routed to startServiceChat, and two rows each
 * open a fixed web page through Utils.openUrl. Both row clicks are gated by
 * ClickUtil.isClickAllowed, so a tap it rejects does nothing.
 */
package com.sylelin.qb.fragment.profile;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.databinding.FragmentContactBinding;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.textview.supertextview.SuperTextView;

import org.jetbrains.annotations.NotNull;

@Page(anim = CoreAnim.none, name = "联系客服")
public class ContactFragment extends BaseFragment<FragmentContactBinding> {

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    private void onServiceClick(View view) {
        startServiceChat();
    }

    @Override
    protected void initViews() {
        // The back image does not pop the page here; its click goes through onServiceClick to
        // startServiceChat.
        binding.ivBack.setOnClickListener(view -> onServiceClick(view));
        binding.contactBtn.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClick(SuperTextView view) {
                // When ClickUtil.isClickAllowed returns false the tap is dropped and no page
                // opens.
                if (ClickUtil.isClickAllowed()) {
                    Utils.openUrl(getContext(), "http://service.example/protocal/contact.html");
                }
            }
        });
        binding.faqBtn.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
            @Override
            public void onClick(SuperTextView view) {
                if (ClickUtil.isClickAllowed()) {
                    Utils.openUrl(getContext(), "http://service.example/protocal/faq.html");
                }
            }
        });
    }

    @Override
    @NonNull
    @NotNull
    protected FragmentContactBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentContactBinding.inflate(inflater, parent, false);
    }
}
