package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * A page of operation offices around a position, nearest first (JSON, field names = keys).
 */
public class GetOpOfficeListResponse {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private double latitude;
        private double longitude;
        /** Metres from the position asked about. */
        private double distance;
        private int operationNum;
        private double synthesizeScore;

        public String getName() {
            return name;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getDistance() {
            return distance;
        }

        public int getOperationNum() {
            return operationNum;
        }

        public double getSynthesizeScore() {
            return synthesizeScore;
        }
    }
}
