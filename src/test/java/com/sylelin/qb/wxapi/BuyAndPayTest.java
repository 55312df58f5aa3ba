/*
 * Exercises buying and paying under Robolectric: the home page's buy buttons and their sheet,
 * WXPayEntryActivity as the pay screen for both Alipay and WeChat, and the box-opening page after
 * payment. The Alipay stub answers 6001 unless told otherwise, and its status is static. The
 * @After hook sets it back so a test that sets 9000 cannot leak into the next one. The pay SDKs
 * never complete a payment alone, so a test marks the order paid on the test server for the app's
 * status checks to find.
 */
package com.sylelin.qb.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.sylelin.qb.AppTestCase;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Buying boxes and paying, then opening the paid boxes. Orders stay unpaid unless the test marks one paid. */
public class BuyAndPayTest extends AppTestCase {

    static JsonObject order(long id) throws Exception {
        // Reads the order as the server holds it, so the assertions do not depend on what the
        // screen shows.
        return call("GET", "api/order/detail/" + id).getAsJsonObject("data");
    }

    /** Home → 五连绝世 → the sheet's confirm: the pay screen as the home tab opens it (Alipay, submitted at once). */
    static WXPayEntryActivity buyFiveOnHome(String phone) throws Exception {
        loginAs(phone);
        // Without a currentPage extra, MainActivity opens on the home page, where the buy buttons
        // are.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView five = main.findViewById(R.id.buy_five_btn);
        waitFor(() -> five.getText().toString().contains("￥"));
        assertEquals("五连绝世￥134", five.getText().toString()); // 29.90 x 4.5, whole yuan
        tap(five);
        Dialog sheet = ShadowDialog.getLatestDialog();
        TextView confirm = sheet.findViewById(R.id.btn_confirm);
        // The confirm button shows the charged price, then the undiscounted one: 5 x 29.90 =
        // 149.50, shown as ￥149.
        assertEquals("确认支付￥134 ￥149", confirm.getText().toString());
        tap(confirm);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric only records the started intent, so the pay screen is built from it here.
        return Robolectric.buildActivity(WXPayEntryActivity.class, next).setup().get();
    }

    @After
    public void alipayAnswersCancelledAgain() {
        PayTask.setResultStatus("6001");
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void buyFiveOnHomePaysByAlipayAndTheCancelledOrderStaysUnpaid() throws Exception {
        WXPayEntryActivity pay = buyFiveOnHome("13900000051");
        waitFor(pay::isFinishing); // Alipay answers 6001: the screen closes, home shows again
        JsonObject order = order(pay.order.getId());
        // Status 0 is unpaid; payType 1 is Alipay, against 2 for WeChat in the WeChat test.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(5, order.get("quantity").getAsInt());
        assertEquals(1, order.get("payType").getAsInt());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void theAgreementStartsCheckedAndUncheckingItStopsThePurchase() throws Exception {
        loginAs("13900000052");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView one = main.findViewById(R.id.buy_one_btn);
        waitFor(() -> one.getText().toString().contains("￥"));
        tap(one);
        Dialog sheet = ShadowDialog.getLatestDialog();
        settle();
        ImageView agree = sheet.findViewById(R.id.cb_checkbox);
        // The checkbox is an ImageView, so its state is read from the drawable resource it was
        // created from.
        assertEquals(R.drawable.blue_checked, shadowOf(agree.getDrawable()).getCreatedFromResId());
        tap(agree);
        assertEquals(R.drawable.blue_unchecked, shadowOf(agree.getDrawable()).getCreatedFromResId());
        tap(sheet.findViewById(R.id.btn_confirm));
        assertEquals("请勾选同意买家须知", ShadowToast.getTextOfLatestToast());
        // No activity was started, so the purchase stopped at the sheet.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    /** The pay screen as BuyDialog's callers open it, WeChat chosen, paid, and WeChat's answer delivered. */
    private ActivityController<WXPayEntryActivity> payByWechat(String phone, long boxId, int num, int errCode) throws Exception {
        loginAs(phone);
        // Builds the intent that BuyDialog's callers use: the count, product type 1 for a box, and
        // the box's JSON from the API as boxInfo.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("buy_num", num)
                .putExtra("productType", 1).putExtra("boxInfo", call("GET", "api/box/" + boxId).get("data").toString());
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, in).setup();
        WXPayEntryActivity pay = c.get();
        // Waiting for selectedCoupon makes sure the coupon lookup has finished before paying, so
        // the order carries the coupon.
        waitFor(() -> pay.selectedCoupon != null);
        tap(pay.findViewById(R.id.wechat_pay));
        tap(pay.findViewById(R.id.pay_btn));
        // order is set once the pay request has returned an order; only then can WeChat's answer
        // be delivered.
        waitFor(() -> pay.order != null);
        answerAsWechat(c, errCode);
        return c;
    }

    @Test
    public void largestReachableCouponIsSentAndPollingGivesUpOnAnUnpaidOrder() throws Exception {
        WXPayEntryActivity pay = payByWechat("13900000053", 2, 1, BaseResp.ErrCode.ERR_COMM).get(); // 99.00: 满50减10, not 满200减30
        assertEquals("89.00", ((TextView) pay.findViewById(R.id.real_price)).getText().toString());
        JsonObject order = order(pay.order.getId());
        assertEquals(2, order.get("payType").getAsInt());
        // Coupon 2 is the 满50减10 one: 99.00 - 10 = 89.00, as the screen shows.
        assertEquals(2, order.get("couponId").getAsInt());
        waitFor(() -> {
            // Each poll moves the main looper on by 5 seconds of fake time. This lets the app's
            // delayed status checks run until they give up and toast.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return ShadowToast.getTextOfLatestToast() != null;
        });
        assertEquals("支付失败，请稍后再试！", ShadowToast.getTextOfLatestToast());
        // On giving up, the app returns to MainActivity, and the order is still unpaid.
        assertEquals(MainActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, order(pay.order.getId()).get("status").getAsInt());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void fiveBoxesPaidFromHomeOpenOneByOneThenTheCabinet() throws Exception {
        PayTask.setResultStatus("9000"); // the test's own call: Alipay reports the payment made
        WXPayEntryActivity pay = buyFiveOnHome("13900000054");
        waitFor(() -> pay.order != null);
        // Marking the order paid on the server is what the app's check finds; it then shows
        // TryFragment for opening the boxes.
        server.markPaid(pay.order.getId());
        waitFor(() -> pay.getSupportFragmentManager().findFragmentById(android.R.id.content) instanceof TryFragment);
        settle();
        View page = pay.getSupportFragmentManager().findFragmentById(android.R.id.content).getView();
        TextView count = page.findViewById(R.id.tv_box_num);
        assertEquals("0/5", count.getText().toString());
        // The names are read from the order's item list in order, and the page must show them in
        // that same order, one per box.
        String[] names = new String[5];
        for (int i = 0; i < 5; i++) {
            names[i] = order(pay.order.getId()).getAsJsonArray("orderItemList").get(i).getAsJsonObject().get("productName").getAsString();
        }
        tap(page.findViewById(R.id.tv_open_btn));
        for (int i = 1; i <= 5; i++) {
            String shown = i + "/5";
            waitFor(() -> count.getText().toString().equals(shown));
            assertEquals(names[i - 1], ((TextView) page.findViewById(R.id.tv_goods_name)).getText().toString());
            // At the second box, sell-back opens the confirmation naming that box's goods; the
            // loop then goes on with the next button.
            if (i == 2) {
                tap(page.findViewById(R.id.tv_recovery));
                settle();
                List<String> sheet = texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
                assertTrue(sheet.contains("确认回收") && sheet.contains(names[1]));
            }
            if (i < 5) {
                tap(page.findViewById(R.id.tv_next_btn));
            }
        }
        // After the fifth box the button reads 去盒柜查看 and leads to MainActivity on page 2, the
        // cabinet.
        TextView next = page.findViewById(R.id.tv_next_btn);
        assertEquals("去盒柜查看", next.getText().toString());
        tap(next);
        Intent cabinet = shadowOf(pay).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), cabinet.getComponent().getClassName());
        assertEquals(2, cabinet.getIntExtra("currentPage", 0));
    }
}
