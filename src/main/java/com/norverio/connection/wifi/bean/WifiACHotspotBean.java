/*
 * Decodes a hex-character hotspot frame into string fields for the shared WiFi access settings:
 * SSID, encryption mode, password, address and subnet mask. setHotspotParam cuts fixed-position
 * slices from the frame and converts some of them. The SSID and password slices pass through
 * hexString2ByteArray and then byteArray2tens, the encryption mode through unit16TO10_int, and the
 * address and mask are stored as raw slices. clear() drops the shared instance, so the next
 * getInstance starts empty.
 */
package com.norverio.connection.wifi.bean;

import android.util.Log;

import com.norverio.connection.utils.LocalUtils;

public class WifiACHotspotBean {
    public static WifiACHotspotBean wifiACHotspotBean;
    String WiFi_SSID;
    String WiFi_EncryMode;
    String WiFi_Password;
    String WiFi_IP;
    String WiFi_Subnet_Mask;

    public static WifiACHotspotBean getInstance() {
        if (wifiACHotspotBean == null) {
            wifiACHotspotBean = new WifiACHotspotBean();
        }
        return wifiACHotspotBean;
    }

    /**
     * The frame must hold at least 130 characters, or substring throws. The SSID is the
     * 64-character slice from 6 to 69, the encryption mode characters 70 to 73, and the password
     * the 40-character slice from 74 to 113. Characters 4 to 5 are only logged.
     */
    public void setHotspotParam(String hotspotparam) {

        Log.d("WifiACHotspotBean","setHotspotParam length: " + LocalUtils.unit16TO10_int(hotspotparam.substring(4, 6)));
        WiFi_SSID =hotspotparam.substring(6, 70);
        // This logs the SSID slice before conversion; the password is never logged.
        Log.d("WifiACHotspotBean","WiFi_SSID : " + WiFi_SSID);
        WiFi_SSID= LocalUtils.byteArray2tens(LocalUtils.hexString2ByteArray(WiFi_SSID));
        String encryMode=hotspotparam.substring(70, 74);
        Log.d("WifiACHotspotBean","encryMode : " + encryMode);
        WiFi_EncryMode=LocalUtils.unit16TO10_int(encryMode);
        Log.d("WifiACHotspotBean","WiFi_EncryMode : " + WiFi_EncryMode);
        WiFi_Password=hotspotparam.substring(74,114);
        WiFi_Password = LocalUtils.byteArray2tens(LocalUtils.hexString2ByteArray(WiFi_Password));
        // The address and mask stay as raw 8-character slices with no conversion, unlike the other
        // fields.
        WiFi_IP =hotspotparam.substring(114, 122);
        Log.d("WifiACHotspotBean","WiFi_IP : " + WiFi_IP);
        WiFi_Subnet_Mask=hotspotparam.substring(122, 130);
        Log.d("WifiACHotspotBean","WiFi_Subnet_Mask : " + WiFi_Subnet_Mask);
    }

    /**
     * Only the static reference is cleared. This instance keeps its fields, and getInstance
     * creates a new empty one.
     */
    public void clear() {
        wifiACHotspotBean = null;
    }


    public String getWiFi_SSID() {
        return WiFi_SSID;
    }

    public void setWiFi_SSID(String WiFi_SSID) {
        this.WiFi_SSID = WiFi_SSID;
    }

    public String getWiFi_EncryMode() {
        return WiFi_EncryMode;
    }

    public void setWiFi_EncryMode(String WiFi_EncryMode) {
        this.WiFi_EncryMode = WiFi_EncryMode;
    }

    public String getWiFi_Password() {
        return WiFi_Password;
    }

    public void setWiFi_Password(String WiFi_Password) {
        this.WiFi_Password = WiFi_Password;
    }

    public String getWiFi_IP() {
        return WiFi_IP;
    }

    public void setWiFi_IP(String WiFi_IP) {
        this.WiFi_IP = WiFi_IP;
    }

    public String getWiFi_Subnet_Mask() {
        return WiFi_Subnet_Mask;
    }

    public void setWiFi_Subnet_Mask(String WiFi_Subnet_Mask) {
        this.WiFi_Subnet_Mask = WiFi_Subnet_Mask;
    }
}
