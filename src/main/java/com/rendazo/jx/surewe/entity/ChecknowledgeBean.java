/*
 * Holds one inspection-knowledge record parsed from JSON with Gson, which fills the private fields
 * by reflection from keys with the same names. Two static parsers turn text into beans: one for a
 * single object, and one for an array stored under a key of an outer object that returns an empty
 * list when that outer lookup fails. The beans are plain mutable holders with no shared state and
 * no required call order.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declares the same fields as the inspection item nested in CheckPlanBean1, plus updateTime. The
 * classes share no code, so a field added to one is not read by the other.
 */
public class ChecknowledgeBean {

    private int inspectId;
    private int userId;
    private String machineCode;
    private String devicePart;
    private String inspectPlace;
    private String inspectItem;
    private String inspectMethod;
    private String inspectContent;
    private String inspectCriteria;
    private String cleanMethod;
    private String cleanCriteria;
    private String maintainType;
    private String maintainMethod;
    private String maintainCriteria;
    private int inspectCycle;
    private String cycleUnit;
    private String jobType;
    private String executeType;
    private String specialType;
    private int score;
    private String inspectKind;
    /**
     * Read from the key isEnable. A missing key leaves it false.
     */
    private boolean isEnable;
    private String creator;
    /**
     * createTime and updateTime stay raw strings, and nothing here parses them.
     */
    private String createTime;
    private String updateTime;

    /**
     * Missing keys leave fields at null, 0 or false. Malformed text throws Gson's unchecked
     * JsonSyntaxException, which is not caught here.
     */
    public static ChecknowledgeBean objectFromData(String str) {

        return new Gson().fromJson(str, ChecknowledgeBean.class);
    }

    /**
     * Expects str to be a JSON object with the array under key. For example, {"data":[{...}]} with
     * key "data" gives one bean. A missing key or unparsable outer text is caught as JSONException
     * and gives an empty list.
     */
    public static List<ChecknowledgeBean> arrayInspectBeanFromData(String str, String key) {

        try {
            JSONObject jsonObject = new  JSONObject(str);
            // The TypeToken subclass keeps ArrayList<ChecknowledgeBean> at runtime, so Gson builds
            // beans rather than generic maps.
            Type listType = new TypeToken<ArrayList<ChecknowledgeBean>>() {}.getType();
            // Errors from this second, Gson parse are not JSONException, so they propagate to the
            // caller instead of producing the empty list.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // A fresh empty list is returned on every failure, so the caller cannot tell it apart from
        // an empty array in the data.
        return new ArrayList<ChecknowledgeBean>();
    }

    public int getInspectId() {
        return inspectId;
    }

    public void setInspectId(int inspectId) {
        this.inspectId = inspectId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getDevicePart() {
        return devicePart;
    }

    public void setDevicePart(String devicePart) {
        this.devicePart = devicePart;
    }

    public String getInspectPlace() {
        return inspectPlace;
    }

    public void setInspectPlace(String inspectPlace) {
        this.inspectPlace = inspectPlace;
    }

    public String getInspectItem() {
        return inspectItem;
    }

    public void setInspectItem(String inspectItem) {
        this.inspectItem = inspectItem;
    }

    public String getInspectMethod() {
        return inspectMethod;
    }

    public void setInspectMethod(String inspectMethod) {
        this.inspectMethod = inspectMethod;
    }

    public String getInspectContent() {
        return inspectContent;
    }

    public void setInspectContent(String inspectContent) {
        this.inspectContent = inspectContent;
    }

    public String getInspectCriteria() {
        return inspectCriteria;
    }

    public void setInspectCriteria(String inspectCriteria) {
        this.inspectCriteria = inspectCriteria;
    }

    public String getCleanMethod() {
        return cleanMethod;
    }

    public void setCleanMethod(String cleanMethod) {
        this.cleanMethod = cleanMethod;
    }

    public String getCleanCriteria() {
        return cleanCriteria;
    }

    public void setCleanCriteria(String cleanCriteria) {
        this.cleanCriteria = cleanCriteria;
    }

    public String getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(String maintainType) {
        this.maintainType = maintainType;
    }

    public String getMaintainMethod() {
        return maintainMethod;
    }

    public void setMaintainMethod(String maintainMethod) {
        this.maintainMethod = maintainMethod;
    }

    public String getMaintainCriteria() {
        return maintainCriteria;
    }

    public void setMaintainCriteria(String maintainCriteria) {
        this.maintainCriteria = maintainCriteria;
    }

    public int getInspectCycle() {
        return inspectCycle;
    }

    public void setInspectCycle(int inspectCycle) {
        this.inspectCycle = inspectCycle;
    }

    public String getCycleUnit() {
        return cycleUnit;
    }

    public void setCycleUnit(String cycleUnit) {
        this.cycleUnit = cycleUnit;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getExecuteType() {
        return executeType;
    }

    public void setExecuteType(String executeType) {
        this.executeType = executeType;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getInspectKind() {
        return inspectKind;
    }

    public void setInspectKind(String inspectKind) {
        this.inspectKind = inspectKind;
    }

    /**
     * Gson ignores accessor names, so this method's name does not change which key is read.
     */
    public boolean isIsEnable() {
        return isEnable;
    }

    public void setIsEnable(boolean isEnable) {
        this.isEnable = isEnable;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
