/*
 * Drives MainActivity under Robolectric through the box cabinet and checks each status tab against
 * orders that the tests first create over the app's API. Each test logs in with a fresh account,
 * buys boxes or adds data with the base class's helpers, and opens MainActivity on the cabinet
 * page. It finds a tab's view by the class of the fragment that hosts it among TrendingFragment's
 * child fragments. Row counts come from the tab's RecyclerView adapter, and dialogs are reached
 * through the decor view of the latest dialog. The assertions match the Chinese labels on screen,
 * so a changed string breaks them.
 */
package com.sylelin.qb.trending;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.fragment.trending.AllOrderFragment;
import com.sylelin.qb.fragment.trending.DoneOrderFragment;
import com.sylelin.qb.fragment.trending.RecycledOrderFragment;
import com.sylelin.qb.fragment.trending.TrendingFragment;
import com.sylelin.qb.fragment.trending.WaitingOrderFragment;
import com.sylelin.qb.fragment.trending.logistics.ShipActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The box cabinet: tabs by status, sell back, ship, order detail. */
public class CabinetTest extends AppTestCase {

    /**
     * setup() takes the activity through create, start and resume, so its fragments and views
     * exist by the time the controller is returned.
     */
    static ActivityController<MainActivity> open(Intent intent) {
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * The "currentPage" extra picks MainActivity's page: these tests use 2 for the cabinet and 3
     * for the profile page, from which the cabinet is also reachable.
     */
    static Intent page(int page) {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("currentPage", page);
    }

    /**
     * Gives the first TrendingFragment among the activity's top-level fragments, or null when none
     * is attached; callers dereference the result at once, so a missing cabinet shows up as a
     * NullPointerException.
     */
    static TrendingFragment cabinet(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TrendingFragment) {
                return (TrendingFragment) f;
            }
        }
        return null;
    }

    /**
     * Matches the exact class, not subclasses. It gives null when no child of that class is
     * attached, and a null view before that fragment has created one.
     */
    static View tab(MainActivity main, Class<?> cls) {
        for (Fragment f : cabinet(main).getChildFragmentManager().getFragments()) {
            if (f.getClass() == cls) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Counts the adapter's items, not the laid-out children, so rows scrolled off screen still
     * count; it throws while the list has no adapter.
     */
    static int rows(View tab) {
        return ((RecyclerView) tab.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** The clickable row around a view. */
    static View row(View v) {
        // Walks up the parents until one has a click listener; with no clickable ancestor it
        // reaches the root, and the cast fails once the parent is no longer a View.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** A price "￥..." is drawn large from its first digit on, right after the ￥ sign. */
    static void assertLargeFromFirstDigit(View price) {
        // Takes the AbsoluteSizeSpans that cover characters 1 to 2, which is the first digit after
        // the ￥ at index 0. Exactly one span must cover it, and its size must be 24.
        AbsoluteSizeSpan[] spans = ((Spanned) ((TextView) price).getText()).getSpans(1, 2, AbsoluteSizeSpan.class);
        assertEquals(1, spans.length);
        assertEquals(24, spans[0].getSize());
    }

    static View sheet() {
        // Gives null when the latest dialog has been dismissed, so callers can poll until its
        // successor shows. It still throws if no dialog was ever shown, because getLatestDialog
        // then returns null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    @Test
    public void cabinetFromTheProfileShowsItsTabRefreshesLoadsMoreAndOpensAProduct() throws Exception {
        loginAs("13900000061");
        // The profile's order_03 entry starts another MainActivity on the cabinet. Robolectric
        // only records started intents, so the intent is built into a second activity here.
        MainActivity profile = open(page(3)).get();
        tap(profile.findViewById(R.id.order_03));
        MainActivity main = open(shadowOf(profile).getNextStartedActivity()).get();
        ViewPager tabs = cabinet(main).getView().findViewById(R.id.contentViewPager);
        // Entering from the profile puts the cabinet on its third tab, index 2.
        assertEquals(2, tabs.getCurrentItem());
        View waiting = tab(main, WaitingOrderFragment.class);
        waitFor(() -> viewWithText(waiting, "暂无订单") != null);

        // Three purchases of five boxes give 15 waiting items: a first page of 10 and one
        // load-more of 5.
        buy("\"productType\":1,\"boxId\":1", 5);
        buy("\"productType\":1,\"boxId\":2", 5);
        buy("\"productType\":1,\"boxId\":1", 5);
        viewWithText(cabinet(main).getView(), "待发货").performClick();
        assertEquals(0, tabs.getCurrentItem());
        // The tab already showed its empty state before the purchases, so a pull is needed to
        // fetch them.
        pull(waiting);
        waitFor(() -> rows(waiting) == 10);
        assertNull(viewWithText(waiting, "暂无订单"));
        assertNotNull(viewWithText(waiting, "立即发货"));
        ((RecyclerView) waiting.findViewById(R.id.recyclerView)).scrollBy(0, 100000);
        waitFor(() -> rows(waiting) == 15);

        View cover = waiting.findViewById(R.id.cover_icon);
        // The product name is read off the row before tapping, so it can be looked for on the
        // detail page that opens.
        String name = ((TextView) row(viewWithText(waiting, "待发货")).findViewById(R.id.order_title)).getText().toString();
        cover.performClick();
        settle();
        // The detail page is put into the activity's android.R.id.content container, not into a
        // page of the cabinet's ViewPager.
        ProductDetailFragment detail = (ProductDetailFragment) main.getSupportFragmentManager().findFragmentById(android.R.id.content);
        waitFor(() -> viewWithText(detail.getView(), name) != null);
    }

    @Test
    public void sellingAWaitingItemBackPaysItsPointsAndMovesItToRecycled() throws Exception {
        loginAs("13900000062");
        buy("\"productType\":1,\"boxId\":2", 1);
        // The account's points ("integration") are read over the API before selling, to compare
        // with the amount the dialog promises.
        int before = call("GET", "api/sso/info").getAsJsonObject("data").get("integration").getAsInt();
        MainActivity main = open(page(2)).get();
        View waiting = tab(main, WaitingOrderFragment.class);
        waitFor(() -> rows(waiting) == 1);

        // Selling back first opens a confirmation dialog that lists the item as "x1", with its
        // price and the points it pays.
        tap(viewWithText(waiting, "立即回收"));
        View confirm = sheet();
        waitFor(() -> viewWithText(confirm, "x1") != null);
        assertLargeFromFirstDigit(confirm.findViewById(R.id.price_tv));
        String points = ((TextView) confirm.findViewById(R.id.price_num_tv)).getText().toString();
        viewWithText(confirm, "确认回收").performClick();
        // A result dialog replaces the confirmation, so sheet() is read again on every poll
        // instead of reusing confirm.
        waitFor(() -> sheet() != null && viewWithText(sheet(), "回收成功") != null);
        assertTrue(texts(sheet()).contains(points));
        viewWithText(sheet(), "完成").performClick();
        waitFor(() -> viewWithText(waiting, "暂无订单") != null);
        int after = call("GET", "api/sso/info").getAsJsonObject("data").get("integration").getAsInt();
        // The credit must equal the number shown: for example, 300 points before and 45 shown must
        // give 345 after.
        assertEquals(before + Integer.parseInt(points), after);

        // The recycled tab is pulled after its label is tapped, so the sold item is fetched rather
        // than an earlier empty list.
        View recycled = tab(main, RecycledOrderFragment.class);
        viewWithText(cabinet(main).getView(), "已回收").performClick();
        pull(recycled);
        waitFor(() -> viewWithText(recycled, "已回收") != null);
        // Recycled items offer neither the ship button nor the sell-back button.
        assertNull(viewWithText(recycled, "立即发货"));
        assertNull(viewWithText(recycled, "立即回收"));
    }

    @Test
    public void shippingToAChosenAddressMarksTheItemToBeConfirmed() throws Exception {
        loginAs("13900000063");
        buy("\"productType\":1,\"boxId\":1", 1);
        // The address is added over the API first, so the ship screen can pick it from its list.
        post("api/member/address/add", "{\"name\":\"张三\",\"phoneNumber\":\"13800000000\",\"province\":\"北京市\","
                + "\"city\":\"北京市\",\"region\":\"海淀区\",\"detailAddress\":\"中关村1号\"}");
        ActivityController<MainActivity> mc = open(page(2));
        View waiting = tab(mc.get(), WaitingOrderFragment.class);
        waitFor(() -> rows(waiting) == 1);
        tap(viewWithText(waiting, "立即发货"));
        // The cabinet is paused and stopped as it would be behind ShipActivity. The later restart
        // and resume is what has the waiting tab show the new status.
        mc.pause().stop();
        Activity ship = Robolectric.buildActivity(ShipActivity.class, shadowOf(mc.get()).getNextStartedActivity()).setup().get();
        View root = ship.findViewById(android.R.id.content);
        // This item has no freight to pay, shown as ￥0.00.
        assertTrue(texts(root).contains("￥0.00"));

        ship.findViewById(R.id.add_address_layout).performClick();
        waitFor(() -> viewWithText(root, "张三") != null);
        // Picking the address row returns to the ship screen, which then shows name, phone and the
        // joined address on one line.
        row(viewWithText(root, "张三")).performClick();
        settle();
        assertNotNull(viewWithText(root, "张三  13800000000  北京市北京市海淀区中关村1号"));
        viewWithText(root, "确认发货").performClick();
        waitFor(ship::isFinishing);
        // A successful deliver request finishes the screen and toasts 提交成功.
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        mc.restart().resume();
        waitFor(() -> viewWithText(waiting, "待确认") != null);
        assertNull(viewWithText(waiting, "立即发货"));
        assertNull(viewWithText(waiting, "立即回收"));

        // the shop ships it, then it arrives: the next tabs list it
        long item = call("GET", "api/order/list?status=1").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("id").getAsLong();
        // Status 1 lists the waiting orders; the first one is the single item bought, now marked
        // shipped on the test server.
        server.markShipped(item);
        // The 已发货 tab is hosted by AllOrderFragment.
        viewWithText(cabinet(mc.get()).getView(), "已发货").performClick();
        View shipped = tab(mc.get(), AllOrderFragment.class);
        pull(shipped);
        waitFor(() -> viewWithText(shipped, "已发货") != null);
        assertLargeFromFirstDigit(shipped.findViewById(R.id.price_tv));
        // markDone moves the same item on, so after a pull the 已完成 tab lists it.
        server.markDone(item);
        viewWithText(cabinet(mc.get()).getView(), "已完成").performClick();
        View done = tab(mc.get(), DoneOrderFragment.class);
        pull(done);
        waitFor(() -> viewWithText(done, "已完成") != null);
        assertLargeFromFirstDigit(done.findViewById(R.id.price_tv));
    }

    @Test
    public void shipPageWithoutAnAddressRefusesAndItsBackButtonLeaves() throws Exception {
        loginAs("13900000064");
        buy("\"productType\":1,\"boxId\":1", 1);
        MainActivity main = open(page(2)).get();
        View waiting = tab(main, WaitingOrderFragment.class);
        waitFor(() -> rows(waiting) == 1);
        tap(viewWithText(waiting, "立即发货"));
        // an item with a freight to pay
        Intent intent = shadowOf(main).getNextStartedActivity().putExtra("freightAmount", "8");
        Activity ship = Robolectric.buildActivity(ShipActivity.class, intent).setup().get();
        assertTrue(texts(ship.findViewById(android.R.id.content)).contains("￥8"));
        viewWithText(ship.findViewById(android.R.id.content), "确认发货").performClick();
        // Confirming with no address picked only toasts, and the screen stays open.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(ship.isFinishing());
        ship.findViewById(R.id.btn_back).performClick();
        assertTrue(ship.isFinishing());
    }

    @Test
    public void tappingAnOrderShowsItsBoxAndGoods() throws Exception {
        loginAs("13900000065");
        buy("\"productType\":1,\"boxId\":2", 1);
        MainActivity main = open(page(2)).get();
        View waiting = tab(main, WaitingOrderFragment.class);
        waitFor(() -> rows(waiting) == 1);
        View row = row(viewWithText(waiting, "待发货"));
        String goods = ((TextView) row.findViewById(R.id.order_title)).getText().toString();
        row.performClick();
        waitFor(() -> sheet() != null && texts(sheet()).contains(goods));
        // Box 2 is the 数码盲盒 at ￥99.00, bought once, and the detail dialog shows both.
        assertTrue(texts(sheet()).containsAll(Arrays.asList("订单详情", "数码盲盒", "￥99.00", "x1")));
        assertLargeFromFirstDigit(sheet().findViewById(R.id.price_tv));
    }

    @Test
    public void aShippedPageThatFailedToLoadComesWithTheNextLoadMore() throws Exception {
        loginAs("13900000067");
        buy("\"productType\":1,\"boxId\":1", 5);
        buy("\"productType\":1,\"boxId\":2", 5);
        buy("\"productType\":1,\"boxId\":1", 5);
        // Delivery needs an address id; the one returned by the add call is used for every item.
        long address = post("api/member/address/add", "{\"name\":\"张三\"}").get("data").getAsLong();
        // Every waiting item is delivered and marked shipped, so the shipped tab has 15 rows to
        // page through.
        for (JsonElement item : call("GET", "api/order/list?status=1").getAsJsonObject("data").getAsJsonArray("list")) {
            long id = item.getAsJsonObject().get("id").getAsLong();
            call("POST", "api/order/deliver?orderItemId=" + id + "&receiveAddressId=" + address);
            server.markShipped(id);
        }
        MainActivity main = open(page(2)).get();
        viewWithText(cabinet(main).getView(), "已发货").performClick();
        View shipped = tab(main, AllOrderFragment.class);
        waitFor(() -> rows(shipped) == 10);
        RecyclerView list = shipped.findViewById(R.id.recyclerView);
        // The next order-list request fails, so the first load-more past 10 rows gets an error
        // instead of rows.
        server.failNext("/api/order/list");
        list.scrollBy(0, 100000);
        settle();
        // The load-more trigger needs a downward scroll that reaches the end, so the list moves up
        // and back down. The retry must then bring the page that failed, making 15 rows.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000);
        waitFor(() -> rows(shipped) == 15);
    }

    @Test
    public void aBoughtProductCanBeShippedButNotSoldBack() throws Exception {
        loginAs("13900000066");
        // productType 2 with a productId buys a product instead of a box; such an item can be
        // shipped, but it shows no sell-back button.
        buy("\"productType\":2,\"productId\":104", 1);
        MainActivity main = open(page(2)).get();
        View waiting = tab(main, WaitingOrderFragment.class);
        waitFor(() -> rows(waiting) == 1);
        assertNotNull(viewWithText(waiting, "立即发货"));
        assertNull(viewWithText(waiting, "立即回收"));
    }
}
