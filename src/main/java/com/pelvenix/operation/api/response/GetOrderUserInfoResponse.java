package com.pelvenix.operation.api.response;

/**
 * The user of an order. Only its type is used in this tree (ImpOpOrder).
 */
public class GetOrderUserInfoResponse {

    public static class OrderUser {
    }
}
