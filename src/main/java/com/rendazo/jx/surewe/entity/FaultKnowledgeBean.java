/*
 * Holds one fault-knowledge record parsed from JSON with Gson, which fills the private fields by
 * reflection using keys equal to the field names. A single-object parser and a parser for an array
 * under a key of an outer object turn text into beans. The array parser returns an empty list when
 * the outer lookup fails. The beans share no state.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FaultKnowledgeBean {

    private int faultAppearId;
    private String machineCode;
    private String faultAppear;
    private String creator;
    /**
     * cerateTime and createTime are separate fields, so the keys cerateTime and createTime are
     * each read independently, and either may be null.
     */
    private String cerateTime;
    private String updator;
    private String updateTime;
    private String faultReason;
    private String dealMethod;
    /**
     * Read from the key faultAnalyzelId exactly as spelled. A missing key leaves 0.
     */
    private int faultAnalyzelId;
    private String createTime;

    public String getDealMethod() {
        return dealMethod;
    }

    public void setDealMethod(String dealMethod) {
        this.dealMethod = dealMethod;
    }

    public int getFaultAnalyzelId() {
        return faultAnalyzelId;
    }

    public void setFaultAnalyzelId(int faultAnalyzelId) {
        this.faultAnalyzelId = faultAnalyzelId;
    }

    public String getFaultReason() {
        return faultReason;
    }

    public void setFaultReason(String faultReason) {
        this.faultReason = faultReason;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Malformed text throws Gson's unchecked JsonSyntaxException, which is not caught here.
     * Missing keys keep null or 0.
     */
    public static FaultKnowledgeBean objectFromData(String str) {

        return new Gson().fromJson(str, FaultKnowledgeBean.class);
    }

    /**
     * Looks up key in the outer object and parses its value as an array. A missing key or bad
     * outer text gives an empty list, while an error from the Gson step propagates.
     */
    public static List<FaultKnowledgeBean> arrayFaultAppearBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new  JSONObject(str);
            // The TypeToken subclass keeps the element type at runtime, so the elements come back
            // as FaultKnowledgeBean objects.
            Type listType = new TypeToken<ArrayList<FaultKnowledgeBean>>() {}.getType();
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        return new ArrayList<FaultKnowledgeBean>();
    }

    public int getFaultAppearId() {
        return faultAppearId;
    }

    public void setFaultAppearId(int faultAppearId) {
        this.faultAppearId = faultAppearId;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getFaultAppear() {
        return faultAppear;
    }

    public void setFaultAppear(String faultAppear) {
        this.faultAppear = faultAppear;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCerateTime() {
        return cerateTime;
    }

    public void setCerateTime(String cerateTime) {
        this.cerateTime = cerateTime;
    }

    public String getUpdator() {
        return updator;
    }

    public void setUpdator(String updator) {
        this.updator = updator;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
