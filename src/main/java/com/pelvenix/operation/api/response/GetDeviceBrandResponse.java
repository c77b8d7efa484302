package com.pelvenix.operation.api.response;

/**
 * Device brands. Only its type is used in this tree (ImpOpOrder).
 */
public class GetDeviceBrandResponse {

    public static class BrandBean {
    }
}
