/*
 * Sends order requests through XHttp for list pages, shipment and refund, handing each result to
 * the caller's TipCallBack. The only state is page, which loadOrders reads and callers move.
 */
package com.sylelin.qb.fragment.trending;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sylelin.qb.adapter.entity.OrderListBean;
import com.sylelin.qb.core.http.api.ApiService;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.xuexiang.xhttp2.XHttp;
import com.xuexiang.xhttp2.request.CustomRequest;

public class OrderListViewModel extends ViewModel {
    /**
     * One-based page number read by loadOrders; callers increment it for the next page and reset
     * it to 1 on refresh.
     */
    public int page = 1;

    public OrderListViewModel() {
        new MutableLiveData<>();
    }

    /**
     * Requests the page held in page, at 10 orders per page, for the given status.
     */
    public void loadOrders(int status, TipCallBack<OrderListBean> callback) {
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IGetService.class).getOrderList(page, 10, status), callback);
    }

    public void submitShipment(Long orderId, Long addressId, TipCallBack<String> callback) {
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IGetService.class).deliverOrder(orderId, addressId), callback);
    }

    public void recoverOrder(Long orderId, TipCallBack<String> callback) {
        CustomRequest request = XHttp.custom();
        request.apiCall(request.create(ApiService.IGetService.class).refundOrder(orderId), callback);
    }

}
