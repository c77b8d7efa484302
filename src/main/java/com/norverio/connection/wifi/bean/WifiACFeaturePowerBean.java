/*
 * Holds one shared set of grid feature and power-regulation settings decoded from a hex-character
 * frame. setACFeaturePower slices fixed positions from the frame, converts them through LocalUtils
 * and stores them as strings. getACFeatureParam and getRegulationParam copy those strings, with
 * fixed literal bounds, into two reused response objects, and each returns its object in a
 * one-element list. Parse the frame first, since unparsed fields are passed on as null. clear()
 * drops the shared instance and both response objects.
 */
package com.norverio.connection.wifi.bean;

import com.norverio.connection.net.response.ExpertFeatureResponse;
import com.norverio.connection.net.response.ExpertRegulationResponse;
import com.norverio.connection.utils.AppLog;
import com.norverio.connection.utils.LocalUtils;

import java.util.ArrayList;
import java.util.List;

public class WifiACFeaturePowerBean {
    public static WifiACFeaturePowerBean wifiACFeaturePowerBean;
    /**
     * Both objects are reused on every call of their getter, so each new call overwrites the
     * object that earlier returned lists still point to.
     */
    ExpertFeatureResponse.FeatureParam featureParam=new ExpertFeatureResponse.FeatureParam();
    ExpertRegulationResponse.RegulationParam regulationParam =new ExpertRegulationResponse.RegulationParam();

    /**
     * This field is not taken from the frame. setACFeaturePower assigns it its current value, so
     * only setFunMask gives it a new one.
     */
    String FunMask;
    String DCIMax;//直流分量
    String ReConnTime;//并网时间
    String ErrClrTime;//故障清除时间
    String PowerLimited;//功率调节百分比
    String ReactiveMode;//无功模式
    String ReactiveValue;

    public static WifiACFeaturePowerBean getInstance() {
        if (wifiACFeaturePowerBean == null) {
            wifiACFeaturePowerBean = new WifiACFeaturePowerBean();
        }
        return wifiACFeaturePowerBean;
    }
    /**
     * The slices run up to character 62, so the frame must hold at least 62 characters or
     * substring throws. Characters 10 to 41 are not read, and characters 4 to 5 are only logged.
     */
    public void setACFeaturePower(String ACFeaturePower) {

        AppLog.d("ACBatParam1 length: " + LocalUtils.unit16TO10_int(ACFeaturePower.substring(4, 6)));
        FunMask = getFunMask();
        AppLog.d("FunMask: " + FunMask);
        DCIMax = LocalUtils.unit16TO10_int(ACFeaturePower.substring(6, 10));
        AppLog.d("DCIMax: " + DCIMax);
        ReConnTime = LocalUtils.unit16TO10_int(ACFeaturePower.substring(42, 46));
        AppLog.d("ReConnTime: " + ReConnTime);
        ErrClrTime = LocalUtils.unit16TO10_int(ACFeaturePower.substring(46, 50));
        AppLog.d("ErrClrTime: " + ErrClrTime);
        PowerLimited = LocalUtils.unit16TO10_int(ACFeaturePower.substring(50, 54));
        // PowerLimited gets a second pass through set1PointData and ReactiveValue through
        // set3PointData. DCIMax, ReConnTime, ErrClrTime and ReactiveMode are stored as converted.
        PowerLimited = LocalUtils.set1PointData(PowerLimited);
        AppLog.d("PowerLimited: " + PowerLimited);
        ReactiveMode = LocalUtils.unit16TO10_int(ACFeaturePower.substring(54, 58));
        AppLog.d("ReactiveMode: " + ReactiveMode);
        ReactiveValue = LocalUtils.unit16TO10_int(ACFeaturePower.substring(58, 62));
        ReactiveValue =LocalUtils.set3PointData(ReactiveValue);
        AppLog.d("ReactiveValue: " + ReactiveValue);
    }
    /**
     * Sends FunMask without bounds. Each of the other three values is paired with fixed literal
     * Min and Max strings that are not checked against it here.
     */
    public List<ExpertFeatureResponse.FeatureParam> getACFeatureParam() {
        List<ExpertFeatureResponse.FeatureParam> featureParamList = new ArrayList<>();

        featureParam.setFunMaskActuralvalue(getFunMask());

        featureParam.setDCIMaxActuralvalue(getDCIMax());
        featureParam.setDCIMaxMin("0");
        featureParam.setDCIMaxMax("3000");

        featureParam.setReConnTimeActuralvalue(getReConnTime());
        featureParam.setReConnTimeMin("30");
        featureParam.setReConnTimeMax("600");

        featureParam.setErrClrTimeActuralvalue(getErrClrTime());
        featureParam.setErrClrTimeMin("5");
        featureParam.setErrClrTimeMax("100");

        featureParamList.add(featureParam);
        return featureParamList;
    }
    /**
     * The reactive value is sent under the PFVALUE setters with fixed bounds. ReactiveMode is
     * copied alone, with no bounds.
     */
    public List<ExpertRegulationResponse.RegulationParam> getRegulationParam() {
        List<ExpertRegulationResponse.RegulationParam> regulationParamList = new ArrayList<>();

        regulationParam.setPowerLimitedActuralvalue(getPowerLimited());
        regulationParam.setPowerLimitedMin("0");
        regulationParam.setPowerLimitedMax("100");
        regulationParam.setPFVALUEActuralvalue(getReactiveValue());
        regulationParam.setPFVALUEMin("-0.8");
        regulationParam.setPFVALUEMax("1");
        regulationParam.setReactiveMode(getReactiveMode());

        regulationParamList.add(regulationParam);
        return regulationParamList;
    }
    /**
     * Afterwards this instance's featureParam and regulationParam are null, so neither list getter
     * may be called on it; getInstance then builds fresh objects.
     */
    public void clear(){
        wifiACFeaturePowerBean=null;
        regulationParam=null;
        featureParam=null;
    }

    public String getFunMask() {
        return FunMask;
    }

    public void setFunMask(String funMask) {
        FunMask = funMask;
    }

    public String getDCIMax() {
        return DCIMax;
    }

    public void setDCIMax(String DCIMax) {
        this.DCIMax = DCIMax;
    }

    public String getReConnTime() {
        return ReConnTime;
    }

    public void setReConnTime(String reConnTime) {
        ReConnTime = reConnTime;
    }

    public String getErrClrTime() {
        return ErrClrTime;
    }

    public void setErrClrTime(String errClrTime) {
        ErrClrTime = errClrTime;
    }

    public String getPowerLimited() {
        return PowerLimited;
    }

    public void setPowerLimited(String powerLimited) {
        PowerLimited = powerLimited;
    }

    public String getReactiveMode() {
        return ReactiveMode;
    }

    public void setReactiveMode(String reactiveMode) {
        ReactiveMode = reactiveMode;
    }

    public String getReactiveValue() {
        return ReactiveValue;
    }

    public void setReactiveValue(String reactiveValue) {
        ReactiveValue = reactiveValue;
    }
}
