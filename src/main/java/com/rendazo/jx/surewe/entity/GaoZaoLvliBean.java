/*
 * Maps one JSON record of reform fields onto a plain bean through Gson, and turns a JSON object
 * holding an array of such records under a given key into a list. Each static parser builds its
 * own Gson, so calls share no state. The list parser reads the outer object with org.json before
 * handing the inner value to Gson.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GaoZaoLvliBean {
    /**
     * Gson fills these fields by reflection with default naming, so each JSON key must match the
     * field name exactly; renaming a field stops it being read, and absent keys leave null or 0.
     */
    private String createName;
    private String createDate;
    private int delFlag;
    private int reformId;
    private int machineOrganizationId;
    private int elementId;
    private String version;
    private String elementName;
    private String machineCode;
    private String reformReason;
    private String reformExplain;
    private String reformCompany;
    private String reformDate;
    private String updateDate;

    /**
     * Parses the whole string as one object; malformed JSON surfaces as Gson's unchecked
     * JsonSyntaxException, which nothing here catches.
     */
    public static GaoZaoLvliBean objectFromData(String str) {

        return new Gson().fromJson(str, GaoZaoLvliBean.class);
    }

    /**
     * Expects str to be a JSON object with the array under key; for example, a two-element array
     * under key gives a list of two beans.
     */
    public static List<GaoZaoLvliBean> arrayReformsBeanFromData(String str, String key) {

        List<GaoZaoLvliBean> gaoZaoLvliBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);

            // The anonymous TypeToken subclass keeps ArrayList<GaoZaoLvliBean> past erasure;
            // without it Gson would fill the list with generic maps instead of beans.
            Type type = new TypeToken<ArrayList<GaoZaoLvliBean>>() {
            }.getType();
            gaoZaoLvliBeans = new Gson().fromJson(jsonObject.getString(key),
                    type);

        } catch (JSONException e) {
            // Reached when str is not a JSON object or lacks key; the caller then gets an empty
            // list, which looks the same as an empty array.
            e.printStackTrace();
            gaoZaoLvliBeans = new ArrayList<>();
        }
        return gaoZaoLvliBeans;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public int getReformId() {
        return reformId;
    }

    public void setReformId(int reformId) {
        this.reformId = reformId;
    }

    public int getMachineOrganizationId() {
        return machineOrganizationId;
    }

    public void setMachineOrganizationId(int machineOrganizationId) {
        this.machineOrganizationId = machineOrganizationId;
    }

    public int getElementId() {
        return elementId;
    }

    public void setElementId(int elementId) {
        this.elementId = elementId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getMachineCode() {
        return machineCode;
    }

    public void setMachineCode(String machineCode) {
        this.machineCode = machineCode;
    }

    public String getReformReason() {
        return reformReason;
    }

    public void setReformReason(String reformReason) {
        this.reformReason = reformReason;
    }

    public String getReformExplain() {
        return reformExplain;
    }

    public void setReformExplain(String reformExplain) {
        this.reformExplain = reformExplain;
    }

    public String getReformCompany() {
        return reformCompany;
    }

    public void setReformCompany(String reformCompany) {
        this.reformCompany = reformCompany;
    }

    public String getReformDate() {
        return reformDate;
    }

    public void setReformDate(String reformDate) {
        this.reformDate = reformDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
