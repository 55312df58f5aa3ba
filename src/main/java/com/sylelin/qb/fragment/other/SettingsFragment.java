/*
 * Log out and change account do the same thing: they clear the stored login and start MainActivity
 * in a fresh task. MainActivity checks the token when it is created, so the new task shows the
 * login page, and clearing the task removes this page and the old screens. The other entries only
 * open web pages in the browser.
 */
package com.sylelin.qb.fragment.other;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.databinding.FragmentSettingsBinding;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.Utils;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * Settings: log out or change account (both forget the login and restart at the login page), and
 * the help, privacy and user protocol pages.
 */
@Page(anim = CoreAnim.none, name = "设置")
public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> {

    @Override
    @NonNull
    protected FragmentSettingsBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentSettingsBinding.inflate(inflater, container, false);
    }

    private void logout() {
        // Must come before MainActivity starts, because MainActivity chooses between the login
        // page and the main screen from the token.
        TokenUtils.clear();
        // MainActivity opens the login page while no one is logged in.
        startActivity(new Intent(getActivity(), MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    protected void initListeners() {
        // Back only closes this page; the login is kept.
        binding.ivBack.setOnClickListener(v -> popToBack());
        binding.menuLogout.setOnSuperTextViewClickListener(v -> logout());
        binding.menuChangeAccount.setOnSuperTextViewClickListener(v -> logout());
        binding.menuHelper.setOnSuperTextViewClickListener(v -> Utils.openUrl(getContext(), "http://app.example/protocal/help.html"));
        binding.menuPrivacy.setOnSuperTextViewClickListener(v -> Utils.openUrl(getContext(), "http://service.example/protocal/privacy.html"));
        binding.menuUserProtocol.setOnSuperTextViewClickListener(v -> Utils.openUrl(getContext(), "http://service.example/protocal/user_protocol.html"));
    }
}
