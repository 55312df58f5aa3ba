/*
 * Drives the SMS-code login under Robolectric against the test server. A logged-out MainActivity
 * shows LoginFragment. Entering a phone and ticking the protocol box requests a code and swaps in
 * SmsCodeFragment, whose six digit boxes submit once they are filled. top reads the fragment
 * sitting in the activity's content container, and type spreads a code over the six boxes. Both
 * tests clear TokenUtils first so the activity starts on the login page, and each step is checked
 * against that stored login state.
 */
package com.sylelin.qb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.databinding.FragmentLoginBinding;
import com.sylelin.qb.databinding.FragmentSmsCodeBinding;
import com.sylelin.qb.fragment.other.LoginFragment;
import com.sylelin.qb.fragment.other.SmsCodeFragment;
import com.sylelin.qb.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestCase {

    static final String PHONE = "13900000071";

    /**
     * Returns the fragment added to the content container, or null when none is; SettingsTest
     * reuses it for the same lookup.
     */
    static Fragment top(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Expects at least six characters, one per box; a shorter code throws
     * StringIndexOutOfBoundsException. The callers only wait afterwards, so filling the boxes
     * alone triggers the check.
     */
    static void type(FragmentSmsCodeBinding b, String code) {
        EditText[] fields = {b.code1, b.code2, b.code3, b.code4, b.code5, b.code6};
        for (int i = 0; i < 6; i++) {
            fields[i].setText(code.substring(i, i + 1));
        }
    }

    @Test
    public void logInWithTheSmsCodeFromTheStart() throws Exception {
        TokenUtils.clear();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = first.get();
        waitFor(() -> top(main) instanceof LoginFragment);
        FragmentLoginBinding login = FragmentLoginBinding.bind(top(main).getView());
        login.etPhoneNumber.setText(PHONE);
        login.cbProtocol.performClick();
        login.btnGetVerifyCode.performClick();
        waitFor(() -> top(main) instanceof SmsCodeFragment);
        FragmentSmsCodeBinding sms = FragmentSmsCodeBinding.bind(top(main).getView());
        assertEquals(PHONE, sms.tvPhone.getText().toString());
        String code = server.smsCode(PHONE);
        assertNotNull(code);

        // Picks a code sure to differ from the served one: whichever constant the server did not
        // send.
        type(sms, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code empties the boxes, so the first and last together read as empty.
        assertEquals("", sms.code1.getText().toString() + sms.code6.getText());
        assertFalse(TokenUtils.isLoggedIn());

        type(sms, code);
        // Success starts a new MainActivity rather than swapping fragments, so the intent is
        // captured and the home screen is built from it by hand.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(TokenUtils.isLoggedIn());
        assertEquals(PHONE, TokenUtils.getUserInfo().getPhone());
        MainActivity home = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        first.pause().stop(); // covered by the new main screen, the one that held the login pages goes
        assertTrue(main.isFinishing());
        assertTrue(top(home) == null || !(top(home) instanceof LoginFragment));
        BottomNavigationView nav = home.findViewById(R.id.bottom_navigation);
        // Item 3 is the "me" page, where the phone shows masked: the first three and last four
        // digits are kept and the middle four are starred.
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        settle();
        assertNotNull(viewWithText(home.findViewById(R.id.view_pager), "139****0071"));
    }

    @Test
    public void noCodeIsSentWithoutTheProtocolAndBackLeaves() {
        TokenUtils.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> top(main) instanceof LoginFragment);
        settle();
        assertNull(ShadowToast.getTextOfLatestToast()); // no tab loads behind the login page
        FragmentLoginBinding login = FragmentLoginBinding.bind(top(main).getView());
        login.etPhoneNumber.setText("13900000073");
        login.btnGetVerifyCode.performClick();
        settle();
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        // Null proves that the server never issued a code while the protocol box was left
        // unticked.
        assertNull(server.smsCode("13900000073"));

        // Back on the login page finishes the whole activity instead of falling through to a tab.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
