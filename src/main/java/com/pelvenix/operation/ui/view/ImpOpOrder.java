/*
 * Groups the callbacks for order operations in pairs: a success method that takes either a parsed
 * model or the raw JsonObject, and a ...Field method that takes the Throwable. Because every
 * method has an empty default, a screen implements only the pairs it uses, and calls to the others
 * are swallowed. GetOpOrderImp calls getMyOpOrderStart and the pairs for order lists, receive
 * details and wait-for-confirmed lists.
 */
package com.pelvenix.operation.ui.view;

import com.google.gson.JsonObject;
import com.pelvenix.operation.api.response.GetDeviceBrandResponse;
import com.pelvenix.operation.api.response.GetOrderDetailReceiveResponse;
import com.pelvenix.operation.api.response.GetOrderUserInfoResponse;
import com.pelvenix.operation.api.response.GetPrepareWechatPayResponse;
import com.pelvenix.operation.api.response.WaitForConfirmedResponse;
import com.pelvenix.operation.model.OperationOrder;

import java.util.List;

/**
 * The view of GetOpOrderImp: the answers about repair orders, each with its failure. getMyOpOrderStart is told
 * when a request starts. Each does nothing unless its view overrides it.
 */
public interface ImpOpOrder {

    /**
     * From GetOpOrderImp, msg is always empty, and the list is null when the answer's data is a
     * JSON null.
     */
    default void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> comfirmedBeen, String msg) {
    }

    /**
     * Gets either Gson's parse exception or a plain Exception that carries the cloud's message.
     */
    default void getWaitForConfirmedListField(Throwable throwable) {
    }

    default void cancelOrder(JsonObject jsonObject) {
    }

    default void cancelOrderField(Throwable throwable) {
    }

    /**
     * Newest order first; msg is always empty when GetOpOrderImp calls it.
     */
    default void getMyOpOrderList(List<OperationOrder> operationOrderList, String msg) {
    }

    /**
     * Same two kinds of Throwable as getWaitForConfirmedListField.
     */
    default void getMyOpOrderListField(Throwable throwable) {
    }

    default void createCheckOpinion(JsonObject jsonObject) {
    }

    default void createCheckOpinionField(Throwable throwable) {
    }

    default void receiveOrder(JsonObject jsonObject) {
    }

    default void receiveOrderField(Throwable throwable) {
    }

    /**
     * Called at the start of every GetOpOrderImp request, so an override cannot tell which request
     * began.
     */
    default void getMyOpOrderStart() {
    }

    default void cancelOrderReceive(JsonObject jsonObject) {
    }

    default void cancelOrderReceiveField(Throwable throwable) {
    }

    default void getOrderByNo(OperationOrder operationOrder) {
    }

    default void getOrderByNoField(Throwable throwable) {
    }

    /**
     * The response is null when the answer's data is a JSON null.
     */
    default void getOrderDetailReceive(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
    }

    default void getOrderDetailReceiveField(Throwable throwable) {
    }

    default void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> brandBeanList) {
    }

    default void getDeviceBrandListField(Throwable throwable) {
    }

    default void receiveUserEvaluate(JsonObject jsonObject) {
    }

    default void receiveUserEvaluateField(Throwable throwable) {
    }

    default void launchUserEvaluate(JsonObject jsonObject) {
    }

    default void launchUserEvaluateField(Throwable throwable) {
    }

    /**
     * Takes the same response type as getOrderDetailReceive, so one parsed model serves both.
     */
    default void getOrderDetailLaunch(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse) {
    }

    default void getOrderDetailLaunchField(Throwable throwable) {
    }

    default void createRemarks(JsonObject jsonObject) {
    }

    default void createRemarksField(Throwable throwable) {
    }

    default void applicationDrawback(JsonObject jsonObject) {
    }

    default void applicationDrawbackField(Throwable throwable) {
    }

    default void serviceDataTip(JsonObject jsonObject) {
    }

    default void serviceDataTipField(Throwable throwable) {
    }

    default void serviceChargeRate(JsonObject jsonObject) {
    }

    default void serviceChargeRateField(Throwable throwable) {
    }

    default void createOrder(JsonObject jsonObject) {
    }

    default void createOrderField(Throwable throwable) {
    }

    default void createOperationResult(JsonObject jsonObject) {
    }

    /**
     * The failure partner of createOperationResult, despite the shorter name.
     */
    default void createOperationField(Throwable throwable) {
    }

    /**
     * Gets a parsed payment response, while getAliSign below gets the raw JsonObject.
     */
    default void getWxSign(GetPrepareWechatPayResponse getPrepareWechatPayResponse) {
    }

    default void getWxSignField(Throwable throwable) {
    }

    default void getAliSign(JsonObject jsonObject) {
    }

    default void getAliSignField(Throwable throwable) {
    }

    /**
     * Gets the nested OrderUser, not the whole GetOrderUserInfoResponse.
     */
    default void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser orderUser) {
    }

    default void getOrderUserInfoField(Throwable throwable) {
    }
}
