/*
 * Holds one rotation plan item as a flat record that Gson fills by matching JSON keys to private
 * field names. These are the same names as RotationPlanBean1's innermost item minus isEnable, so
 * an isEnable key in the input is ignored. objectFromData parses one object.
 * arrayRotationPlanItemBeanFromData opens a wrapper with org.json, pulls one named member as text
 * and parses it as a list of RotationPlanBean2.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RotationPlanBean2 {

    private int rotationPlanItemId;
    private int rotationMaintainId;
    private int rotationPlanId;
    private int maintainType;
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
     * Read from the key executeType; JSON carrying the spelling excuteType leaves this null.
     */
    private String executeType;
    private int specialType;
    private int planItemStatus;
    private int workerId;
    /**
     * Kept as the raw JSON text; no date parsing happens here.
     */
    private String createTime;

    /**
     * Null or empty input returns null, and malformed JSON throws Gson's unchecked
     * JsonSyntaxException instead of returning a partial bean.
     */
    public static RotationPlanBean2 objectFromData(String str) {

        return new Gson().fromJson(str, RotationPlanBean2.class);
    }

    /**
     * Returns RotationPlanBean2 objects built from the list text under arrayName in str. Member
     * text [{"workerId":4,"planItemStatus":2}] gives one bean with workerId 4, planItemStatus 2
     * and the other fields at defaults.
     */
    public static List<RotationPlanBean2> arrayRotationPlanItemBeanFromData(String str, String arrayName) {

        // Declared without a value, so both the try path and the catch path must assign it or the
        // method does not compile.
        List<RotationPlanBean2> rotationPlanBean2List;

        try {
            JSONObject jsonObject =  new JSONObject(str);
            // Without this TypeToken, Gson would return maps rather than RotationPlanBean2
            // elements.
            Type listType = new TypeToken<ArrayList<RotationPlanBean2>>(){}.getType();
            rotationPlanBean2List = new Gson().fromJson(jsonObject.getString(arrayName), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            // A missing arrayName or an unparsable str ends here, returning an empty list rather
            // than null.
            rotationPlanBean2List = new ArrayList<>();
        }

        return rotationPlanBean2List;
    }

    public int getRotationPlanItemId() {
        return rotationPlanItemId;
    }

    public void setRotationPlanItemId(int rotationPlanItemId) {
        this.rotationPlanItemId = rotationPlanItemId;
    }

    public int getRotationMaintainId() {
        return rotationMaintainId;
    }

    public void setRotationMaintainId(int rotationMaintainId) {
        this.rotationMaintainId = rotationMaintainId;
    }

    public int getRotationPlanId() {
        return rotationPlanId;
    }

    public void setRotationPlanId(int rotationPlanId) {
        this.rotationPlanId = rotationPlanId;
    }

    public int getMaintainType() {
        return maintainType;
    }

    public void setMaintainType(int maintainType) {
        this.maintainType = maintainType;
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

    public String getExecuteType() {
        return executeType;
    }

    public void setExecuteType(String executeType) {
        this.executeType = executeType;
    }

    public int getSpecialType() {
        return specialType;
    }

    public void setSpecialType(int specialType) {
        this.specialType = specialType;
    }

    public int getPlanItemStatus() {
        return planItemStatus;
    }

    public void setPlanItemStatus(int planItemStatus) {
        this.planItemStatus = planItemStatus;
    }

    public int getWorkerId() {
        return workerId;
    }

    public void setWorkerId(int workerId) {
        this.workerId = workerId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
