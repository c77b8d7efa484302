/*
 * Carries one repair order between screens. Being Serializable, it travels as an Intent extra,
 * which RepairOrderActivity uses both to receive the order and to return it with RESULT_OK. It has
 * no setters or constructor, so its fields are filled only by deserialisation. The getters hand
 * back the stored text unchanged, which leaves parsing the coordinates, seconds or price to
 * callers.
 */
package com.pelvenix.operation.model;

import java.io.Serializable;

/**
 * A repair order, as the cloud sends it (JSON, field names = keys; every value is text).
 */
public class OperationOrder implements Serializable {

    /**
     * The person to reach at the plant and their phone number, for calling from the repair page.
     */
    private String contacts;
    private String contactPhone;
    private String plantAddress;
    /** The plant's position, as text. */
    private String latitude;
    private String longitude;
    private String plantName;
    /**
     * RepairOrderActivity_toC reads "3" here as a received order and then asks for its receive
     * detail; any other value shows the page for an order still waiting to be received.
     */
    private String status;
    private String currentStatus;
    /** The repairman who received the order. */
    private String receiveName;
    /** The repair result: "1" passed, "2" partly passed, "3" not passed. */
    private String opResults;
    private String opOpinion;
    private String opTime;
    /** Voice notes are URLs, their lengths seconds. */
    private String opVoice;
    private String opVoiceLen;
    /** Photo lists are comma-separated URLs. */
    private String receivePhotos;
    private String desComment;
    private String desVoice;
    private String desVoiceLen;
    private String desPhotos;
    private String refundVoice;
    private String refundVoiceLen;
    private String refundTime;
    private String refundTypeName;
    private String refundRemarks;
    private String refundPrice;
    private String remainingTime;
    private String launchUserId;
    /**
     * Identifies the order in the receive-detail request that RepairOrderActivity_toC sends
     * alongside the user's passkey.
     */
    private String orderNo;
    private String endTime;
    /** 1-based index into R.array.item_toc_cancel. */
    private String cancelType;
    private String cancelTime;
    private String cancelComment;
    private String cancelVoice;
    private String cancelVoiceLen;

    public String getContacts() {
        return contacts;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getPlantAddress() {
        return plantAddress;
    }

    /**
     * This is text, unlike User's double coordinates, so a map marker needs Double.parseDouble of
     * both values, as ServiceProviderActivity does with its extras.
     */
    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPlantName() {
        return plantName;
    }

    /**
     * Callers compare it as text, as in "3".equals(getStatus()), so a null status simply fails the
     * check.
     */
    public String getStatus() {
        return status;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getOpResults() {
        return opResults;
    }

    public String getOpOpinion() {
        return opOpinion;
    }

    public String getOpTime() {
        return opTime;
    }

    public String getOpVoice() {
        return opVoice;
    }

    public String getOpVoiceLen() {
        return opVoiceLen;
    }

    public String getReceivePhotos() {
        return receivePhotos;
    }

    public String getDesComment() {
        return desComment;
    }

    public String getDesVoice() {
        return desVoice;
    }

    public String getDesVoiceLen() {
        return desVoiceLen;
    }

    public String getDesPhotos() {
        return desPhotos;
    }

    public String getRefundVoice() {
        return refundVoice;
    }

    public String getRefundVoiceLen() {
        return refundVoiceLen;
    }

    public String getRefundTime() {
        return refundTime;
    }

    public String getRefundTypeName() {
        return refundTypeName;
    }

    public String getRefundRemarks() {
        return refundRemarks;
    }

    public String getRefundPrice() {
        return refundPrice;
    }

    public String getRemainingTime() {
        return remainingTime;
    }

    public String getLaunchUserId() {
        return launchUserId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * This is text, so a lookup into the array needs Integer.parseInt and then minus one: "2"
     * gives index 1.
     */
    public String getCancelType() {
        return cancelType;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public String getCancelComment() {
        return cancelComment;
    }

    public String getCancelVoice() {
        return cancelVoice;
    }

    public String getCancelVoiceLen() {
        return cancelVoiceLen;
    }
}
