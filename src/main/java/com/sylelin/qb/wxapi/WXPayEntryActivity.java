/*
 * Runs the checkout screen: it reads the box or product, quantity and pay type from the launching
 * intent, shows the price with one eligible coupon taken off, and on a pay tap asks the server to
 * create an Alipay or WeChat Pay order. Alipay runs on a worker thread and returns its result
 * through payResultHandler, while WeChat Pay is handed to the WeChat app and answered through
 * onNewIntent and onResp. A successful Alipay result, any WeChat pay response other than a cancel,
 * or a server reply with no client payment all start polling the order on pollHandler. Polling
 * stops when the server marks the order paid, which triggers reportPayCallback, or when the poll
 * count runs out.
 */
package com.sylelin.qb.wxapi;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.sylelin.qb.R;
import com.sylelin.qb.activity.MainActivity;
import com.sylelin.qb.adapter.entity.AlipayInfo;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.CallbackData;
import com.sylelin.qb.adapter.entity.CouponInfo;
import com.sylelin.qb.adapter.entity.ProductInfo;
import com.sylelin.qb.adapter.entity.WechatPayEntity;
import com.sylelin.qb.adapter.entity.WechatPayInfo;
import com.sylelin.qb.adapter.home.MyCouponRecyclerAdapter;
import com.sylelin.qb.adapter.umevent.UmEventStatistics;
import com.sylelin.qb.adapter.umevent.UmStatisticsEvevtType;
import com.sylelin.qb.alipay.PayResult;
import com.sylelin.qb.core.BaseActivity;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.core.http.entity.OrderModel;
import com.sylelin.qb.core.http.entity.PayModel;
import com.sylelin.qb.fragment.shop.TryFragment;
import com.sylelin.qb.provider.HomeDataProvider;
import com.sylelin.qb.utils.CallbackUtil;
import com.sylelin.qb.utils.ClickUtil;
import com.sylelin.qb.utils.WeixinUtil;
import com.sylelin.qb.utils.XToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.exception.ApiException;
import com.xuexiang.xhttp2.request.CustomRequest;
import com.xuexiang.xpage.base.XPageActivity;
import com.xuexiang.xui.utils.WidgetUtils;
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 微信支付
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, View.OnClickListener {

    /**
     * Created in onCreate with the WeChat app id; sendWechatPay sends through it and onNewIntent
     * routes WeChat's replies through it to onResp.
     */
    private IWXAPI wxApi;

    private TextView realPriceView;
    private ImageView wechatCheckView;
    private ImageView alipayCheckView;
    private TextView totalPriceView;
    /**
     * 1 selects Alipay and any other value WeChat Pay in submitPayOrder; onClick sets 1 or 2, and
     * the intent extra can override the default.
     */
    private int payType = 1;
    /**
     * 1 means a box read from the "boxInfo" extra; any other value means a product read from
     * "productInfo".
     */
    private int productType = 2;
    private boolean wechatAvailable = true;
    private BoxInfo boxInfo;
    private ProductInfo productInfo;
    private BigDecimal unitPrice;
    /**
     * Starts as unitPrice × buyNum and is then reduced by the selected coupon's amount once
     * coupons load.
     */
    private BigDecimal totalPrice;
    /**
     * Holds the purchase quantity until polling starts, after which pollRunnable also uses it as
     * its attempt counter.
     */
    private int buyNum = 1;
    MiniLoadingDialog loadingDialog;
    MyCouponRecyclerAdapter couponAdapter;
    RecyclerView couponRecyclerView;
    /**
     * Set from the server's order reply and read by polling and reportPayCallback; it stays null
     * until a pay request succeeds.
     */
    OrderModel order;
    List<CouponInfo> coupons = new ArrayList<>();
    /**
     * Remains null until the coupon load finds an eligible coupon, so a pay tap before that reply
     * arrives sends no coupon id.
     */
    CouponInfo selectedCoupon;

    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            /**
             * 处理支付宝返回结果
             */
            if (msg.what == 1) {
                // The worker thread always puts the map returned by payV2 into obj, which makes
                // this unchecked cast hold.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                /**
                 * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                 */
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                    Log.d("handleMessage", "handleMessage: 1111");
                    // The local status only starts a server check; the order counts as paid only
                    // when polling sees status 1.
                    startOrderPolling(order);
                    new UmEventStatistics(getBaseContext(), UmStatisticsEvevtType.PaySuccess);
                } else {
                    // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                    new UmEventStatistics(getBaseContext(), UmStatisticsEvevtType.PayFail);

                    Log.d("handleMessage", "handleMessage: 2111");
                    // Any status other than "9000" closes the screen without polling the order.
                    finish();
                }
            }
        }
    };

    /**
     * Takes the signed order string from the server's Alipay reply and runs payV2 with the loading
     * flag set to true.
     */
    private void startAlipay(String payString) {
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(WXPayEntryActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(payString, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // Passes the result to payResultHandler, which only acts on what == 1.
                payResultHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Must run after initViews because it writes to realPriceView.
     */
    private void initData() {
        Intent intent = getIntent();
        productType = intent.getIntExtra("productType", 2);
        if (productType == 1) {
            boxInfo = fromJson(intent.getStringExtra("boxInfo"), BoxInfo.class);
            // The extra must hold valid JSON for the chosen type; a missing extra would leave
            // boxInfo or productInfo null here.
            unitPrice = boxInfo.getPrice();
        } else {
            productInfo = fromJson(intent.getStringExtra("productInfo"), ProductInfo.class);
            unitPrice = productInfo.getPrice();
        }

        buyNum = intent.getIntExtra("buy_num", 1);
        payType = intent.getIntExtra("payType", payType);
        String from = intent.getStringExtra("from");
        // The dialog path hides the page and pays at once, returning before the price views and
        // coupon load are set up, so no coupon is ever sent on it.
        if ("dialog".equals(from)) {
            // 显示loading， 并调用支付并回调到支付页
            findViewById(R.id.pay_activity_container).setVisibility(View.INVISIBLE);
            submitPayOrder();
            return;
        }

        TextView name = findViewById(R.id.box_name);
        if (productType == 1) {
            name.setText(boxInfo.getName());
        } else {
            name.setText(productInfo.getName());
        }

        TextView boxPrice = findViewById(R.id.box_price);
        // With unitPrice 9.90 and buyNum 3 this shows "9.90  x  3", and the total below becomes
        // 29.70.
        boxPrice.setText(unitPrice + "  x  " + buyNum);
        TextView num = findViewById(R.id.box_num);
        num.setText("共" + buyNum + "件" + " 小计");

        totalPrice = unitPrice.multiply(new BigDecimal(buyNum));
        totalPriceView = findViewById(R.id.total_price);
        totalPriceView.setText(totalPrice.toString());
        totalPriceView.setVisibility(View.VISIBLE);
        realPriceView.setText(totalPrice.toString());

        coupons = new ArrayList<>();
        couponAdapter = new MyCouponRecyclerAdapter(R.layout.adapter_coupon_pay_item);
        couponRecyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        couponRecyclerView.setLayoutManager(manager);
        couponRecyclerView.setAdapter(couponAdapter);
        HomeDataProvider.loadCoupons(0, new TipCallBack<List<CouponInfo>>() {
            @Override
            public void onSuccess(List<CouponInfo> couponInfos) throws Throwable {
                // Sorts by amount from largest to smallest, so the loop picks the largest coupon
                // whose minimum spend the total meets.
                Collections.sort(couponInfos, (o1, o2) -> o2.getAmount().compareTo(o1.getAmount()));
                for (CouponInfo coupon : couponInfos) {
                    // Compares whole-number parts only: a total of 29.70 becomes 29, so with
                    // coupons of 10 (min 50), 5 (min 20) and 3 (min 0), the 5 is picked and the
                    // real price becomes 24.70.
                    if (totalPrice.intValue() - coupon.getMinPoint().intValue() >= 0) {
                        coupon.setStatus(1);
                        coupons.add(coupon);
                        selectedCoupon = coupon;
                        // Only one coupon is kept, so the adapter list holds zero or one entry.
                        break;
                    }
                }
                if (coupons.isEmpty()) {
                    findViewById(R.id.no_coupon).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.no_coupon).setVisibility(View.INVISIBLE);
                }
                couponAdapter.setCoupons(coupons);
                if (selectedCoupon != null) {
                    totalPrice = totalPrice.subtract(selectedCoupon.getAmount());
                    realPriceView.setText(totalPrice.toString());
                }
            }
        });
    }

    private void initViews() {
        // When WeChat is unavailable, onClick leaves the WeChat check icon unchanged.
        wechatAvailable = WeixinUtil.isWeixinAvailable(this);
        findViewById(R.id.alipay).setOnClickListener(this);
        findViewById(R.id.wechat_pay).setOnClickListener(this);
        View paybtn = findViewById(R.id.pay_btn);
        paybtn.setOnClickListener(this);
        alipayCheckView = findViewById(R.id.alipay_pay_check_btn);
        wechatCheckView = findViewById(R.id.wechat_pay_check_btn);

        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setOnClickListener(this);

        realPriceView = findViewById(R.id.real_price);
    }

    private void submitPayOrder() {
        new UmEventStatistics(getBaseContext(), UmStatisticsEvevtType.OpenBoxDetailFragment);
        // Attached to the top activity so the dialog also shows on the dialog path, where this
        // page's container is hidden.
        loadingDialog = WidgetUtils.getMiniLoadingDialog(XPageActivity.getTopActivity(), "支付中...");
        loadingDialog.show();
        CustomRequest request = XHttp.custom();
        PayModel payModel = new PayModel();
        payModel.setPayType(payType);
        if (productType == 1) {
            payModel.setBoxId(boxInfo.getBoxId());
        } else {
            payModel.setProductId(productInfo.getId());
        }
        payModel.setPrice(unitPrice);
        // The server total is unitPrice × 4.5 only when buyNum is exactly 5; any other quantity
        // sends a single unit price.
        if (buyNum == 5) {
            payModel.setTotal(unitPrice.multiply(new BigDecimal(4.5)));
        } else {
            payModel.setTotal(unitPrice);
        }
        // The request always sends zero for integration and the full quantity, whatever total is
        // set above.
        payModel.setIntegration(0);
        payModel.setQuantity(buyNum);
        payModel.setProductType(productType);
        if (selectedCoupon != null) {
            payModel.setCouponId(selectedCoupon.getId());
        }

        if (payType == 1) {
            request.apiCall(
                    request.create(ApiService.IGetService.class).payByAlipay(payModel),
                    new TipCallBack<AlipayInfo>() {

                        @Override
                        public void onError(ApiException e) {
                            // Dismissing before the default error handling keeps a failed request
                            // from leaving the spinner on screen.
                            loadingDialog.dismiss();
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(AlipayInfo data) {
                            // Stored before branching, because both the client payment path and
                            // direct polling read order.
                            order = data.getOrder();
                            // A pay code of 1 means the client must complete payment; any other
                            // code goes straight to polling the order.
                            if (data.getPayCode() == 1) {
                                startAlipay(data.getPayResponse().getAliPayRes());
                            } else {
                                startOrderPolling(order);
                            }
                        }

                    }
            );
        } else {
            request.apiCall(
                    request.create(ApiService.IGetService.class).payByWechat(payModel),
                    new TipCallBack<WechatPayInfo>() {

                        @Override
                        public void onError(ApiException e) {
                            loadingDialog.dismiss();
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(WechatPayInfo data) {
                            order = data.getOrder();
                            if (data.getPayCode() == 1) {
                                sendWechatPay(data.getPayResponse());
                            } else {
                                startOrderPolling(order);
                            }
                        }

                    }
            );
        }

    }

    /**
     * The callback amount comes from the order field, while navigation uses the polled orderModel
     * passed in.
     */
    private void reportPayCallback(OrderModel orderModel) {
        CallbackData callbackData = CallbackUtil.buildCallbackData(this, order.getPayAmount());
        try {
            HomeDataProvider.sendCallback(callbackData, new TipCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    Log.e("payCallback", e.getMessage());
                    // Every outcome, whether server error, success or a thrown exception, ends the
                    // same way: boxes open TryFragment with the order as JSON and other products
                    // close the screen.
                    if (productType == 1) {
                        openPage(TryFragment.class, "param", toJson(orderModel));
                    } else {
                        finish();
                    }
                }

                @Override
                public void onSuccess(String result) throws Throwable {
                    if (productType == 1) {
                        openPage(TryFragment.class, "param", toJson(orderModel));
                    } else {
                        finish();
                    }
                }
            });
        } catch (Exception e) {
            Log.e("payCallback", e.getMessage());
            if (productType == 1) {
                openPage(TryFragment.class, "param", toJson(orderModel));
            } else {
                finish();
            }
        }
    }

    /**
     * Created in onCreate; startOrderPolling and the polling runnable must not run before that.
     */
    private Handler pollHandler;
    Runnable pollRunnable = new Runnable() {
        public void run() {
            // buyNum doubles as the poll counter: each unpaid check adds one, and polling gives up
            // once it reaches 20.
            if (buyNum >= 20) {
                loadingDialog.dismiss();
                XToastUtils.toast("支付失败，请稍后再试！");
                Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
            } else {
                // Uses the request set by startOrderPolling; a failed query neither reschedules
                // nor counts, so polling stops on an error.
                request.apiCall(
                        request.create(ApiService.IGetService.class).getOrderDetail(order.getId()),
                        new TipCallBack<OrderModel>() {
                            @Override
                            public void onSuccess(OrderModel data) throws Throwable {
                                // Status 1 is the only value that ends polling early and leads to
                                // reportPayCallback.
                                if (data.getStatus() == 1) {
                                    loadingDialog.dismiss();
                                    // Clears any pending post so a queued run cannot query again
                                    // after the order is settled.
                                    pollHandler.removeCallbacks(pollRunnable);
                                    reportPayCallback(data);
                                    return;
                                }
                                // Check the order again after 5 seconds
                                pollHandler.postDelayed(pollRunnable, 5000);
                                buyNum = buyNum + 1;
                            }
                        }
                );
            }
        }
    };

    private void startOrderPolling(OrderModel orderModel) {
        // Sets the shared request and order that pollRunnable reads, so this must come before the
        // first post.
        request = XHttp.custom();
        order = orderModel;
        // First check after 3 seconds
        pollHandler.postDelayed(pollRunnable, 3000);
    }

    CustomRequest request;

    /**
     * Copies the server's prepay fields into a PayReq and hands it to the WeChat app; the result
     * comes back later through onNewIntent and onResp.
     */
    private void sendWechatPay(WechatPayEntity response) {
        PayReq req = new PayReq();
        req.timeStamp = response.getTimeStamp();
        req.packageValue = response.getPackage1();
        req.sign = response.getPaySign();
        req.appId = response.getAppId();
        req.partnerId = response.getPartnerid();
        req.prepayId = response.getPrepayid();
        req.nonceStr = response.getNonceStr();

        wxApi.sendReq(req);
    }

    @Override
    public void onClick(View v) {
        // Ignores the tap entirely when ClickUtil refuses it, so a pay tap in that window submits
        // nothing.
        if (!ClickUtil.isClickAllowed()) {
            return;
        }
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.alipay:
                payType = 1;
                // The Alipay icon is always updated, while the WeChat icon changes only when
                // WeChat is available.
                alipayCheckView.setImageResource(R.drawable.icon_checked);
                if (wechatAvailable) {
                    wechatCheckView.setImageResource(R.drawable.icon_uncheck);
                }
                break;
            case R.id.wechat_pay:
                payType = 2;
                alipayCheckView.setImageResource(R.drawable.icon_uncheck);
                if (wechatAvailable) {
                    wechatCheckView.setImageResource(R.drawable.icon_checked);
                }
                break;
            case R.id.pay_btn:
                // The payType chosen by the last pay-method tap decides which server endpoint is
                // called.
                submitPayOrder();
                break;
        }

    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        new UmEventStatistics(getBaseContext(), UmStatisticsEvevtType.OpenOrderPostFragment);
        // The no-argument Handler binds to the main thread's looper, so poll callbacks run on the
        // UI thread.
        pollHandler = new Handler();

        wxApi = WXAPIFactory.createWXAPI(this, WeixinUtil.APP_ID);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes any pending poll so pollRunnable does not query or navigate after the screen is
        // gone.
        pollHandler.removeCallbacks(pollRunnable);

        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // WeChat delivers its pay result as a new intent to this activity; handleIntent decodes it
        // and calls onReq or onResp.
        this.wxApi.handleIntent(intent, this);
    }

    /**
     * No requests from WeChat are handled; only responses matter here.
     */
    public void onReq(BaseReq req) {
    }

    public void onResp(BaseResp resp) {
        Log.d("onRespStr`", "onResp = " + resp.toString());
        Log.d("onResp", "onPayFinish, errCode = " + resp.errCode);
        Log.d("onResp", "onPayFinish, errCode = " + resp.errStr);

        // Any pay response but the user's cancel, including errors, is settled by polling the
        // server rather than by errCode.
        if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            finish();
            return;
        } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            startOrderPolling(order);
        }
    }


}
