/*
 * Exercises the mall tab against the test server: the banner carousel, the subject entries, the
 * hot-product list, a subject's paged grid, product details, payment through WXPayEntryActivity
 * and exchange for points. openMall logs a user in, turns the ViewPager to page 1 and waits until
 * the hot list has more than five rows. openProduct builds on it by scrolling that list and
 * tapping a product until ProductDetailFragment shows the user's balance. Each test uses its own
 * phone number, so points and orders spent in one test never change another's starting state. main
 * is set by openMall and read by top, so openMall must run first.
 */
package com.sylelin.qb.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.core.http.entity.OrderModel;
import com.sylelin.qb.fragment.home.ProductDetailFragment;
import com.sylelin.qb.fragment.news.GridItemFragment;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/** The mall and its subjects, product details, buying a product with money, exchanging it for points. */
public class MallTest extends AppTestCase {

    /**
     * Set only by openMall; top and the started-intent checks read it, so every test reaches
     * openMall, directly or through openProduct, before using them.
     */
    MainActivity main;

    /** A finger's tap in the middle of v: the touch goes to the view under it that takes clicks. */
    static void touch(View v) {
        // Both events share the down time t, and the up event is stamped 50 ms later, a short tap.
        // The coordinates are the view's centre in its own space, so v must already be laid out
        // with a non-zero size.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        settle();
    }

    View openMall(String phone) throws Exception {
        loginAs(phone);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.view_pager);
        // false skips the page animation, so the mall page is current at once.
        pager.setCurrentItem(1, false);
        View mall = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView();
        // Waits for both the hot-products heading and more than five rows, so the banners,
        // subjects and some products have all arrived before tests look for them.
        waitFor(() -> viewWithText(mall, "热门商品") != null && ((RecyclerView) mall.findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 5);
        settle();
        return mall;
    }

    Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Opens the mall, taps a hot product and waits for its details. */
    View openProduct(String phone, String name) throws Exception {
        View mall = openMall(phone);
        ((RecyclerView) mall.findViewById(R.id.recyclerView)).scrollBy(0, 5000);
        settle();
        // The tap goes to the name's grandparent, the row view that takes the click, rather than
        // to the label itself.
        tap((View) viewWithText(mall, name).getParent().getParent());
        // The balance text appears only once the user's info has loaded, and the name check rules
        // out an earlier detail page; test users start with 500 points.
        waitFor(() -> top() instanceof ProductDetailFragment && top().getView() != null
                && viewWithText(top().getView(), "我的趣豆:500") != null && texts(top().getView()).contains(name));
        return top().getView();
    }

    @Test
    public void mallShowsBannersSubjectsAndHotProductsPricedAtTheServedRate() throws Exception {
        View mall = openMall("13900000071");
        assertTrue(texts(mall).containsAll(Arrays.asList("潮玩专区", "数码专区", "全部好物")));
        RecyclerView banners = (RecyclerView) ((ViewGroup) mall.findViewById(R.id.sib_simple_usage)).getChildAt(0);
        assertEquals(2, banners.getAdapter().getItemCount());
        // touch sends a real down/up pair, so the tap travels through the carousel's own touch
        // handling to the item.
        touch(banners.findViewHolderForAdapterPosition(0).itemView);
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://127.0.0.1/rules", web.getDataString());
        // Scrolling one full width brings item 1 on screen, so its view holder exists for the next
        // lookup.
        banners.scrollBy(banners.getWidth(), 0);
        touch(banners.findViewHolderForAdapterPosition(1).itemView); // its url is empty: nothing opens
        assertNull(shadowOf(main).getNextStartedActivity());
        ((RecyclerView) mall.findViewById(R.id.recyclerView)).scrollBy(0, 5000);
        settle();
        List<String> shown = texts(mall);
        // In view order the name is followed by its cash price and then its point price.
        int i = shown.indexOf("星空台灯");
        // 89.00 at 10 points a yuan, the rate this first load brought (none was stored before)
        assertEquals(Arrays.asList("星空台灯", "￥89", "￥890"), shown.subList(i, i + 3));
    }

    @Test
    public void aSubjectListsItsProductsPageByPageAndOpensOne() throws Exception {
        View mall = openMall("13900000072");
        // The label's parent is the subject cell that takes the click.
        tap((View) viewWithText(mall, "全部好物").getParent());
        waitFor(() -> top() instanceof GridItemFragment && top().getView() != null);
        View page = top().getView();
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The first page holds ten products.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        assertEquals("全部好物", ((TextView) page.findViewById(R.id.page_title)).getText().toString());
        // failNext fails only the next request to this path, so the retry below succeeds.
        server.failNext("/api/product/search");
        list.scrollBy(0, 100000); // the end of the list asks for page 2, which fails with a server error
        settle();
        // Moving up a little and back down re-triggers the end-of-list load; scrolling down again
        // while already at the bottom would not move the list.
        list.scrollBy(0, -100);
        list.scrollBy(0, 100000); // page 2 is asked for again: it adds the 11th product
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        settle();
        list.scrollBy(0, 100000); // page 3 is empty: the end is reached
        settle();
        // The pull-to-refresh needs the list back at its top.
        list.scrollToPosition(0);
        settle();
        pull(page); // a refresh starts again from page 1, and page 2 is asked for again
        // Ten items again shows that the refresh dropped the old rows and reloaded only page 1.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        settle();
        list.scrollBy(0, 100000);
        settle();
        tap(viewWithText(page, "手机支架"));
        waitFor(() -> top() instanceof ProductDetailFragment && top().getView() != null
                && viewWithText(top().getView(), "趣豆: 199") != null);
        assertTrue(texts(top().getView()).containsAll(Arrays.asList("手机支架", "价格: ￥19.90")));
    }

    @Test
    public void productDetailsShowPicturesNamePriceAndPoints() throws Exception {
        View detail = openProduct("13900000073", "蓝牙耳机");
        List<String> shown = texts(detail);
        // The exchange button puts the point cost and its label on two lines.
        assertTrue(shown.containsAll(Arrays.asList("蓝牙耳机", "价格: ￥299.00", "趣豆: 2990", "2990\n趣豆兑换")));
        // The banner view's first child is a RecyclerView with one item per picture.
        RecyclerView pictures = (RecyclerView) ((ViewGroup) detail.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    @Test
    public void buyNowPaysForTheProductAndThePageClosesOncePaid() throws Exception {
        View detail = openProduct("13900000074", "蓝牙耳机");
        tap(detail.findViewById(R.id.buy_now_btn));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The buy button passes productType 2, and the pay activity is then built from this same
        // intent.
        assertEquals(2, next.getIntExtra("productType", 0));
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, next).setup();
        WXPayEntryActivity pay = c.get();
        waitFor(() -> "269.00".contentEquals(((TextView) pay.findViewById(R.id.real_price)).getText())); // 满200减30
        tap(pay.findViewById(R.id.wechat_pay));
        tap(pay.findViewById(R.id.pay_btn));
        // held reads the screen's order field, so this waits until the pay button's order request
        // has come back.
        waitFor(() -> held(pay) != null);
        JsonObject order = order(pay);
        assertEquals(202, order.get("productId").getAsInt());
        assertEquals(0, order.get("status").getAsInt()); // unpaid until the payment is reported
        // The payment result is delivered as the SDK's response would be, and the server then
        // marks the order paid; the page is expected to close after both.
        answerAsWechat(c, BaseResp.ErrCode.ERR_OK);
        server.markPaid(order.get("id").getAsLong());
        waitFor(pay::isFinishing);
        assertEquals(1, order(pay).get("status").getAsInt());
    }

    /** The order the pay screen holds (its own field). */
    private static OrderModel held(WXPayEntryActivity pay) {
        // Reads the private field order by reflection and returns null until the screen has
        // created its order; a missing field fails the test with AssertionError.
        try {
            Field f = WXPayEntryActivity.class.getDeclaredField("order");
            f.setAccessible(true);
            return (OrderModel) f.get(pay);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Fetches the server's current copy of the held order, so the status reflects payment marked
     * on the server rather than the screen's own object. It throws NullPointerException if no
     * order is held yet.
     */
    private static JsonObject order(WXPayEntryActivity pay) throws Exception {
        return call("GET", "api/order/detail/" + held(pay).getId()).getAsJsonObject("data");
    }

    @Test
    public void exchangeSpendsThePointsAndTooFewPointsStopsBeforeTheDialog() throws Exception {
        View detail = openProduct("13900000075", "卡通水杯");
        tap(detail.findViewById(R.id.exchange_btn));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The cup costs 390 points, and 500 minus 390 leaves the 110 checked next.
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("本次兑换将消耗您390趣豆，确定兑换吗？"));
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> viewWithText(detail, "我的趣豆:110") != null);
        assertEquals("兑换成功,请到盒柜提货", ShadowToast.getTextOfLatestToast());
        // The server's balance must match what the page shows.
        assertEquals(110, call("GET", "api/sso/info").getAsJsonObject("data").get("integration").getAsInt());
        tap(detail.findViewById(R.id.exchange_btn));
        // 110 points are fewer than 390, so only a toast appears; the latest dialog is still the
        // first confirm, which shows no new dialog opened.
        assertEquals("趣豆不足，请选择立即支付", ShadowToast.getTextOfLatestToast());
        assertEquals(confirm, ShadowDialog.getLatestDialog());
    }

    @Test
    public void exchangeAndBuyWaitForTheProduct() throws Exception {
        View mall = openMall("13900000076");
        ((RecyclerView) mall.findViewById(R.id.recyclerView)).scrollBy(0, 5000);
        settle();
        // The detail request for this product fails, so the page shows the balance but holds no
        // product.
        server.failNext("/api/product/detail/104");
        tap((View) viewWithText(mall, "卡通水杯").getParent().getParent());
        waitFor(() -> top() instanceof ProductDetailFragment && top().getView() != null
                && viewWithText(top().getView(), "我的趣豆:500") != null);
        View detail = top().getView();
        tap(detail.findViewById(R.id.exchange_btn));
        // With no product loaded neither button acts: no dialog opens and no activity starts.
        assertNull(ShadowDialog.getLatestDialog());
        tap(detail.findViewById(R.id.buy_now_btn));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
