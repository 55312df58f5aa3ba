/*
 * Nothing is sent until the protocol box is checked. Then the phone text goes to getAuthCode, and
 * only when that succeeds does the page open SmsCodeFragment with the phone as a String argument
 * under "phone".
 */
package com.sylelin.qb.fragment.other;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentLoginBinding;
import com.sylelin.qb.utils.Utils;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xpage.enums.CoreAnim;

/**
 * First step of SMS login (MainActivity opens it while no one is logged in): the phone number and
 * the accepted protocols send a code, then SmsCodeFragment takes the code for that phone.
 */
@Page(anim = CoreAnim.none, name = "登录")
public class LoginFragment extends BaseFragment<FragmentLoginBinding> {

    @Override
    @NonNull
    protected FragmentLoginBinding createBinding(@NonNull LayoutInflater inflater, ViewGroup container) {
        return FragmentLoginBinding.inflate(inflater, container, false);
    }

    private void sendCode() {
        // The check runs before any request, so without consent no code is ever requested.
        if (!binding.cbProtocol.isChecked()) {
            XToastUtils.toast("请先同意用户协议和隐私政策");
            return;
        }
        // Read when the button is tapped and captured for the next page, so the code is checked
        // against the number that was actually sent.
        String phone = binding.etPhoneNumber.getText().toString();
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IGetService.class).getAuthCode(phone), new TipCallBack<String>() {
            @Override
            public void onSuccess(String response) throws Throwable {
                XToastUtils.success("验证码发送成功");
                // openPage stores a String with putString, so SmsCodeFragment reads it with
                // getString("phone").
                openPage(SmsCodeFragment.class, "phone", phone);
            }
        });
    }

    @Override
    protected void initListeners() {
        binding.btnGetVerifyCode.setOnClickListener(v -> sendCode());
        // Both protocol links open in the external browser through Utils.openUrl.
        binding.tvUserProtocol.setOnClickListener(v -> Utils.openUrl(getContext(), "http://service.example/protocal/user_protocol.html"));
        binding.tvPrivacyProtocol.setOnClickListener(v -> Utils.openUrl(getContext(), "http://service.example/protocal/privacy.html"));
    }
}
