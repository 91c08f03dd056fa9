/*
 * Holds one rotation plan header that Gson fills by matching JSON keys to the private field names,
 * so renaming a field changes the key it reads. objectFromData parses one object.
 * arrayRotationPlanBeanFromData reads a named member of a wrapper object with org.json and parses
 * its text as a list.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RotationPlanBean {

    private int rotationPlanId;
    private int machineOrganizationId;
    private String rotationPlanName;
    /**
     * Declared int, so the value under planRemark must be a number or numeric text; any other text
     * makes Gson throw while parsing.
     */
    private int planRemark;
    private int rotationStatus;
    private String createTime;

    public static RotationPlanBean objectFromData(String str) {

        return new Gson().fromJson(str, RotationPlanBean.class);
    }

    public static List<RotationPlanBean> arrayRotationPlanBeanFromData(String str, String arrayName) {

        // Starts empty so that a JSONException from a missing arrayName or a bad str returns an
        // empty list. On success Gson's list replaces it, and empty member text replaces it with
        // null.
        List<RotationPlanBean> rotationPlanBeanList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<RotationPlanBean>>(){}.getType();
            rotationPlanBeanList = new Gson().fromJson(jsonObject.getString(arrayName), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rotationPlanBeanList;
    }

    public int getRotationPlanId() {
        return rotationPlanId;
    }

    public void setRotationPlanId(int rotationPlanId) {
        this.rotationPlanId = rotationPlanId;
    }

    public int getMachineOrganizationId() {
        return machineOrganizationId;
    }

    public void setMachineOrganizationId(int machineOrganizationId) {
        this.machineOrganizationId = machineOrganizationId;
    }

    public String getRotationPlanName() {
        return rotationPlanName;
    }

    public void setRotationPlanName(String rotationPlanName) {
        this.rotationPlanName = rotationPlanName;
    }

    public int getPlanRemark() {
        return planRemark;
    }

    public void setPlanRemark(int planRemark) {
        this.planRemark = planRemark;
    }

    public int getRotationStatus() {
        return rotationStatus;
    }

    public void setRotationStatus(int rotationStatus) {
        this.rotationStatus = rotationStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
