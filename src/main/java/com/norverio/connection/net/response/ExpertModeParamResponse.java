/*
 * Holds, as text, the mode settings of the expert screen: ACC_UserMode, ACC_EPSEn, three charge
 * records, three discharge records and the buzzer switch. All of it lives in the static nested
 * class ModeParam, and the outer class has no members of its own. Each value goes in through its
 * setter and comes back unchanged from its getter. Nothing parses, converts or range-checks it, so
 * turning the texts into times, days or numbers is left to the code that reads them. A field stays
 * null until its setter is called.
 */
package com.norverio.connection.net.response;

/**
 * Mode settings of the expert screen: times as "HH:mm", work days as 7 bits.
 */
public class ExpertModeParamResponse {

    /**
     * Because ModeParam is static, it can be created on its own without an outer instance. All 27
     * of its fields are String, even the power values and flags, and it has only the default
     * constructor.
     */
    public static class ModeParam {
        /**
         * The getter and setter below repeat this field name letter for letter, as every pair in
         * this class does. Renaming a field therefore means renaming its two methods as well.
         */
        private String ACC_UserMode;
        private String ACC_EPSEn;
        /**
         * Charge record 1 is the four fields with Record1 in their names: start time, end time,
         * buy power and work days. Records 2 and 3 repeat the same four fields in the same order.
         */
        private String ChargStartTimeRecord1Acturalvalue;
        private String ChargEndTimeRecord1Acturalvalue;
        private String ChargBuyPowerRecord1Acturalvalue;
        /**
         * Seven bit characters, for example "1111100". The class does not fix which bit stands for
         * which day, and it does not check that the text has seven characters.
         */
        private String ChargWorkDayRecord1Acturalvalue;
        private String ChargStartTimeRecord2Acturalvalue;
        private String ChargEndTimeRecord2Acturalvalue;
        private String ChargBuyPowerRecord2Acturalvalue;
        private String ChargWorkDayRecord2Acturalvalue;
        private String ChargStartTimeRecord3Acturalvalue;
        private String ChargEndTimeRecord3Acturalvalue;
        private String ChargBuyPowerRecord3Acturalvalue;
        private String ChargWorkDayRecord3Acturalvalue;
        /**
         * Discharge records have a start time, an end time and work days but no buy power. Their
         * sell power is kept apart in DisCharg_SellPower_Record1 to 3, so the full setting of
         * record n is gathered by its number from both groups.
         */
        private String DisChargStartTimeRecord1Acturalvalue;
        private String DisChargEndTimeRecord1Acturalvalue;
        private String DisChargWorkDayRecord1Acturalvalue;
        private String DisChargStartTimeRecord2Acturalvalue;
        private String DisChargEndTimeRecord2Acturalvalue;
        private String DisChargWorkDayRecord2Acturalvalue;
        private String DisChargStartTimeRecord3Acturalvalue;
        private String DisChargEndTimeRecord3Acturalvalue;
        private String DisChargWorkDayRecord3Acturalvalue;
        private String DisCharg_SellPower_Record1;
        private String DisCharg_SellPower_Record2;
        private String DisCharg_SellPower_Record3;
        /**
         * Buzzer setting, stored as received; which texts mean on and off is decided outside this
         * class.
         */
        private String Buzzer_on_off;

        /**
         * Getters return the stored reference itself, so a value that was never set comes back as
         * null.
         */
        public String getACC_UserMode() {
            return ACC_UserMode;
        }

        /**
         * Setters overwrite without checks: null, an empty string or a malformed value is stored
         * as given. The parameter has the same name as the field, so this. is needed to reach the
         * field.
         */
        public void setACC_UserMode(String ACC_UserMode) {
            this.ACC_UserMode = ACC_UserMode;
        }

        public String getACC_EPSEn() {
            return ACC_EPSEn;
        }

        public void setACC_EPSEn(String ACC_EPSEn) {
            this.ACC_EPSEn = ACC_EPSEn;
        }

        /**
         * A time such as "08:30" is returned as that text; splitting it into hour 8 and minute 30
         * is up to the reader.
         */
        public String getChargStartTimeRecord1Acturalvalue() {
            return ChargStartTimeRecord1Acturalvalue;
        }

        /**
         * Nothing compares start with end, so a start of "22:00" with an end of "06:00" is stored
         * as given.
         */
        public void setChargStartTimeRecord1Acturalvalue(String ChargStartTimeRecord1Acturalvalue) {
            this.ChargStartTimeRecord1Acturalvalue = ChargStartTimeRecord1Acturalvalue;
        }

        public String getChargEndTimeRecord1Acturalvalue() {
            return ChargEndTimeRecord1Acturalvalue;
        }

        public void setChargEndTimeRecord1Acturalvalue(String ChargEndTimeRecord1Acturalvalue) {
            this.ChargEndTimeRecord1Acturalvalue = ChargEndTimeRecord1Acturalvalue;
        }

        /**
         * Buy power is text, not a number; any scaling or unit is applied by the code that reads
         * it.
         */
        public String getChargBuyPowerRecord1Acturalvalue() {
            return ChargBuyPowerRecord1Acturalvalue;
        }

        public void setChargBuyPowerRecord1Acturalvalue(String ChargBuyPowerRecord1Acturalvalue) {
            this.ChargBuyPowerRecord1Acturalvalue = ChargBuyPowerRecord1Acturalvalue;
        }

        public String getChargWorkDayRecord1Acturalvalue() {
            return ChargWorkDayRecord1Acturalvalue;
        }

        public void setChargWorkDayRecord1Acturalvalue(String ChargWorkDayRecord1Acturalvalue) {
            this.ChargWorkDayRecord1Acturalvalue = ChargWorkDayRecord1Acturalvalue;
        }

        public String getChargStartTimeRecord2Acturalvalue() {
            return ChargStartTimeRecord2Acturalvalue;
        }

        public void setChargStartTimeRecord2Acturalvalue(String ChargStartTimeRecord2Acturalvalue) {
            this.ChargStartTimeRecord2Acturalvalue = ChargStartTimeRecord2Acturalvalue;
        }

        public String getChargEndTimeRecord2Acturalvalue() {
            return ChargEndTimeRecord2Acturalvalue;
        }

        public void setChargEndTimeRecord2Acturalvalue(String ChargEndTimeRecord2Acturalvalue) {
            this.ChargEndTimeRecord2Acturalvalue = ChargEndTimeRecord2Acturalvalue;
        }

        public String getChargBuyPowerRecord2Acturalvalue() {
            return ChargBuyPowerRecord2Acturalvalue;
        }

        public void setChargBuyPowerRecord2Acturalvalue(String ChargBuyPowerRecord2Acturalvalue) {
            this.ChargBuyPowerRecord2Acturalvalue = ChargBuyPowerRecord2Acturalvalue;
        }

        public String getChargWorkDayRecord2Acturalvalue() {
            return ChargWorkDayRecord2Acturalvalue;
        }

        public void setChargWorkDayRecord2Acturalvalue(String ChargWorkDayRecord2Acturalvalue) {
            this.ChargWorkDayRecord2Acturalvalue = ChargWorkDayRecord2Acturalvalue;
        }

        public String getChargStartTimeRecord3Acturalvalue() {
            return ChargStartTimeRecord3Acturalvalue;
        }

        public void setChargStartTimeRecord3Acturalvalue(String ChargStartTimeRecord3Acturalvalue) {
            this.ChargStartTimeRecord3Acturalvalue = ChargStartTimeRecord3Acturalvalue;
        }

        public String getChargEndTimeRecord3Acturalvalue() {
            return ChargEndTimeRecord3Acturalvalue;
        }

        public void setChargEndTimeRecord3Acturalvalue(String ChargEndTimeRecord3Acturalvalue) {
            this.ChargEndTimeRecord3Acturalvalue = ChargEndTimeRecord3Acturalvalue;
        }

        public String getChargBuyPowerRecord3Acturalvalue() {
            return ChargBuyPowerRecord3Acturalvalue;
        }

        public void setChargBuyPowerRecord3Acturalvalue(String ChargBuyPowerRecord3Acturalvalue) {
            this.ChargBuyPowerRecord3Acturalvalue = ChargBuyPowerRecord3Acturalvalue;
        }

        public String getChargWorkDayRecord3Acturalvalue() {
            return ChargWorkDayRecord3Acturalvalue;
        }

        public void setChargWorkDayRecord3Acturalvalue(String ChargWorkDayRecord3Acturalvalue) {
            this.ChargWorkDayRecord3Acturalvalue = ChargWorkDayRecord3Acturalvalue;
        }

        /**
         * The discharge getters follow the same pattern as the charge ones: one per field, each
         * returning the stored text.
         */
        public String getDisChargStartTimeRecord1Acturalvalue() {
            return DisChargStartTimeRecord1Acturalvalue;
        }

        public void setDisChargStartTimeRecord1Acturalvalue(String DisChargStartTimeRecord1Acturalvalue) {
            this.DisChargStartTimeRecord1Acturalvalue = DisChargStartTimeRecord1Acturalvalue;
        }

        public String getDisChargEndTimeRecord1Acturalvalue() {
            return DisChargEndTimeRecord1Acturalvalue;
        }

        public void setDisChargEndTimeRecord1Acturalvalue(String DisChargEndTimeRecord1Acturalvalue) {
            this.DisChargEndTimeRecord1Acturalvalue = DisChargEndTimeRecord1Acturalvalue;
        }

        public String getDisChargWorkDayRecord1Acturalvalue() {
            return DisChargWorkDayRecord1Acturalvalue;
        }

        public void setDisChargWorkDayRecord1Acturalvalue(String DisChargWorkDayRecord1Acturalvalue) {
            this.DisChargWorkDayRecord1Acturalvalue = DisChargWorkDayRecord1Acturalvalue;
        }

        public String getDisChargStartTimeRecord2Acturalvalue() {
            return DisChargStartTimeRecord2Acturalvalue;
        }

        public void setDisChargStartTimeRecord2Acturalvalue(String DisChargStartTimeRecord2Acturalvalue) {
            this.DisChargStartTimeRecord2Acturalvalue = DisChargStartTimeRecord2Acturalvalue;
        }

        public String getDisChargEndTimeRecord2Acturalvalue() {
            return DisChargEndTimeRecord2Acturalvalue;
        }

        public void setDisChargEndTimeRecord2Acturalvalue(String DisChargEndTimeRecord2Acturalvalue) {
            this.DisChargEndTimeRecord2Acturalvalue = DisChargEndTimeRecord2Acturalvalue;
        }

        public String getDisChargWorkDayRecord2Acturalvalue() {
            return DisChargWorkDayRecord2Acturalvalue;
        }

        public void setDisChargWorkDayRecord2Acturalvalue(String DisChargWorkDayRecord2Acturalvalue) {
            this.DisChargWorkDayRecord2Acturalvalue = DisChargWorkDayRecord2Acturalvalue;
        }

        public String getDisChargStartTimeRecord3Acturalvalue() {
            return DisChargStartTimeRecord3Acturalvalue;
        }

        public void setDisChargStartTimeRecord3Acturalvalue(String DisChargStartTimeRecord3Acturalvalue) {
            this.DisChargStartTimeRecord3Acturalvalue = DisChargStartTimeRecord3Acturalvalue;
        }

        public String getDisChargEndTimeRecord3Acturalvalue() {
            return DisChargEndTimeRecord3Acturalvalue;
        }

        public void setDisChargEndTimeRecord3Acturalvalue(String DisChargEndTimeRecord3Acturalvalue) {
            this.DisChargEndTimeRecord3Acturalvalue = DisChargEndTimeRecord3Acturalvalue;
        }

        public String getDisChargWorkDayRecord3Acturalvalue() {
            return DisChargWorkDayRecord3Acturalvalue;
        }

        public void setDisChargWorkDayRecord3Acturalvalue(String DisChargWorkDayRecord3Acturalvalue) {
            this.DisChargWorkDayRecord3Acturalvalue = DisChargWorkDayRecord3Acturalvalue;
        }

        /**
         * Sell power of discharge record 1. Its name uses underscores and has no Acturalvalue
         * suffix, and the methods for records 2 and 3 follow that same spelling.
         */
        public String getDisCharg_SellPower_Record1() {
            return DisCharg_SellPower_Record1;
        }

        public void setDisCharg_SellPower_Record1(String DisCharg_SellPower_Record1) {
            this.DisCharg_SellPower_Record1 = DisCharg_SellPower_Record1;
        }

        public String getDisCharg_SellPower_Record2() {
            return DisCharg_SellPower_Record2;
        }

        public void setDisCharg_SellPower_Record2(String DisCharg_SellPower_Record2) {
            this.DisCharg_SellPower_Record2 = DisCharg_SellPower_Record2;
        }

        public String getDisCharg_SellPower_Record3() {
            return DisCharg_SellPower_Record3;
        }

        public void setDisCharg_SellPower_Record3(String DisCharg_SellPower_Record3) {
            this.DisCharg_SellPower_Record3 = DisCharg_SellPower_Record3;
        }

        public String getBuzzer_on_off() {
            return Buzzer_on_off;
        }

        /**
         * Like every setter here, this keeps only the last value passed; earlier values are not
         * kept.
         */
        public void setBuzzer_on_off(String Buzzer_on_off) {
            this.Buzzer_on_off = Buzzer_on_off;
        }
    }
}
