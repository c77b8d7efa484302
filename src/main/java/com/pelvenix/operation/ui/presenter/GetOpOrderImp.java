/*
 * Builds a map of string parameters for each request, sends it as a GET to the cloud base URL plus
 * a fixed path, and parses the data Gson gets back into the type the matching view method expects.
 * All three methods go through request, which signals getMyOpOrderStart before sending, so the
 * view gets that signal for detail and wait-list requests too. A parse error goes to the same
 * ...Field method as a cloud failure and returns before the success call, so a single answer never
 * reaches both.
 */
package com.pelvenix.operation.ui.presenter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.norverio.connection.net.CloudRequest;
import com.pelvenix.operation.AppContext;
import com.pelvenix.operation.R;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.model.OperationOrder;
import com.pelvenix.operation.ui.view.ImpOpOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks the cloud about the customer's repair orders. Each request tells the view getMyOpOrderStart, then hands
 * it the answer, or the failure with the cloud's message, on the main thread. A success carries no message, so
 * the msg handed on is empty.
 */
public class GetOpOrderImp {

    /**
     * Each path is appended straight to cloud_base_url, so that resource must end with the
     * separator.
     */
    private static final String MY_OP_ORDER_LIST = "operation/myOpOrderList";
    private static final String ORDER_DETAIL_RECEIVE = "operation/orderDetailReceive";
    private static final String WAIT_FOR_CONFIRMED_LIST = "operation/waitForConfirmedList";

    /**
     * Receives every callback and is held for the presenter's whole life.
     */
    private final ImpOpOrder view;

    public GetOpOrderImp(ImpOpOrder view) {
        this.view = view;
    }

    /** A page of the user's orders, newest first: the first is the current one. */
    public void getMyOpOrderList(String passkey, String pageNum, String pageSize) {
        // Every value is sent as the string the caller gives, including the page number and page
        // size.
        Map<String, String> params = new HashMap<>();
        params.put("passkey", passkey);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        request(MY_OP_ORDER_LIST, params, new CloudRequest.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                List<OperationOrder> list;
                try {
                    // The anonymous TypeToken keeps the generic List<OperationOrder> type for
                    // Gson; without it the elements would come back as maps, not orders. A JSON
                    // null in data yields a null list.
                    list = new Gson().fromJson(data, new TypeToken<List<OperationOrder>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    // The Gson exception itself is passed on, so the view can tell a parse error
                    // from a cloud failure by its type.
                    view.getMyOpOrderListField(e);
                    return;
                }
                view.getMyOpOrderList(list, "");
            }

            @Override
            public void onFailure(String msg) {
                // The cloud's message is wrapped in a plain Exception, so it reaches the view
                // through getMessage.
                view.getMyOpOrderListField(new Exception(msg));
            }
        });
    }

    /** The service provider who received the user's order. */
    public void getOrderDetailReceive(String passkey, String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("passkey", passkey);
        params.put("orderNo", orderNo);
        request(ORDER_DETAIL_RECEIVE, params, new CloudRequest.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                GetOrderDetailReceiveResponse response;
                try {
                    // This response type is not generic, so the class alone is enough for Gson.
                    response = new Gson().fromJson(data, GetOrderDetailReceiveResponse.class);
                } catch (JsonParseException e) {
                    view.getOrderDetailReceiveField(e);
                    return;
                }
                view.getOrderDetailReceive(response);
            }

            @Override
            public void onFailure(String msg) {
                view.getOrderDetailReceiveField(new Exception(msg));
            }
        });
    }

    /** A page of the service providers' responses to an order, nearest to the position first. */
    public void getWaitForConfirmedList(String passkey, String launchUserId, String orderNo, String latitude,
                                        String longitude, String pageNum, String pageSize) {
        // Latitude and longitude are sent as strings the caller has already formatted, and the
        // cloud orders the results by them.
        Map<String, String> params = new HashMap<>();
        params.put("passkey", passkey);
        params.put("launchUserId", launchUserId);
        params.put("orderNo", orderNo);
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        request(WAIT_FOR_CONFIRMED_LIST, params, new CloudRequest.Callback() {
            @Override
            public void onSuccess(JsonElement data) {
                List<WaitForConfirmedResponse.ComfirmedBean> list;
                try {
                    // Same TypeToken need as the order list: it keeps the ComfirmedBean element
                    // type.
                    list = new Gson().fromJson(data, new TypeToken<List<WaitForConfirmedResponse.ComfirmedBean>>() {
                    }.getType());
                } catch (JsonParseException e) {
                    view.getWaitForConfirmedListField(e);
                    return;
                }
                view.getWaitForConfirmedList(list, "");
            }

            @Override
            public void onFailure(String msg) {
                view.getWaitForConfirmedListField(new Exception(msg));
            }
        });
    }

    /**
     * The start signal is sent first, and the base URL is read from the application's resources on
     * every call.
     */
    private void request(String path, Map<String, String> params, CloudRequest.Callback callback) {
        view.getMyOpOrderStart();
        String url = AppContext.getInstance().getString(R.string.cloud_base_url) + path;
        CloudRequest.get(url, params, callback);
    }
}
