/*
 * Holds one flat record that Gson fills from JSON by matching field names. One static helper
 * parses a whole string as a single record; the other opens a JSON object with org.json, takes the
 * text under a key and parses that text as a list of records.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Mechanical_Sop_Bean {

    /**
     * createDate and fileUrls are each a single String, kept as received. Int fields such as
     * delFlag and status read as 0 when their key is absent.
     */
    private String createDate;
    private int delFlag;
    private int maintainId;
    private String mechanics;
    private String entryName;
    private int status;
    private String fileUrls;
    private int userId;

    public static Mechanical_Sop_Bean objectFromData(String str) {

        return new Gson().fromJson(str, Mechanical_Sop_Bean.class);
    }

    /**
     * Returns the Gson-built list, or a new empty list when str isn't a JSON object or lacks
     * dateKey. The TypeToken keeps the element type, so the list holds records rather than maps.
     */
    public static List<Mechanical_Sop_Bean> arrayMaintainSopBeanFromData(String str, String dateKey) {

        List<Mechanical_Sop_Bean> mMyCollectBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type type = new TypeToken<ArrayList<Mechanical_Sop_Bean>>() {
            }.getType();

            mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
        } catch (JSONException e) {
            e.printStackTrace();
            mMyCollectBeans = new ArrayList<>();
        }

        return mMyCollectBeans;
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

    public int getMaintainId() {
        return maintainId;
    }

    public void setMaintainId(int maintainId) {
        this.maintainId = maintainId;
    }

    public String getMechanics() {
        return mechanics;
    }

    public void setMechanics(String mechanics) {
        this.mechanics = mechanics;
    }

    public String getEntryName() {
        return entryName;
    }

    public void setEntryName(String entryName) {
        this.entryName = entryName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getFileUrls() {
        return fileUrls;
    }

    public void setFileUrls(String fileUrls) {
        this.fileUrls = fileUrls;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
