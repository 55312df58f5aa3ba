/*
 * Wraps the app's IGetService endpoints in static calls that return nothing. Each method builds a
 * fresh XHttp custom request, creates an ApiService.IGetService proxy from that request, and hands
 * the service call plus the caller's callback to apiCall. Results and errors therefore arrive only
 * through the callback. No state is shared between the methods, and they can be called in any
 * order.
 */
package com.sylelin.qb.provider;

import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxInfoList;
import com.sylelin.qb.adapter.entity.CallbackData;
import com.sylelin.qb.adapter.entity.CouponInfo;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.entity.HomeDataInfo;
import com.sylelin.qb.adapter.entity.ProductInfo;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.NoTipCallBack;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;

import java.util.List;

public class HomeDataProvider {

    /**
     * Requests one page of goods for a box. The page size is fixed at 20, so callers choose only
     * the page number.
     */
    public static void loadGoodsList(long boxId, int page, TipCallBack<List<GoodsInfo>> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getBoxProducts(boxId, page, 20), tipCallBack);
    }

    public static void loadBoxInfo(long boxId, TipCallBack<BoxInfo> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getBoxDetail(boxId), tipCallBack);
    }

    public static void loadHomeData(TipCallBack<HomeDataInfo> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getHomeData(), tipCallBack);
    }

    /**
     * The page size here is 10, not the 20 used by loadGoodsList. Callers paging through boxes
     * therefore advance in 10-item pages. Unlike the other methods in this class, it takes a
     * NoTipCallBack rather than a TipCallBack.
     */
    public static void loadBoxList(int page, NoTipCallBack<BoxInfoList> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getBoxList(page, 10), tipCallBack);
    }

    /**
     * useStatus is passed through unchanged as the coupon list filter.
     */
    public static void loadCoupons(int useStatus, TipCallBack<List<CouponInfo>> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getCouponList(useStatus), tipCallBack);
    }

    public static void loadProduct(long productId, TipCallBack<ProductInfo> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getProductDetail(productId), tipCallBack);
    }

    public static void loadUser(TipCallBack<UserBean> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getUserInfo(), tipCallBack);
    }

    /**
     * Sends each CallbackData field to activateApp as a separate argument, in this order: imei,
     * androidId, oaid, mac, ip, channel, package name, event type, amount. The amount is sent as
     * its BigDecimal toString, so it must be non-null before this call. buildCallbackData leaves
     * the amount unset when given null, so callers set it first, as reportInstall and reportActive
     * do with zero.
     */
    public static void sendCallback(CallbackData data, TipCallBack<String> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.activateApp(data.getImei(),data.getAndroidId(),data.getOaid(),data.getMac(),data.getIp(),data.getChannel(),data.getPackageName(),data.getEventType(),data.getAmount().toString()), tipCallBack);
    }

}
