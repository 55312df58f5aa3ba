/*
 * Shows the six-box SMS code entry for a phone number passed in the fragment arguments and logs in
 * once the last box is filled. Focus moves box to box as each one gets text, and the sixth box's
 * watcher joins all six boxes and calls loginWithCode. A successful response stores the token,
 * then completeLogin checks it, saves the user and opens MainActivity. A failed login clears every
 * box and returns focus to the first. The send button can request a new code, and its 60-second
 * countdown helper is recycled when the view is destroyed.
 */
package com.sylelin.qb.fragment.other;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.adapter.entity.LoginUserInfo;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.core.BaseFragment;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.databinding.FragmentSmsCodeBinding;
import com.sylelin.qb.utils.CallbackUtil;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.utils.XToastUtils;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.annotation.Page;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xutil.app.ActivityUtils;

import org.jetbrains.annotations.NotNull;

@Page
public class SmsCodeFragment extends BaseFragment<FragmentSmsCodeBinding> {

    /**
     * Read from the arguments in initViews; used both for requesting a code and for the login
     * call.
     */
    String phone;
    /**
     * Drives the countdown on the send button; created in initViews and released in onDestroyView.
     */
    CountDownButtonHelper countDownHelper;

    @Override
    protected TitleBar getTitleBar() {
        return null;
    }

    /**
     * Only the success case is handled here, with a toast; other outcomes are left to
     * TipCallBack's own handling.
     */
    private void sendSmsCode() {
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IGetService.class).getAuthCode(phone), new TipCallBack<String>() {
            @Override
            public void onSuccess(String response) throws Throwable {
                XToastUtils.success("验证码发送成功");
            }
        });
    }

    private void onSendCodeClick(View view) {
        // The countdown restarts right after the request is issued, without waiting for the send
        // result.
        sendSmsCode();
        countDownHelper.start();
    }

    private void loginWithCode(String code) {
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IGetService.class).loginByPhone(phone, code), new TipCallBack<LoginUserInfo>() {
            // Clearing fires each box's watcher, but every box is then empty, so focus stays on
            // code1 and code6's watcher does not start another login.
            @Override
            public void onError(ApiException e){
                XToastUtils.error(e.getMessage());
                binding.code1.requestFocus();
                binding.code1.setText("");
                binding.code2.setText("");
                binding.code3.setText("");
                binding.code4.setText("");
                binding.code5.setText("");
                binding.code6.setText("");
            }

            @Override
            public void onSuccess(LoginUserInfo loginUserInfo) throws Throwable {
                // The token is stored before completeLogin validates it.
                TokenUtils.saveToken(loginUserInfo.getToken());
                completeLogin(loginUserInfo);
            }
        });
    }

    /**
     * Runs only when isTokenValid accepts the token; otherwise it returns without navigating or
     * showing a message.
     */
    private void completeLogin(LoginUserInfo info) {
        if (TokenUtils.isTokenValid(info.getToken())) {
            TokenUtils.saveUserInfo(info);
            try {
                CallbackUtil.reportActive(getContext());
            } catch (Exception e) {
                // a failed report does not block the login
            }
            ActivityUtils.startActivity(MainActivity.class);
            new UmEventStatistics(getContext(), UmStatisticsEvevtType.SmsLoginSuccess);
        }
    }

    @Override
    protected void initViews() {
        // The fragment must be opened with an arguments Bundle, or getArguments() returns null and
        // this line throws.
        phone = getArguments().getString("phone");
        countDownHelper = new CountDownButtonHelper(binding.sendSmsCodeBtn, 60);
        // The countdown begins as soon as the view is built, so the button starts
        // disabled-counting even though no code is sent from this page at that moment.
        countDownHelper.start();
        // Both callbacks are empty, so the listener adds no behavior beyond the helper's own.
        countDownHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
            }

            @Override
            public void onFinished() {
            }
        });
        binding.tvPhone.setText(phone);
        binding.sendSmsCodeBtn.setOnClickListener(view -> onSendCodeClick(view));
        binding.code1.requestFocus();
        binding.code1.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a digit into code1 makes its length 1, so focus jumps to code2; deleting
                // leaves length 0 and focus stays.
                if (binding.code1.length() > 0) {
                    binding.code2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.code2.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.code2.length() > 0) {
                    binding.code3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.code3.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.code3.length() > 0) {
                    binding.code4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.code4.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.code4.length() > 0) {
                    binding.code5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.code5.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.code5.length() > 0) {
                    binding.code6.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.code6.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change that leaves code6 non-empty starts a login, so replacing the last
                // digit sends the code again.
                if (binding.code6.getText().length() > 0) {
                    // Empty earlier boxes are simply skipped, e.g. boxes 1,2,(empty),4,5,6 give
                    // the five-character code "12456".
                    String code = binding.code1.getText().toString() + binding.code2.getText().toString() + binding.code3.getText().toString() + binding.code4.getText().toString() + binding.code5.getText().toString() + binding.code6.getText().toString();
                    loginWithCode(code);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    @NonNull
    @NotNull
    protected FragmentSmsCodeBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentSmsCodeBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onDestroyView() {
        // Null until initViews has run, hence the check.
        if (countDownHelper != null) {
            countDownHelper.recycle();
        }
        super.onDestroyView();
    }
}
