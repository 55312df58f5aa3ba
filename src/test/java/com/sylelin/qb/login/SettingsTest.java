/*
 * Logs in through the test helper, opens settings from the "me" tab and checks that the privacy
 * entry fires a view intent for its page. It then logs out and follows the restart intent to a
 * MainActivity that shows the login page again. Logout has to clear TokenUtils and also start a
 * new activity, which the test builds itself from the captured intent.
 */
package com.sylelin.qb.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.databinding.FragmentSettingsBinding;
import com.sylelin.qb.fragment.other.LoginFragment;
import com.sylelin.qb.fragment.other.SettingsFragment;
import com.sylelin.qb.utils.TokenUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsTest extends AppTestCase {

    @Test
    public void logOutFromTheSettingsReturnsToTheLoginPage() throws Exception {
        loginAs("13900000072");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        // Item 3 of the bottom menu is the "me" page holding the settings entry; settle lets it
        // lay out before the click.
        nav.setSelectedItemId(nav.getMenu().getItem(3).getItemId());
        settle();
        main.findViewById(R.id.menu_settings).performClick();
        waitFor(() -> LoginTest.top(main) instanceof SettingsFragment);
        FragmentSettingsBinding settings = FragmentSettingsBinding.bind(LoginTest.top(main).getView());

        settings.menuPrivacy.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://service.example/protocal/privacy.html", page.getDataString());

        settings.menuLogout.performClick();
        assertFalse(TokenUtils.isLoggedIn());
        assertNull(TokenUtils.getUserInfo());
        // Logout restarts through a started intent; under Robolectric no new screen exists until
        // the test builds it from that intent.
        Intent restart = shadowOf(main).getNextStartedActivity();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        waitFor(() -> LoginTest.top(again) instanceof LoginFragment);
        // isShown proves that the phone field is actually visible, not merely present in the
        // hierarchy.
        assertTrue(again.findViewById(R.id.et_phone_number).isShown());
    }
}
