/*
 * Holds the plant list returned by the cloud. data has one DataBean per plant, each with a name,
 * position, distance, offer, status, time texts and type names. Only latitude and longitude can be
 * changed after reading; every other field has a getter only.
 */
package com.pelvenix.operation.api.response;

import java.util.List;

/**
 * The maintenance plants around a position, nearest first (JSON, field names = keys).
 */
public class GetMaintainPlantListResponse {

    /**
     * Stays null if nothing fills it, so check it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String plantName;
        private double latitude;
        private double longitude;
        /** Kilometres from the position asked about. */
        private double distance;
        /** 2: the price is still to be evaluated. */
        private int offerType;
        /**
         * The price is kept as text, not as a number.
         */
        private String offerPrice;
        /** 6: completed. */
        private int status;
        private String finishTime;
        private String remainingTime;
        private String perationTypeName;
        private String questionTypeNames;

        public String getPlantName() {
            return plantName;
        }

        public double getLatitude() {
            return latitude;
        }

        /**
         * Replacing the position leaves distance unchanged; it is not recomputed from the new
         * coordinates.
         */
        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public double getDistance() {
            return distance;
        }

        public int getOfferType() {
            return offerType;
        }

        public String getOfferPrice() {
            return offerPrice;
        }

        public int getStatus() {
            return status;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public String getPerationTypeName() {
            return perationTypeName;
        }

        public String getQuestionTypeNames() {
            return questionTypeNames;
        }
    }
}
