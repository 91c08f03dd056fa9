/*
 * Holds one lubrication record read from JSON, with Gson filling the private fields by name
 * through reflection rather than through the accessors. The two static factories are the entry
 * points. objectFromData maps one JSON object. arrayLubricateBeanFromData first opens an outer
 * JSON object with org.json, takes the text under a given key and maps it as a list. The getters
 * and setters only read and write fields, and nothing here checks or links their values.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LubricatingKnowledgeBean {

    /**
     * Gson matches each JSON key to the field with the same spelling, so renaming a field here,
     * lubricateMothed and isEnable included, changes which key it is read from. A key absent from
     * the JSON leaves the field at its Java default: 0 for the ints, false for isEnable, null for
     * the Strings.
     */
    private int lubricateId;
    private int userId;
    private String machineCode;
    private String devicePart;
    private String lubricatePlace;
    private String oilName;
    private String oilModel;
    private String lubricateMothed;
    private String oilMass;
    private int oilPoint;
    private String oilUnit;
    private int lubricateCycle;
    private String cycleUnit;
    private String jobType;
    private String executeType;
    private int score;
    private boolean isEnable;
    private String creator;
    private String createTime;
    private String updateTime;

    /**
     * Gson returns null for null or empty input and throws its own unchecked exception on
     * malformed JSON, so there is no empty-bean fallback here.
     */
    public static LubricatingKnowledgeBean objectFromData(String str) {

        return new Gson().fromJson(str, LubricatingKnowledgeBean.class);
    }

    /**
     * Example: for str {"data":[{"lubricateId":5}]} and key "data", the result holds one bean with
     * lubricateId 5, userId 0 and machineCode null. If str is not a JSON object or the key is
     * absent, org.json throws JSONException, which is caught, so the caller gets an empty list.
     * Exceptions Gson raises while mapping the extracted text are not caught.
     */
    public static List<LubricatingKnowledgeBean> arrayLubricateBeanFromData(String str, String key) {
        List<LubricatingKnowledgeBean> list;
        try {
            JSONObject jobj = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the element type at run time. With a plain
            // ArrayList.class, Gson would fill the list with generic maps instead of beans.
            Type listType = new TypeToken<ArrayList<LubricatingKnowledgeBean>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(jobj.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<LubricatingKnowledgeBean>();
        }
        return list;
    }

    public int getLubricateId() {
        return lubricateId;
    }

    public void setLubricateId(int lubricateId) {
        this.lubricateId = lubricateId;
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

    public String getLubricatePlace() {
        return lubricatePlace;
    }

    public void setLubricatePlace(String lubricatePlace) {
        this.lubricatePlace = lubricatePlace;
    }

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public String getOilModel() {
        return oilModel;
    }

    public void setOilModel(String oilModel) {
        this.oilModel = oilModel;
    }

    public String getLubricateMothed() {
        return lubricateMothed;
    }

    public void setLubricateMothed(String lubricateMothed) {
        this.lubricateMothed = lubricateMothed;
    }

    public String getOilMass() {
        return oilMass;
    }

    public void setOilMass(String oilMass) {
        this.oilMass = oilMass;
    }

    public int getOilPoint() {
        return oilPoint;
    }

    public void setOilPoint(int oilPoint) {
        this.oilPoint = oilPoint;
    }

    public String getOilUnit() {
        return oilUnit;
    }

    public void setOilUnit(String oilUnit) {
        this.oilUnit = oilUnit;
    }

    public int getLubricateCycle() {
        return lubricateCycle;
    }

    public void setLubricateCycle(int lubricateCycle) {
        this.lubricateCycle = lubricateCycle;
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

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    /**
     * Gson writes isEnable directly to the field, so this accessor's name plays no part in reading
     * JSON.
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
