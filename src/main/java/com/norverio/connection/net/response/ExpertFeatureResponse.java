/*
 * Carries the expert screen's feature settings as text: FunMaskActuralvalue on its own, then
 * DCIMax, ReConnTime and ErrClrTime, each as a current value followed by its Min and Max. Like the
 * battery settings, it holds no logic beyond storing and returning strings.
 */
package com.norverio.connection.net.response;

/**
 * Feature settings of the expert screen: each value with its bounds.
 */
public class ExpertFeatureResponse {

    /**
     * A plain holder with the implicit no-argument constructor and a get/set pair per field, the
     * shape a reflection-based mapper needs; field names double as the keys it matches.
     */
    public static class FeatureParam {
        /**
         * The only value here with no bounds fields.
         */
        private String FunMaskActuralvalue;
        private String DCIMaxActuralvalue;
        private String DCIMaxMin;
        /**
         * DCIMaxMax is the Max bound of the DCIMax setting, by the value, Min, Max pattern, not a
         * setting of its own.
         */
        private String DCIMaxMax;
        private String ReConnTimeActuralvalue;
        private String ReConnTimeMin;
        private String ReConnTimeMax;
        private String ErrClrTimeActuralvalue;
        private String ErrClrTimeMin;
        private String ErrClrTimeMax;

        /**
         * Returns the stored string itself; a field never set reads as null.
         */
        public String getFunMaskActuralvalue() {
            return FunMaskActuralvalue;
        }

        public void setFunMaskActuralvalue(String FunMaskActuralvalue) {
            this.FunMaskActuralvalue = FunMaskActuralvalue;
        }

        public String getDCIMaxActuralvalue() {
            return DCIMaxActuralvalue;
        }

        public void setDCIMaxActuralvalue(String DCIMaxActuralvalue) {
            this.DCIMaxActuralvalue = DCIMaxActuralvalue;
        }

        public String getDCIMaxMin() {
            return DCIMaxMin;
        }

        public void setDCIMaxMin(String DCIMaxMin) {
            this.DCIMaxMin = DCIMaxMin;
        }

        public String getDCIMaxMax() {
            return DCIMaxMax;
        }

        public void setDCIMaxMax(String DCIMaxMax) {
            this.DCIMaxMax = DCIMaxMax;
        }

        public String getReConnTimeActuralvalue() {
            return ReConnTimeActuralvalue;
        }

        public void setReConnTimeActuralvalue(String ReConnTimeActuralvalue) {
            this.ReConnTimeActuralvalue = ReConnTimeActuralvalue;
        }

        public String getReConnTimeMin() {
            return ReConnTimeMin;
        }

        public void setReConnTimeMin(String ReConnTimeMin) {
            this.ReConnTimeMin = ReConnTimeMin;
        }

        public String getReConnTimeMax() {
            return ReConnTimeMax;
        }

        public void setReConnTimeMax(String ReConnTimeMax) {
            this.ReConnTimeMax = ReConnTimeMax;
        }

        public String getErrClrTimeActuralvalue() {
            return ErrClrTimeActuralvalue;
        }

        public void setErrClrTimeActuralvalue(String ErrClrTimeActuralvalue) {
            this.ErrClrTimeActuralvalue = ErrClrTimeActuralvalue;
        }

        public String getErrClrTimeMin() {
            return ErrClrTimeMin;
        }

        public void setErrClrTimeMin(String ErrClrTimeMin) {
            this.ErrClrTimeMin = ErrClrTimeMin;
        }

        public String getErrClrTimeMax() {
            return ErrClrTimeMax;
        }

        /**
         * Last setter; like the rest it stores text without comparing it with ErrClrTimeMin,
         * ErrClrTimeMax or the current value.
         */
        public void setErrClrTimeMax(String ErrClrTimeMax) {
            this.ErrClrTimeMax = ErrClrTimeMax;
        }
    }
}
