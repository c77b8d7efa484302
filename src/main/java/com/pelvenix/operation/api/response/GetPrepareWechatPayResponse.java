package com.pelvenix.operation.api.response;

/**
 * A prepared payment. Only its type is used in this tree (ImpOpOrder).
 */
public class GetPrepareWechatPayResponse {
}
