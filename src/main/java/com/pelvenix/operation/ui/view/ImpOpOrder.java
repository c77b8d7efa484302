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
 * when a request starts.
 */
public interface ImpOpOrder {

    void getWaitForConfirmedList(List<WaitForConfirmedResponse.ComfirmedBean> comfirmedBeen, String msg);

    void getWaitForConfirmedListField(Throwable throwable);

    void cancelOrder(JsonObject jsonObject);

    void cancelOrderField(Throwable throwable);

    void getMyOpOrderList(List<OperationOrder> operationOrderList, String msg);

    void getMyOpOrderListField(Throwable throwable);

    void createCheckOpinion(JsonObject jsonObject);

    void createCheckOpinionField(Throwable throwable);

    void receiveOrder(JsonObject jsonObject);

    void receiveOrderField(Throwable throwable);

    void getMyOpOrderStart();

    void cancelOrderReceive(JsonObject jsonObject);

    void cancelOrderReceiveField(Throwable throwable);

    void getOrderByNo(OperationOrder operationOrder);

    void getOrderByNoField(Throwable throwable);

    void getOrderDetailReceive(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse);

    void getOrderDetailReceiveField(Throwable throwable);

    void getDeviceBrandList(List<GetDeviceBrandResponse.BrandBean> brandBeanList);

    void getDeviceBrandListField(Throwable throwable);

    void receiveUserEvaluate(JsonObject jsonObject);

    void receiveUserEvaluateField(Throwable throwable);

    void launchUserEvaluate(JsonObject jsonObject);

    void launchUserEvaluateField(Throwable throwable);

    void getOrderDetailLaunch(GetOrderDetailReceiveResponse getOrderDetailReceiveResponse);

    void getOrderDetailLaunchField(Throwable throwable);

    void createRemarks(JsonObject jsonObject);

    void createRemarksField(Throwable throwable);

    void applicationDrawback(JsonObject jsonObject);

    void applicationDrawbackField(Throwable throwable);

    void serviceDataTip(JsonObject jsonObject);

    void serviceDataTipField(Throwable throwable);

    void serviceChargeRate(JsonObject jsonObject);

    void serviceChargeRateField(Throwable throwable);

    void createOrder(JsonObject jsonObject);

    void createOrderField(Throwable throwable);

    void createOperationResult(JsonObject jsonObject);

    void createOperationField(Throwable throwable);

    void getWxSign(GetPrepareWechatPayResponse getPrepareWechatPayResponse);

    void getWxSignField(Throwable throwable);

    void getAliSign(JsonObject jsonObject);

    void getAliSignField(Throwable throwable);

    void getOrderUserInfo(GetOrderUserInfoResponse.OrderUser orderUser);

    void getOrderUserInfoField(Throwable throwable);
}
