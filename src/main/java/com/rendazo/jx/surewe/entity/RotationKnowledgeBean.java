/*
 * Holds one maintenance knowledge record that Gson fills by reflection on its private fields, so
 * each JSON key must match a field name exactly and the getters and setters take no part in
 * parsing. objectFromData parses one object directly. arrayRotationMaintainBeanFromData first
 * opens a wrapper object with org.json, reads one named member as text, then has Gson turn that
 * text into a list. Keys missing from the JSON leave the int fields at 0, isEnable false and the
 * strings null.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RotationKnowledgeBean {

    private int rotationMaintainId;
    private int userId;
    private int maintainType;
    private String machineCode;
    private String maintainItem;
    private String maintainContent;
    private String maintainTool;
    private String maintainCriteria;
    private String legendName;
    private String legend;
    private int maintainCycle;
    private String cycleUnit;
    private String jobType;
    /**
     * Gson reads this from the key spelled excuteType, while the plan item classes read
     * executeType, so a JSON object carrying only one spelling leaves the other class's field
     * null.
     */
    private String excuteType;
    private int specialType;
    /**
     * Gson binds the key isEnable through the field itself, so the isIsEnable and setIsEnable
     * names do not affect parsing; a missing key leaves false.
     */
    private boolean isEnable;
    private String creator;
    private String createTime; // 创建时间
    private String updator; // 更新者
    private String updateTime; // 更新时间

    /**
     * A new Gson is built on every call. Null or empty input returns null rather than an empty
     * bean, and malformed JSON throws Gson's unchecked JsonSyntaxException.
     */
    public static RotationKnowledgeBean objectFromData(String str) {

        return new Gson().fromJson(str, RotationKnowledgeBean.class);
    }

    /**
     * Returns the beans stored as list text under arrayName in the object str. If that member's
     * text is [{"rotationMaintainId":7}], the result holds one bean with rotationMaintainId 7 and
     * every other field at its default.
     */
    public static List<RotationKnowledgeBean> arrayRotationMaintainBeanFromData(String str, String arrayName) {

        List<RotationKnowledgeBean> rotationKnowledgeBeanList;

        try {
            // A missing arrayName member or an unparsable str throws JSONException here or two
            // lines below, which sends control to the catch. Gson's own parse errors are not
            // JSONException and reach the caller, and empty member text makes Gson return null.
            JSONObject jsonObject =  new JSONObject(str);
            // The anonymous TypeToken subclass keeps the element type at runtime; with a raw list
            // type Gson would fill the list with maps instead of beans.
            Type listType = new TypeToken<ArrayList<RotationKnowledgeBean>>(){}.getType();
            rotationKnowledgeBeanList = new Gson().fromJson(jsonObject.getString(arrayName), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            // This assignment is the only value the catch path returns, so a failure on the
            // wrapper object yields an empty list, not null.
            rotationKnowledgeBeanList = new ArrayList<>();
        }

        return  rotationKnowledgeBeanList;
    }

    public int getRotationMaintainId() {
        return rotationMaintainId;
    }

    public void setRotationMaintainId(int rotationMaintainId) {
        this.rotationMaintainId = rotationMaintainId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(int maintainType) {
        this.maintainType = maintainType;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getMaintainItem() {
        return maintainItem;
    }

    public void setMaintainItem(String maintainItem) {
        this.maintainItem = maintainItem;
    }

    public String getMaintainContent() {
        return maintainContent;
    }

    public void setMaintainContent(String maintainContent) {
        this.maintainContent = maintainContent;
    }

    public String getMaintainTool() {
        return maintainTool;
    }

    public void setMaintainTool(String maintainTool) {
        this.maintainTool = maintainTool;
    }

    public String getMaintainCriteria() {
        return maintainCriteria;
    }

    public void setMaintainCriteria(String maintainCriteria) {
        this.maintainCriteria = maintainCriteria;
    }

    public String getLegendName() {
        return legendName;
    }

    public void setLegendName(String legendName) {
        this.legendName = legendName;
    }

    public String getLegend() {
        return legend;
    }

    public void setLegend(String legend) {
        this.legend = legend;
    }

    public int getMaintainCycle() {
        return maintainCycle;
    }

    public void setMaintainCycle(int maintainCycle) {
        this.maintainCycle = maintainCycle;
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

    public String getExcuteType() {
        return excuteType;
    }

    public void setExcuteType(String excuteType) {
        this.excuteType = excuteType;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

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
