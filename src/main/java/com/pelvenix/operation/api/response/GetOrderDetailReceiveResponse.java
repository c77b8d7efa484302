package com.pelvenix.operation.api.response;

import java.util.Map;

/**
 * The receive detail of an order (JSON, field names = keys). The service provider who received it is kept as a
 * map, whose text ("{userId=12, phone=...}") the repair page reads back.
 */
public class GetOrderDetailReceiveResponse {

    private Map<String, String> orderDetaiUserInfo;

    public Map<String, String> getOrderDetaiUserInfo() {
        return orderDetaiUserInfo;
    }
}
