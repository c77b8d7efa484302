/*
 * Carries the expert screen's battery settings as text: two values without bounds, then nine
 * settings that each come as a current value followed by its Min and Max. Values, getters and
 * setters hold no logic, so any parsing or range check is up to whoever reads or fills the object.
 */
package com.norverio.connection.net.response;

/**
 * Battery settings of the expert screen: each value with its bounds.
 */
public class ExpertBatteryResponse {

    /**
     * Has only the implicit no-argument constructor and a get/set pair per field, so a
     * reflection-based mapper such as Gson can fill it, matching JSON keys to these exact field
     * names, capitals and underscores included.
     */
    public static class PowerBattery {
        /**
         * Has no Min or Max partner, so there is no range to check it against.
         */
        private String BatTypeActuralvalue;
        /**
         * Also unbounded; renaming it in any way changes the key a name-matching mapper reads.
         */
        private String BatCapcityActuralvalue;
        /**
         * From here on each setting is a triple in this order: the current value, then its Min,
         * then its Max.
         */
        private String BatFloatVoltActuralvalue;
        /**
         * Bounds are separate strings; nothing here keeps Min at or below Max or the value between
         * them.
         */
        private String BatFloatVoltMin;
        private String BatFloatVoltMax;
        private String BatFloatTimeActuralvalue;
        private String BatFloatTimeMin;
        private String BatFloatTimeMax;
        private String BatChgCurrLimitActuralvalue;
        private String BatChgCurrLimitMin;
        private String BatChgCurrLimitMax;
        private String BatDisCurrLimitActuralvalue;
        private String BatDisCurrLimitMin;
        private String BatDisCurrLimitMax;
        private String BatLowVoltActuralvalue;
        private String BatLowVoltMin;
        private String BatLowVoltMax;
        private String BatProtLowActuralvalue;
        private String BatProtLowMin;
        private String BatProtLowMax;
        private String BatDisDepthActuralvalue;
        private String BatDisDepthMin;
        private String BatDisDepthMax;
        /**
         * The ACC_ settings name their value without the Actural suffix and join _Min and _Max
         * with underscores, unlike the triples above.
         */
        private String ACC_BatSetSOC_H;
        private String ACC_BatSetSOC_H_Min;
        private String ACC_BatSetSOC_H_Max;
        private String ACC_BatSetSOC_L;
        private String ACC_BatSetSOC_L_Min;
        private String ACC_BatSetSOC_L_Max;

        /**
         * Each getter returns the stored string itself, so a field never set reads as null, not as
         * an empty string.
         */
        public String getBatTypeActuralvalue() {
            return BatTypeActuralvalue;
        }

        /**
         * Each setter stores its argument unchanged, including null or empty text.
         */
        public void setBatTypeActuralvalue(String BatTypeActuralvalue) {
            this.BatTypeActuralvalue = BatTypeActuralvalue;
        }

        public String getBatCapcityActuralvalue() {
            return BatCapcityActuralvalue;
        }

        public void setBatCapcityActuralvalue(String BatCapcityActuralvalue) {
            this.BatCapcityActuralvalue = BatCapcityActuralvalue;
        }

        public String getBatFloatVoltActuralvalue() {
            return BatFloatVoltActuralvalue;
        }

        public void setBatFloatVoltActuralvalue(String BatFloatVoltActuralvalue) {
            this.BatFloatVoltActuralvalue = BatFloatVoltActuralvalue;
        }

        /**
         * String compareTo puts "10" before "9", so a reader must parse bounds to numbers before
         * comparing them.
         */
        public String getBatFloatVoltMin() {
            return BatFloatVoltMin;
        }

        /**
         * Setting a bound does not touch the matching value, so updating Min or Max leaves an
         * out-of-range current value as it was.
         */
        public void setBatFloatVoltMin(String BatFloatVoltMin) {
            this.BatFloatVoltMin = BatFloatVoltMin;
        }

        public String getBatFloatVoltMax() {
            return BatFloatVoltMax;
        }

        public void setBatFloatVoltMax(String BatFloatVoltMax) {
            this.BatFloatVoltMax = BatFloatVoltMax;
        }

        public String getBatFloatTimeActuralvalue() {
            return BatFloatTimeActuralvalue;
        }

        public void setBatFloatTimeActuralvalue(String BatFloatTimeActuralvalue) {
            this.BatFloatTimeActuralvalue = BatFloatTimeActuralvalue;
        }

        public String getBatFloatTimeMin() {
            return BatFloatTimeMin;
        }

        public void setBatFloatTimeMin(String BatFloatTimeMin) {
            this.BatFloatTimeMin = BatFloatTimeMin;
        }

        public String getBatFloatTimeMax() {
            return BatFloatTimeMax;
        }

        public void setBatFloatTimeMax(String BatFloatTimeMax) {
            this.BatFloatTimeMax = BatFloatTimeMax;
        }

        /**
         * The three ChgCurrLimit fields and the DisCurrLimit fields below follow the same value,
         * Min, Max layout with their own getter and setter each.
         */
        public String getBatChgCurrLimitActuralvalue() {
            return BatChgCurrLimitActuralvalue;
        }

        public void setBatChgCurrLimitActuralvalue(String BatChgCurrLimitActuralvalue) {
            this.BatChgCurrLimitActuralvalue = BatChgCurrLimitActuralvalue;
        }

        public String getBatChgCurrLimitMin() {
            return BatChgCurrLimitMin;
        }

        public void setBatChgCurrLimitMin(String BatChgCurrLimitMin) {
            this.BatChgCurrLimitMin = BatChgCurrLimitMin;
        }

        public String getBatChgCurrLimitMax() {
            return BatChgCurrLimitMax;
        }

        public void setBatChgCurrLimitMax(String BatChgCurrLimitMax) {
            this.BatChgCurrLimitMax = BatChgCurrLimitMax;
        }

        public String getBatDisCurrLimitActuralvalue() {
            return BatDisCurrLimitActuralvalue;
        }

        public void setBatDisCurrLimitActuralvalue(String BatDisCurrLimitActuralvalue) {
            this.BatDisCurrLimitActuralvalue = BatDisCurrLimitActuralvalue;
        }

        public String getBatDisCurrLimitMin() {
            return BatDisCurrLimitMin;
        }

        public void setBatDisCurrLimitMin(String BatDisCurrLimitMin) {
            this.BatDisCurrLimitMin = BatDisCurrLimitMin;
        }

        public String getBatDisCurrLimitMax() {
            return BatDisCurrLimitMax;
        }

        public void setBatDisCurrLimitMax(String BatDisCurrLimitMax) {
            this.BatDisCurrLimitMax = BatDisCurrLimitMax;
        }

        public String getBatLowVoltActuralvalue() {
            return BatLowVoltActuralvalue;
        }

        public void setBatLowVoltActuralvalue(String BatLowVoltActuralvalue) {
            this.BatLowVoltActuralvalue = BatLowVoltActuralvalue;
        }

        public String getBatLowVoltMin() {
            return BatLowVoltMin;
        }

        public void setBatLowVoltMin(String BatLowVoltMin) {
            this.BatLowVoltMin = BatLowVoltMin;
        }

        public String getBatLowVoltMax() {
            return BatLowVoltMax;
        }

        public void setBatLowVoltMax(String BatLowVoltMax) {
            this.BatLowVoltMax = BatLowVoltMax;
        }

        /**
         * BatProtLow drops the Volt part of the name its neighbours use; its accessors follow the
         * field name as it stands.
         */
        public String getBatProtLowActuralvalue() {
            return BatProtLowActuralvalue;
        }

        public void setBatProtLowActuralvalue(String BatProtLowActuralvalue) {
            this.BatProtLowActuralvalue = BatProtLowActuralvalue;
        }

        public String getBatProtLowMin() {
            return BatProtLowMin;
        }

        public void setBatProtLowMin(String BatProtLowMin) {
            this.BatProtLowMin = BatProtLowMin;
        }

        public String getBatProtLowMax() {
            return BatProtLowMax;
        }

        public void setBatProtLowMax(String BatProtLowMax) {
            this.BatProtLowMax = BatProtLowMax;
        }

        public String getBatDisDepthActuralvalue() {
            return BatDisDepthActuralvalue;
        }

        public void setBatDisDepthActuralvalue(String BatDisDepthActuralvalue) {
            this.BatDisDepthActuralvalue = BatDisDepthActuralvalue;
        }

        public String getBatDisDepthMin() {
            return BatDisDepthMin;
        }

        public void setBatDisDepthMin(String BatDisDepthMin) {
            this.BatDisDepthMin = BatDisDepthMin;
        }

        public String getBatDisDepthMax() {
            return BatDisDepthMax;
        }

        public void setBatDisDepthMax(String BatDisDepthMax) {
            this.BatDisDepthMax = BatDisDepthMax;
        }

        /**
         * Accessor names copy the field name with its underscores, as in getACC_BatSetSOC_H_Min.
         */
        public String getACC_BatSetSOC_H() {
            return ACC_BatSetSOC_H;
        }

        public void setACC_BatSetSOC_H(String ACC_BatSetSOC_H) {
            this.ACC_BatSetSOC_H = ACC_BatSetSOC_H;
        }

        public String getACC_BatSetSOC_H_Min() {
            return ACC_BatSetSOC_H_Min;
        }

        public void setACC_BatSetSOC_H_Min(String ACC_BatSetSOC_H_Min) {
            this.ACC_BatSetSOC_H_Min = ACC_BatSetSOC_H_Min;
        }

        public String getACC_BatSetSOC_H_Max() {
            return ACC_BatSetSOC_H_Max;
        }

        public void setACC_BatSetSOC_H_Max(String ACC_BatSetSOC_H_Max) {
            this.ACC_BatSetSOC_H_Max = ACC_BatSetSOC_H_Max;
        }

        /**
         * ACC_BatSetSOC_L has its own Min and Max, separate from those of ACC_BatSetSOC_H; nothing
         * here relates the two settings.
         */
        public String getACC_BatSetSOC_L() {
            return ACC_BatSetSOC_L;
        }

        public void setACC_BatSetSOC_L(String ACC_BatSetSOC_L) {
            this.ACC_BatSetSOC_L = ACC_BatSetSOC_L;
        }

        public String getACC_BatSetSOC_L_Min() {
            return ACC_BatSetSOC_L_Min;
        }

        public void setACC_BatSetSOC_L_Min(String ACC_BatSetSOC_L_Min) {
            this.ACC_BatSetSOC_L_Min = ACC_BatSetSOC_L_Min;
        }

        /**
         * Last bound of the class; a new setting needs a field plus a getter and setter named in
         * the same pattern to be read and written.
         */
        public String getACC_BatSetSOC_L_Max() {
            return ACC_BatSetSOC_L_Max;
        }

        public void setACC_BatSetSOC_L_Max(String ACC_BatSetSOC_L_Max) {
            this.ACC_BatSetSOC_L_Max = ACC_BatSetSOC_L_Max;
        }
    }
}
