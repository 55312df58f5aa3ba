/*
 * Opens pages straight through MainActivity.openPage and checks what they show against the test
 * server's data, then probes paging, refresh and the BuyDialog limits. open() settles after
 * opening and returns the view of the fragment on top of android.R.id.content, which top() reads
 * again after each click. Failures are queued with server.failNext before the request goes out.
 * Toasts and dialogs are read from Robolectric's shadows, and ShadowToast.reset is used where only
 * the toasts of later steps should count.
 */
package com.sylelin.qb.boxes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.fragment.home.*;
import com.sylelin.qb.fragment.pay.PayFragment;
import com.sylelin.qb.fragment.shop.*;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.xuexiang.xpage.base.XPageFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

/** The pages that no screen opens (earlier home pages, box and goods details, pay page), opened directly; then BuyDialog's rules. */
public class BoxPagesTest extends AppTestCase {

    private MainActivity main;

    /**
     * Logs in before building the activity, so each test gets a fresh MainActivity for a logged-in
     * user.
     */
    @Before
    public void start() throws Exception {
        loginAs("13900000042");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The 800 ms settle lets the page's first requests answer before its view is returned.
     */
    private View open(Class<? extends XPageFragment> page, Bundle args) {
        main.openPage(page, args);
        settle();
        return top().getView();
    }

    /**
     * Pages are placed in android.R.id.content, so the fragment found there is the page on top, or
     * null when there is none.
     */
    private Fragment top() {
        return main.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    @Test
    public void pagesWithoutOpenerWorkWhenOpened() {
        View home = open(HomeFragment.class, null);
        // waitFor rather than assertTrue, because these texts come from the network.
        waitFor(() -> texts(home).containsAll(Arrays.asList("0", "500", "潮玩盲盒", "￥29.90元/个")));
        // viewWithText matches whole texts only; a direct performClick skips tap's click-guard
        // pause.
        viewWithText(home, "全部盲盒").performClick();
        waitFor(() -> top() instanceof GoodsListFragment && texts(top().getView()).containsAll(Arrays.asList("潮玩盲盒", "￥99.00", "56+打开")));

        View boxList = open(BoxListFragment.class, null);
        waitFor(() -> texts(boxList).contains("￥99.00元/个"));
        boxList.findViewById(R.id.open_box_btn).performClick();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("一键入魂99元"));

        Bundle box = new Bundle();
        box.putLong("boxId", 2L);
        View detail = open(BoxDetailFragment.class, box);
        assertTrue(texts(detail).containsAll(Arrays.asList("￥99.00元/个", "2%", "8%", "20%", "30%", "40%", "智能手表", "￥999.00")));

        HashMap<String, Object> param = new HashMap<>();
        param.put("goodsId", 2L);
        // The pay page takes its input as a Serializable HashMap under "param".
        param.put("isFive", true);
        Bundle pay = new Bundle();
        pay.putSerializable("param", param);
        View payPage = open(PayFragment.class, pay);
        // With no pay method chosen, the click only toasts; once WeChat is checked, the same
        // button leads on to TryFragment.
        payPage.findViewById(R.id.pay_btn).performClick();
        settle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        payPage.findViewById(R.id.wechat_pay_check_btn).performClick();
        payPage.findViewById(R.id.pay_btn).performClick();
        settle();
        assertTrue(top() instanceof TryFragment);

        // reset so that the null check below sees only toasts from the goods activity.
        ShadowToast.reset();
        Intent boxOne = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("boxId", 1L);
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class, boxOne).setup().get();
        waitFor(() -> texts(goods.findViewById(R.id.fragment_container)).containsAll(Arrays.asList("30", "150", "数码盲盒")));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private View openBoxDetail() {
        Bundle box = new Bundle();
        box.putLong("boxId", 2L);
        return open(BoxDetailFragment.class, box);
    }

    @Test
    public void boxDetailAsksAgainForAFailedPageAndPagesAgainAfterARefresh() {
        View detail = openBoxDetail();
        RecyclerView list = detail.findViewById(R.id.recyclerView);
        // failNext makes the next request to this path fail once; the large scrollBy reaches the
        // list's end and triggers the page-2 load that fails.
        server.failNext("/api/box/boxProduct/list");
        list.scrollBy(0, 100000); // page 2 fails
        settle();
        ShadowToast.reset();
        pullUp(detail); // page 2 again: the box has no more goods
        settle();
        assertEquals("全部数据已加载完毕", ShadowToast.getTextOfLatestToast());
        pullUp(detail); // the end was reached: nothing is asked, and the pull ends
        settle();
        // The pull down starts from the top of the list.
        list.scrollToPosition(0);
        settle();
        pull(detail); // a refresh starts the paging again
        settle();
        ShadowToast.reset();
        list.scrollBy(0, 100000);
        settle();
        // The end toast comes again after the refresh, which shows that the refresh cleared the
        // end-reached state.
        assertEquals("全部数据已加载完毕", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void boxDetailOpenButtonDoesWhatTheRefreshedCheckboxShows() {
        View detail = openBoxDetail();
        ((CheckBox) detail.findViewById(R.id.iv_checkbox)).setChecked(false); // free mode
        pull(detail); // the new header's checkbox starts checked: paid
        settle();
        assertTrue(((CheckBox) detail.findViewById(R.id.iv_checkbox)).isChecked());
        // With the checkbox checked, the click shows BuyDialog over the detail page, which stays
        // on top.
        detail.findViewById(R.id.open_box_btn).performClick();
        settle();
        assertTrue(top() instanceof BoxDetailFragment);
        assertTrue(ShadowDialog.getLatestDialog() instanceof BuyDialog);
    }

    @Test
    public void earlierHomePagesOpenNoBuyDialogBeforeTheirBoxesLoad() {
        // One failure for each opening, so each page's first content request fails and the page
        // has no boxes.
        server.failNext("/api/home/content");
        View home = open(HomeFragment.class, null);
        home.findViewById(R.id.open_box_btn).performClick();
        server.failNext("/api/home/content");
        View boxList = open(BoxListFragment.class, null);
        // tap waits out the click guard, which the earlier direct click on the home page may have
        // started.
        tap(boxList.findViewById(R.id.open_box_btn));
        assertNull(ShadowDialog.getLatestDialog());
        // The queued failure is used up, so this retry succeeds and the open button then works.
        tap(boxList.findViewById(R.id.scrollView)); // loads again
        waitFor(() -> texts(boxList).contains("￥99.00元/个"));
        tap(boxList.findViewById(R.id.open_box_btn));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("一键入魂99元"));
    }

    @Test
    public void goodsDetailKeepsOneFragmentWhenRecreatedAndItsButtonsWaitForTheBox() {
        Intent boxOne = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("boxId", 1L);
        ActivityController<GoodsDetailActivity> c = Robolectric.buildActivity(GoodsDetailActivity.class, boxOne).setup();
        c.recreate(); // a rotation: the restored fragment stays the only one
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof GoodsDetailFragment).count());

        // Built with no boxId extra.
        GoodsDetailActivity noBox = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        settle();
        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        noBox.findViewById(R.id.left_btn_wrap).performClick(); // no box info: the buttons do nothing
        noBox.findViewById(R.id.right_btn_wrap).performClick();
        noBox.findViewById(R.id.show_box_goods_btn).performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void buyDialogKeepsTheQuantityIn1To99AndNeedsTheProtocol() {
        View home = open(HomeFragment.class, null);
        home.findViewById(R.id.open_box_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View content = dialog.getWindow().getDecorView();
        EditText count = content.findViewById(R.id.buy_num);
        // Minus at 1 stays at 1, the lower bound.
        content.findViewById(R.id.minus_btn).performClick();
        assertEquals("1", count.getText().toString());
        // 100 presses from 1 would reach 101, but the count stops at 99.
        for (int i = 0; i < 100; i++) {
            content.findViewById(R.id.plus_btn).performClick();
        }
        assertEquals("99", count.getText().toString());
        // The single-buy price follows the quantity: 99 × 29.90 = 2960.10, shown as 2960. The five
        // and ten prices stay fixed.
        assertTrue(texts(content).containsAll(Arrays.asList("一键入魂2960元", "畅快五连150元", "霸气十连299元")));

        ((CheckBox) content.findViewById(R.id.check_box)).setChecked(false);
        // With the protocol box unchecked, the click only toasts and starts nothing.
        content.findViewById(R.id.buy_one_btn).performClick();
        // Idling the looper lets the toast be shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请先同意购买协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        waitFor(() -> texts(home).contains("￥99.00元/个")); // the banner turned behind the dialog
        ((CheckBox) content.findViewById(R.id.check_box)).setChecked(true);
        content.findViewById(R.id.buy_one_btn).performClick();
        // The purchase starts WXPayEntryActivity with the count, productType and the box as a
        // string extra.
        Intent buy = shadowOf(main).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals(99, buy.getIntExtra("buy_num", 0));
        assertEquals(1, buy.getIntExtra("productType", 0));
        assertTrue(buy.getStringExtra("boxInfo").contains("潮玩盲盒")); // the dialog's box
        // buy_teen_btn buys 10, whatever the field holds (99 here).
        content.findViewById(R.id.buy_teen_btn).performClick();
        assertEquals(10, shadowOf(main).getNextStartedActivity().getIntExtra("buy_num", 0));
        dialog.dismiss();

        // A new dialog starts with the checkbox checked again, so the earlier unchecking does not
        // carry over.
        home.findViewById(R.id.open_box_btn).performClick();
        View next = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(((CheckBox) next.findViewById(R.id.check_box)).isChecked());
    }

    @Test
    public void buyDialogBuysATypedCountOnlyWithin1To99() {
        View home = open(HomeFragment.class, null);
        waitFor(() -> texts(home).contains("￥29.90元/个"));
        home.findViewById(R.id.open_box_btn).performClick();
        View content = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((CheckBox) content.findViewById(R.id.check_box)).setChecked(true);
        EditText count = content.findViewById(R.id.buy_num);
        // An empty field and 500 are both refused: nothing starts, and the field is reset to 1.
        for (String typed : new String[]{"", "500"}) {
            count.setText(typed);
            content.findViewById(R.id.buy_one_btn).performClick();
            assertNull(shadowOf(main).getNextStartedActivity());
            assertEquals("1", count.getText().toString());
        }
        count.setText("3");
        content.findViewById(R.id.buy_one_btn).performClick();
        assertEquals(3, shadowOf(main).getNextStartedActivity().getIntExtra("buy_num", 0));
        // 3 × 29.90 = 89.70, shown rounded as 90, the same rounding as 2960.10 to 2960.
        assertTrue(texts(content).contains("一键入魂90元"));
    }
}
