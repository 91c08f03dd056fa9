/*
 * Holds one maintenance-knowledge record and builds it from JSON text with Gson, either as a
 * single object or as a list taken from a wrapping object. Gson fills the private fields directly
 * by reflection. It matches each JSON key to a field through its SerializedName annotation or,
 * where there is none, the field name, so the accessor methods play no part in parsing. Fields
 * missing from the JSON keep their defaults: null for strings, 0 for ints and false for the flag.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MaintenanceKnowledgeBean {
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("maintainId")
    private int maintainId;
    @SerializedName("userId")
    private int userId;
    @SerializedName("machineCode")
    private String machineCode;
    @SerializedName("maintainItem")
    private String maintainItem;
    /**
     * This field has no SerializedName annotation, so Gson uses the field name itself as the key.
     * Renaming this field changes which JSON key fills it, unlike the annotated fields.
     */
    private String maintainMethod;
    @SerializedName("maintainContent")
    private String maintainContent;
    @SerializedName("maintainCriteria")
    private String maintainCriteria;
    @SerializedName("maintainCycle")
    private int maintainCycle;
    @SerializedName("cycleUnit")
    private String cycleUnit;
    @SerializedName("jobType")
    private String jobType;
    @SerializedName("executeType")
    private String executeType;
    @SerializedName("checkType")
    private String checkType;
    @SerializedName("score")
    private int score;
    /**
     * Gson reads and writes this under the key isEnable; the accessor names isIsEnableX and
     * setIsEnableX do not affect that.
     */
    @SerializedName("isEnable")

    private boolean isEnable;
    @SerializedName("creator")

    private String creator;

    /**
     * Parses one JSON object into a bean in a single Gson call; malformed text raises Gson's
     * unchecked JsonSyntaxException, and a null argument yields null.
     */
    public static MaintenanceKnowledgeBean objectFromData(String str) {
        return new Gson().fromJson(str, MaintenanceKnowledgeBean.class);
    }

    /**
     * Parses str as a JSON object, reads the value stored under key as text and lets Gson parse
     * that text as an array of beans. For example, with str {"data":[{"maintainId":3}]} and key
     * "data", the result holds one bean with maintainId 3 and every other field at its default.
     */
    public static List<MaintenanceKnowledgeBean> arrayMaintainBeanFromData(String str, String key) {
        // Returned as this empty list when a JSONException is thrown below, as happens for
        // unparseable outer text or a missing key.
        List<MaintenanceKnowledgeBean> maintainBeans = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the generic element type, which Gson needs in
            // order to build MaintenanceKnowledgeBean items rather than untyped maps.
            Type listType = new TypeToken<ArrayList<MaintenanceKnowledgeBean>>() {
            }.getType();
            // Only JSONException from org.json is caught; errors Gson raises while parsing the
            // array are unchecked and reach the caller.
            maintainBeans = new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return maintainBeans;
    }

    public int getMaintainIdX() {
        return maintainId;
    }

    public void setMaintainIdX(int maintainId) {
        this.maintainId = maintainId;
    }

    public int getUserIdX() {
        return userId;
    }

    public void setUserIdX(int userId) {
        this.userId = userId;
    }

    public String getMachineCodeX() {
        return machineCode;
    }

    public void setMachineCodeX(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getMaintainItemX() {
        return maintainItem;
    }

    public void setMaintainItemX(String maintainItem) {
        this.maintainItem = maintainItem;
    }

    public String getMaintainMethod() {
        return maintainMethod;
    }

    public void setMaintainMethod(String maintainMethod) {
        this.maintainMethod = maintainMethod;
    }

    public String getMaintainContentX() {
        return maintainContent;
    }

    public void setMaintainContentX(String maintainContent) {
        this.maintainContent = maintainContent;
    }

    public String getMaintainCriteriaX() {
        return maintainCriteria;
    }

    public void setMaintainCriteriaX(String maintainCriteria) {
        this.maintainCriteria = maintainCriteria;
    }

    public int getMaintainCycleX() {
        return maintainCycle;
    }

    public void setMaintainCycleX(int maintainCycle) {
        this.maintainCycle = maintainCycle;
    }

    public String getCycleUnitX() {
        return cycleUnit;
    }

    public void setCycleUnitX(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getJobTypeX() {
        return jobType;
    }

    public void setJobTypeX(String jobType) {
        this.jobType = jobType;
    }

    public String getExecuteTypeX() {
        return executeType;
    }

    public void setExecuteTypeX(String executeType) {
        this.executeType = executeType;
    }

    public String getCheckTypeX() {
        return checkType;
    }

    public void setCheckTypeX(String checkType) {
        this.checkType = checkType;
    }

    public int getScoreX() {
        return score;
    }

    public void setScoreX(int score) {
        this.score = score;
    }

    public boolean isIsEnableX() {
        return isEnable;
    }

    public void setIsEnableX(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getCreatorX() {
        return creator;
    }

    public void setCreatorX(String creator) {
        this.creator = creator;
    }

    public String getCreateTimeX() {
        return createTime;
    }

    public void setCreateTimeX(String createTime) {
        this.createTime = createTime;
    }
}
