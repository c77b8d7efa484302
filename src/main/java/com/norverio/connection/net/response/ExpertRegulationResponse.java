/*
 * Holds, as text, the power regulation settings of the expert screen inside the static nested
 * class RegulationParam; the outer class has no members. Each set of three fields gives a value
 * with its minimum and maximum, one set for the power limit and one for PFVALUE.
 */
package com.norverio.connection.net.response;

/**
 * Power regulation settings of the expert screen: each value with its bounds.
 */
public class ExpertRegulationResponse {

    public static class RegulationParam {
        /**
         * Value, Min and Max are stored independently. Nothing here keeps the value between the
         * bounds or Min below Max, and all three are text, so comparing them requires parsing
         * first.
         */
        private String PowerLimitedActuralvalue;
        private String PowerLimitedMin;
        private String PowerLimitedMax;
        private String PFVALUEActuralvalue;
        private String PFVALUEMin;
        private String PFVALUEMax;
        /**
         * ReactiveMode is the only setting with no bounds fields.
         */
        private String ReactiveMode;

        public String getPowerLimitedActuralvalue() {
            return PowerLimitedActuralvalue;
        }

        public void setPowerLimitedActuralvalue(String PowerLimitedActuralvalue) {
            this.PowerLimitedActuralvalue = PowerLimitedActuralvalue;
        }

        public String getPowerLimitedMin() {
            return PowerLimitedMin;
        }

        public void setPowerLimitedMin(String PowerLimitedMin) {
            this.PowerLimitedMin = PowerLimitedMin;
        }

        public String getPowerLimitedMax() {
            return PowerLimitedMax;
        }

        public void setPowerLimitedMax(String PowerLimitedMax) {
            this.PowerLimitedMax = PowerLimitedMax;
        }

        public String getPFVALUEActuralvalue() {
            return PFVALUEActuralvalue;
        }

        public void setPFVALUEActuralvalue(String PFVALUEActuralvalue) {
            this.PFVALUEActuralvalue = PFVALUEActuralvalue;
        }

        public String getPFVALUEMin() {
            return PFVALUEMin;
        }

        public void setPFVALUEMin(String PFVALUEMin) {
            this.PFVALUEMin = PFVALUEMin;
        }

        public String getPFVALUEMax() {
            return PFVALUEMax;
        }

        public void setPFVALUEMax(String PFVALUEMax) {
            this.PFVALUEMax = PFVALUEMax;
        }

        public String getReactiveMode() {
            return ReactiveMode;
        }

        public void setReactiveMode(String ReactiveMode) {
            this.ReactiveMode = ReactiveMode;
        }
    }
}
