/*
 * Uses the same per-call pattern as the home provider, here for mall endpoints. Each static method
 * makes a new XHttp custom request, builds an IGetService proxy from it, and passes the service
 * call with the caller's callback to apiCall, so results come back only through that callback.
 */
package com.sylelin.qb.provider;

import com.sylelin.qb.adapter.entity.MallHomeDataInfo;
import com.sylelin.qb.adapter.entity.ProductInfo;
import com.sylelin.qb.adapter.entity.ProductInfoList;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;

public class MallDataProvider {

    /**
     * Sends the whole ProductInfo object to exchangeProduct, and the callback receives the
     * response as a String.
     */
    public static void uploadProduct(ProductInfo productInfo, TipCallBack<String> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.exchangeProduct(productInfo), tipCallBack);
    }

    public static void loadMallHome(TipCallBack<MallHomeDataInfo> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.getMallHomeData(), tipCallBack);
    }

    /**
     * categoryId is a boxed Long, so null can be passed through to searchProducts. Unlike
     * loadGoodsList, the caller chooses the page size here.
     */
    public static void loadProductList(Long categoryId, int page, int pageSize, TipCallBack<ProductInfoList> tipCallBack) {
        CustomRequest customRequest = XHttp.custom();
        ApiService.IGetService iGetService = customRequest.create(ApiService.IGetService.class);
        customRequest.apiCall(iGetService.searchProducts(categoryId,page,pageSize), tipCallBack);
    }

}
