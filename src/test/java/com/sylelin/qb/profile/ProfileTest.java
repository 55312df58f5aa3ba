/*
 * Tests the "me" page of MainActivity (page 3) and the pages its entries push into the content
 * container: addresses, coupons, point card, feedback, contact and settings. openMe logs in and
 * builds the activity on page 3 before each test, and openMeAgain rebuilds it after the stored
 * user info changes. top idles the main looper so that a click's fragment transaction has run, and
 * open clicks an entry and returns the pushed page's view. pauseForClickGuard is called before
 * clicks that closely follow earlier ones.
 */
package com.sylelin.qb.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.adapter.entity.LoginUserInfo;
import com.sylelin.qb.fragment.adresss.AddressListFragment;
import com.sylelin.qb.fragment.coupon.CouponListFragment;
import com.sylelin.qb.fragment.coupon.PointCardFragment;
import com.sylelin.qb.fragment.feedback.FeedbackFragment;
import com.sylelin.qb.fragment.other.SettingsFragment;
import com.sylelin.qb.fragment.profile.ContactFragment;
import com.sylelin.qb.utils.TokenUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The "me" page (page 3) and the pages its entries open. */
public class ProfileTest extends AppTestCase {
    /**
     * Replaced by openMeAgain, so lookups always go to the newest activity.
     */
    private MainActivity main;

    @Before
    public void openMe() throws Exception {
        loginAs("13900000071");
        openMeAgain();
    }

    private void openMeAgain() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPage", 3);
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        pauseForClickGuard();
    }

    private Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    private View open(int entry) {
        main.findViewById(entry).performClick();
        // Returns the view of the fragment now on top; if the entry pushed none, this throws
        // NullPointerException.
        return top().getView();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private String nextUrl() {
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Joins the action and the data, so one assertion checks both.
        return intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void summaryEntriesAndOrderTabs() throws Exception {
        JsonObject info = call("GET", "api/sso/info").getAsJsonObject("data");
        // Of an eleven-digit phone, the first three and last four digits are kept and the middle
        // four are starred.
        assertEquals("139****0071", text(R.id.menu_account_tv));
        assertEquals(info.get("boxNum").getAsString(), text(R.id.box_num));
        assertEquals(info.get("integration").getAsString(), text(R.id.point_num));
        // entries and pages are parallel arrays: entry i must open a fragment of class pages[i].
        int[] entries = {R.id.my_address, R.id.order_04, R.id.my_point_card, R.id.menu_feedback, R.id.menu_contact, R.id.menu_settings};
        Class<?>[] pages = {AddressListFragment.class, CouponListFragment.class, PointCardFragment.class, FeedbackFragment.class,
                ContactFragment.class, SettingsFragment.class};
        for (int i = 0; i < entries.length; i++) {
            open(entries[i]);
            assertEquals(pages[i], top().getClass());
            // Back pops the pushed page and leaves the content container empty.
            main.onBackPressed();
            assertNull(top());
        }
        pauseForClickGuard();
        // The order entry starts a new MainActivity instead of pushing a fragment.
        main.findViewById(R.id.order_02).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(2, intent.getIntExtra("currentPage", -1));
        MainActivity cabinet = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(2, ((ViewPager) cabinet.findViewById(R.id.view_pager)).getCurrentItem());
        // The extra selects page 2 of the outer pager, and that page opens on item 1 of its
        // contentViewPager.
        assertEquals(1, ((ViewPager) cabinet.findViewById(R.id.contentViewPager)).getCurrentItem());
    }

    @Test
    public void onlyAnElevenDigitPhoneIsMasked() {
        // The stored phone has ten digits, one short of eleven.
        TokenUtils.saveUserInfo(new Gson().fromJson("{\"phone\":\"1390000071\"}", LoginUserInfo.class));
        openMeAgain();
        // An unmasked phone makes the account line fall back to the logged-out text.
        assertEquals("未登录", text(R.id.menu_account_tv));
    }

    @Test
    public void couponTabs() throws Exception {
        // The purchase spends coupon 1, which then counts as used.
        buy("\"productType\":1,\"boxId\":1,\"couponId\":1", 1); // 29.90 paid with 满20减3
        View page = open(R.id.order_04);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // The unused tab lists exactly the server's useStatus=0 coupons.
        assertEquals(call("GET", "api/member/coupon/list?useStatus=0").getAsJsonArray("data").size(), list.getAdapter().getItemCount());
        assertTrue(texts(page).contains("满50减10"));
        assertFalse(texts(page).contains("满20减3"));
        page.findViewById(R.id.used_tab).performClick();
        waitFor(() -> texts(page).contains("满20减3"));
        // Only the coupon spent above is listed as used.
        assertEquals(1, list.getAdapter().getItemCount());
        page.findViewById(R.id.un_use_tab).performClick(); // the used row's view shows an unused coupon again
        waitFor(() -> texts(page).contains("满50减10"));
        TextView name = list.getChildAt(0).findViewById(R.id.coupon_name);
        assertNotEquals(0xff999999, name.getCurrentTextColor());
    }

    @Test
    public void feedbackNeedsContentThenIsSent() throws Exception {
        View page = open(R.id.menu_feedback);
        page.findViewById(R.id.submit_btn).performClick();
        // An empty content field sets an error on the field, and the page stays.
        assertEquals("输入不能为空!", ((EditText) page.findViewById(R.id.edit_text)).getError().toString());
        assertTrue(top() instanceof FeedbackFragment);
        ((View) viewWithText(page, "商品问题").getParent()).performClick();
        ((EditText) page.findViewById(R.id.edit_text)).setText("盒子破了");
        ((EditText) page.findViewById(R.id.et_name)).setText("王五");
        ((EditText) page.findViewById(R.id.et_phone_number)).setText("13900000071");
        pauseForClickGuard();
        page.findViewById(R.id.submit_btn).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // Sending pops the page at once while the request completes later, hence the wait on the
        // server.
        assertNull(top());
        waitFor(() -> !server.feedback().isEmpty());
        JsonObject sent = server.feedback().get(server.feedback().size() - 1);
        // The chosen tag is sent as type 2, and the phone goes in the field named concat.
        assertEquals("{\"type\":2,\"concat\":\"13900000071\",\"content\":\"盒子破了\",\"name\":\"王五\"}", sent.toString());
    }

    @Test
    public void feedbackWithTheTagShownSelectedAndNoPhoneIsSent() {
        View page = open(R.id.menu_feedback);
        ((EditText) page.findViewById(R.id.edit_text)).setText("发货慢");
        page.findViewById(R.id.submit_btn).performClick();
        assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
        waitFor(() -> !server.feedback().isEmpty() && server.feedback().get(server.feedback().size() - 1).get("content").getAsString().equals("发货慢"));
        JsonObject sent = server.feedback().get(server.feedback().size() - 1);
        // With no tag chosen, the one shown selected is sent as type 0, and the missing phone as
        // an empty concat.
        assertEquals(0, sent.get("type").getAsInt());
        assertEquals("", sent.get("concat").getAsString());
    }

    @Test
    public void contactAndFaqPages() {
        View page = open(R.id.menu_contact);
        page.findViewById(R.id.contact_btn).performClick();
        assertEquals(Intent.ACTION_VIEW + " http://service.example/protocal/contact.html", nextUrl());
        pauseForClickGuard();
        page.findViewById(R.id.faq_btn).performClick();
        assertEquals(Intent.ACTION_VIEW + " http://service.example/protocal/faq.html", nextUrl());
        // The log is cleared so only this tap's SDK output is searched.
        ShadowLog.clear();
        page.findViewById(R.id.iv_back).performClick(); // the service chat: WeChat isn't here, the SDK refuses
        // The refused request is logged under the SDK's tag, and the contact page stays on top.
        assertTrue(ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").stream().anyMatch(l -> l.msg.startsWith("sendReq failed")));
        assertTrue(top() instanceof ContactFragment);
    }

    @Test
    public void pointCardOpensAndCloses() {
        View page = open(R.id.my_point_card);
        assertTrue(texts(page).contains("我的点卡"));
        page.findViewById(R.id.iv_back).performClick();
        // The back arrow pops the point card, leaving the container empty.
        assertNull(top());
    }
}
