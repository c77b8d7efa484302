package com.norverio.connection.utils;

/**
 * Function types of the main menu items; TYPE0 to TYPE9 are also the columns of the cloud menu matrix.
 */
public class CommonConstants {

    public static final int TYPE0_Device_information = 0;
    public static final int TYPE1_Device_maintenance = 1;
    public static final int TYPE2_Initial_Setting = 2;
    public static final int TYPE3_Over_volrage_Derating = 3;
    public static final int TYPE4_Battery = 4;
    public static final int TYPE5_Protection_data = 5;
    public static final int TYPE6_Feature_data = 6;
    public static final int TYPE7_Power_adjustment = 7;
    public static final int TYPE8_Working_Modes = 8;
    public static final int TYPE9_Communication_setting = 9;
    public static final int TYPE10_DRM_Setting = 10;
    public static final int TYPE11_Measuring_device = 11;
    public static final int TYPE12_Export_limitation_setting = 12;
    public static final int TYPE13_Self_test = 13;
    public static final int TYPE14_v_watt_v_var = 14;
}
