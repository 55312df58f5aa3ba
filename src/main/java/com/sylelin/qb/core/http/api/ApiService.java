/*
 * Declares the app's Retrofit HTTP endpoints for sign-in by code or one-click token, user info,
 * the address book, coupons, home and mall content, blind-box and product listings, orders,
 * payment, points exchange, feedback and tips. Every call returns an Observable of ApiResult, the
 * envelope type that MyHttpResultTransformer takes, so each response carries a code and message
 * besides its data. Paths starting with a slash resolve against the host of the Retrofit base URL,
 * while the one absolute URL bypasses the base URL. Query parameters come from method arguments,
 * path segments from @Path values, and bodies from @Body objects serialized by the configured
 * converter.
 */
package com.sylelin.qb.core.http.api;

import com.sylelin.qb.adapter.entity.AddressInfo;
import com.sylelin.qb.adapter.entity.AlipayInfo;
import com.sylelin.qb.adapter.entity.BoxInfo;
import com.sylelin.qb.adapter.entity.BoxInfoList;
import com.sylelin.qb.adapter.entity.CouponInfo;
import com.sylelin.qb.adapter.entity.GoodsInfo;
import com.sylelin.qb.adapter.entity.HomeDataInfo;
import com.sylelin.qb.adapter.entity.LoginUserInfo;
import com.sylelin.qb.adapter.entity.MallHomeDataInfo;
import com.sylelin.qb.adapter.entity.OrderListBean;
import com.sylelin.qb.adapter.entity.ProductInfo;
import com.sylelin.qb.adapter.entity.ProductInfoList;
import com.sylelin.qb.adapter.entity.UserBean;
import com.sylelin.qb.adapter.entity.WechatPayInfo;
import com.sylelin.qb.core.http.entity.FeedbackModel;
import com.sylelin.qb.core.http.entity.OrderModel;
import com.sylelin.qb.core.http.entity.PayModel;
import com.sylelin.qb.core.http.entity.TipInfo;
import com.xuexiang.xhttp2.model.ApiResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Serves only as an outer holder with no fields or methods of its own, so callers reach the
 * endpoints through ApiService.IGetService.
 */
public class ApiService {

    /**
     * Because the return type is Observable, the Retrofit instance needs an RxJava 2 call adapter,
     * and each request is sent when its Observable is subscribed. payByAlipay and payByWechat post
     * the same PayModel to the same path and differ only in how the reply's data is parsed, so the
     * caller picks the method that matches the payload the server will return. Boxed query
     * arguments such as eventType, orderItemId or receiveAddressId are left out of the URL when
     * null, while primitive pageNum, pageSize, status, boxId and subjectId are always sent.
     * refundOrder and deliverOrder are POSTs that carry query parameters and no body.
     */
    public interface IGetService {

        //自定义api接口

        /**
         * 获取登录验证码
         * @param phone 手机号
         */
        @GET("/api/sso/getAuthCode")
        Observable<ApiResult<String>> getAuthCode(@Query("telephone") String phone);

        /**
         * app激活访问
         */
        @GET("https://app.sample-host.example/app/user/activate")
        Observable<ApiResult<String>> activateApp(
                @Query("imei") String imei,
                @Query("androidid") String androidid,
                @Query("oaid") String oaid,
                @Query("mac") String mac,
                @Query("ip") String ip,
                @Query("channel") String channel,
                @Query("packageName") String packageName,
                @Query("eventType") Integer type,
                @Query("amount") String amount
        );

        /**
         * 获取用户优惠券
         */
        @GET("/api/member/coupon/list")
        Observable<ApiResult<List<CouponInfo>>> getCouponList(@Query("useStatus") int type);

        /**
         * app alipay订单支付数据
         */
        @POST("/api/app/pay/orderPay")
        Observable<ApiResult<AlipayInfo>> payByAlipay(@Body PayModel payModel);

        /**
         * 微信订单支付数据
         */
        @POST("/api/app/pay/orderPay")
        Observable<ApiResult<WechatPayInfo>> payByWechat(@Body PayModel payModel);

        /**
         * 商品积分兑换
         */
        @POST("/api/app/pay/product/integration/exchange")
        Observable<ApiResult<String>> exchangeProduct(@Body ProductInfo productInfo);

        /**
         * 申请售后
         * orderItemId
         */
        @POST("/api/order/refund")
        Observable<ApiResult<String>> refundOrder(@Query("orderItemId") Long orderItemId);

        /**
         * 申请发货
         * orderItemId
         * receiveAddressId
         */
        @POST("/api/order/deliver")
        Observable<ApiResult<String>> deliverOrder(@Query("orderItemId") Long orderItemId,
                                                   @Query("receiveAddressId") Long receiveAddressId);

        /**
         * 用户收货地址列表
         */
        @GET("/api/member/address/list")
        Observable<ApiResult<List<AddressInfo>>> getAddressList();

        /**
         * 删除收货地址
         */
        @POST("/api/member/address/delete/{id}")
        Observable<ApiResult<String>> deleteAddress(@Path("id") Long id);

        /**
         * 新增地址
         */
        @POST("/api/member/address/add")
        Observable<ApiResult<Long>> addAddress(@Body AddressInfo addressInfo);

        /**
         * 编辑收货地址
         */
        @POST("/api/member/address/update/{id}")
        Observable<ApiResult<Long>> updateAddress(@Path("id") Long id,
                                                    @Body AddressInfo addressInfo);

        /**
         * 商城首页数据
         */
        @GET("/api/home/mall/content")
        Observable<ApiResult<MallHomeDataInfo>> getMallHomeData();

        /**
         * 盲盒的商品列表
         */
        @GET("/api/box/boxProduct/list")
        Observable<ApiResult<List<GoodsInfo>>> getBoxProducts(@Query("boxId")long boxId, @Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

        /**
         * 获取盲盒详情
         */
        @GET("/api/box/{id}")
        Observable<ApiResult<BoxInfo>> getBoxDetail(@Path("id")long boxId);

        /**
         * 盲盒列表
         */
        @GET("/api/box/list")
        Observable<ApiResult<BoxInfoList>> getBoxList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

        /**
         * 按专区查询产品
         */
        @GET("/api/product/search")
        Observable<ApiResult<ProductInfoList>> searchProducts(@Query("subjectId")long subjectId, @Query("pageNum")int pageNum, @Query("pageSize")int pageSize);

        /**
         * 商品详情
         */
        @GET("/api/product/detail/{id}")
        Observable<ApiResult<ProductInfo>> getProductDetail(@Path("id")long productId);

        /**
         * 获取用户订单列表
         */
        @GET("/api/order/list")
        Observable<ApiResult<OrderListBean>> getOrderList(@Query("pageNum")int pageNum, @Query("pageSize")int pageSize, @Query("status")int status);

        /**
         * 获取用户订单详情
         * orderItemId
         */
        @GET("/api/order/detail/{id}")
        Observable<ApiResult<OrderModel>> getOrderDetail(@Path("id") Long orderItemId);

        /**
         * 提交意见反馈
         *
         * @param feedbackModel 反馈内容
         */
        @POST("/api/member/feedback/create")
        Observable<ApiResult<String>> createFeedback(@Body FeedbackModel feedbackModel);

        /**
         * 验证码登录
         */
        @POST("/api/sso/login/phone")
        Observable<ApiResult<LoginUserInfo>> loginByPhone(@Query("phone") String phone,
                                                          @Query("code") String code);

        /**
         * 获取用户信息
         */
        @GET("/api/sso/info")
        Observable<ApiResult<UserBean>> getUserInfo();

        /**
         * 一键登录
         */
        @POST("/api/sso/login/oneClick")
        Observable<ApiResult<LoginUserInfo>> loginOneClick(@Query("loginToken") String loginToken);

        //tips
        @GET("/api/sampleuser/Resource/raw/master/jsonapi/tips.json")
        Observable<ApiResult<List<TipInfo>>> getTips();

        /**
         * 获取首页数据
         */
        @GET("/api/home/content")
        Observable<ApiResult<HomeDataInfo>> getHomeData();
    }
}
