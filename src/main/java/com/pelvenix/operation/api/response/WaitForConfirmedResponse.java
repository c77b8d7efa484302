package com.pelvenix.operation.api.response;

/**
 * The service providers' responses to an order, nearest first: a list of ComfirmedBean (JSON, field names = keys).
 */
public class WaitForConfirmedResponse {

    public static class ComfirmedBean {

        private String officeName;
        /** Km from the position asked about, as text. */
        private String distance;
        /** "1" responded, "2" confirmed by the customer. */
        private String status;

        public String getOfficeName() {
            return officeName;
        }

        public String getDistance() {
            return distance;
        }

        public String getStatus() {
            return status;
        }
    }
}
