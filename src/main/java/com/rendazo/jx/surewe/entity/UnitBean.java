/*
 * Holds one record parsed from JSON with Gson and exposes it through plain getters and setters.
 * Six fields carry @SerializedName, so their JSON keys are their names without the trailing X;
 * every other field is matched by its own name. objectFromData parses a whole JSON object into one
 * instance. arrayMachineOrganizationBeanFromData first opens an outer JSON object with org.json,
 * then takes the member named by cycleName and lets Gson turn it into a list. No state is shared
 * between calls, and each call builds its own Gson.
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

/**
 * Gson fills instances through reflection, so a key missing from the JSON leaves an int field at
 * 0, a boolean at false and a String null. For example, a payload without maxCapacity gives
 * getMaxCapacity() == 0, which cannot be told apart from a real zero.
 */
public class UnitBean {

    /**
     * Renaming these Java fields is harmless because the annotation pins the JSON key, but
     * changing an annotation string breaks matching with the incoming data.
     */
    @SerializedName("machineCode")
    private String machineCodeX;
    @SerializedName("createTime")
    private String createTimeX;
    @SerializedName("machineOrganizationId")
    private int machineOrganizationIdX;
    @SerializedName("creator")
    private String creatorX;
    @SerializedName("userId")
    private int userIdX;
    @SerializedName("machineOrganizationName")
    private String machineOrganizationNameX;

    /**
     * None of the fields from here on is annotated, so renaming one changes the JSON key Gson
     * expects and silently leaves that value at its default.
     */
    private int machineNo;

    private String useArea;

    private String usePlace;

    private String machineType;

    private String propertyCode;

    private String globalCode;

    private String machineStatus;

    private int fixPropertyDate;

    private int propertyOriginalValue;

    private int propertyNetValue;

    private int useDate;

    private int maxCapacity;

    private int factCapacity;

    private String capacityUnit;

    private String usedDepartment;

    private String machineSource;

    private String manufacturer;

    private String factoryNo;

    private String supplier;

    /**
     * Gson reads this from the key isSpecial because it matches the field name, not the accessor
     * isIsSpecial.
     */
    private boolean isSpecial;

    private boolean isImport;

    private String organizationIcon;

    private String remark;
    /**
     * 将JSON格式数据转换为UnitBean对象
     * @param str String类型，已转换为String类型的JSON格式数据
     * @return UnitBean对象
     */
    public static UnitBean objectFromData(String str) {

        // For a null input Gson returns null instead of throwing, so callers must check the
        // result; malformed JSON raises Gson's own unchecked exception, which is not caught here.
        return new Gson().fromJson(str, UnitBean.class);
    }

    /**
     * 将JSON格式数据转换为List<UnitBean>对象
     * @param str String类型，已转换为String类型的JSON格式数据
     * @param cycleName String类型，集合名字，用于getString(cycleName)
     * @return List<UnitBean>对象
     */
    public static List<UnitBean> arrayMachineOrganizationBeanFromData(String str, String cycleName) {

        List<UnitBean> list;
        try {
            // Requires str to be a JSON object; a top-level array or malformed text throws
            // JSONException and lands in the catch.
            JSONObject jsonObject = new JSONObject(str);
            // The TypeToken subclass keeps the generic element type, which a plain ArrayList.class
            // would lose, so each element becomes a UnitBean rather than a map.
            Type listType = new TypeToken<ArrayList<UnitBean>>(){}.getType();
            // getString throws JSONException when cycleName is missing; when it is present, that
            // member's text goes to Gson. For example, {"rows":[{"machineNo":3}]} with cycleName
            // rows gives a one-element list whose getMachineNo() is 3.
            list = new Gson().fromJson(jsonObject.getString(cycleName),listType);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSONException the caller gets an empty, modifiable list rather than null, so an
            // empty result can mean either no entries or unreadable input.
            list = new ArrayList<>();
        }
        return list;
    }

    public int getMachineOrganizationIdX() {
        return machineOrganizationIdX;
    }

    public void setMachineOrganizationIdX(int machineOrganizationIdX) {
        this.machineOrganizationIdX = machineOrganizationIdX;
    }

    public String getMachineCodeX() {
        return machineCodeX;
    }

    public void setMachineCodeX(String machineCodeX) {
        this.machineCodeX = machineCodeX;
    }

    public String getMachineOrganizationNameX() {
        return machineOrganizationNameX;
    }

    public void setMachineOrganizationNameX(String machineOrganizationNameX) {
        this.machineOrganizationNameX = machineOrganizationNameX;
    }

    public int getMachineNo() {
        return machineNo;
    }

    public void setMachineNo(int machineNo) {
        this.machineNo = machineNo;
    }

    public String getUseArea() {
        return useArea;
    }

    public void setUseArea(String useArea) {
        this.useArea = useArea;
    }

    public String getUsePlace() {
        return usePlace;
    }

    public void setUsePlace(String usePlace) {
        this.usePlace = usePlace;
    }

    public String getMachineType() {
        return machineType;
    }

    public void setMachineType(String machineType) {
        this.machineType = machineType;
    }

    public String getPropertyCode() {
        return propertyCode;
    }

    public void setPropertyCode(String propertyCode) {
        this.propertyCode = propertyCode;
    }

    public String getGlobalCode() {
        return globalCode;
    }

    public void setGlobalCode(String globalCode) {
        this.globalCode = globalCode;
    }

    public String getMachineStatus() {
        return machineStatus;
    }

    public void setMachineStatus(String machineStatus) {
        this.machineStatus = machineStatus;
    }

    public int getFixPropertyDate() {
        return fixPropertyDate;
    }

    public void setFixPropertyDate(int fixPropertyDate) {
        this.fixPropertyDate = fixPropertyDate;
    }

    public int getPropertyOriginalValue() {
        return propertyOriginalValue;
    }

    public void setPropertyOriginalValue(int propertyOriginalValue) {
        this.propertyOriginalValue = propertyOriginalValue;
    }

    public int getPropertyNetValue() {
        return propertyNetValue;
    }

    public void setPropertyNetValue(int propertyNetValue) {
        this.propertyNetValue = propertyNetValue;
    }

    public int getUseDate() {
        return useDate;
    }

    public void setUseDate(int useDate) {
        this.useDate = useDate;
    }

    public int getMaxCapacity() {
        return maxCapacity;
    }

    public void setMaxCapacity(int maxCapacity) {
        this.maxCapacity = maxCapacity;
    }

    public int getFactCapacity() {
        return factCapacity;
    }

    public void setFactCapacity(int factCapacity) {
        this.factCapacity = factCapacity;
    }

    public String getCapacityUnit() {
        return capacityUnit;
    }

    public void setCapacityUnit(String capacityUnit) {
        this.capacityUnit = capacityUnit;
    }

    public String getUsedDepartment() {
        return usedDepartment;
    }

    public void setUsedDepartment(String usedDepartment) {
        this.usedDepartment = usedDepartment;
    }

    public String getMachineSource() {
        return machineSource;
    }

    public void setMachineSource(String machineSource) {
        this.machineSource = machineSource;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public String getFactoryNo() {
        return factoryNo;
    }

    public void setFactoryNo(String factoryNo) {
        this.factoryNo = factoryNo;
    }

    public String getSupplier() {
        return supplier;
    }

    public void setSupplier(String supplier) {
        this.supplier = supplier;
    }

    public boolean isIsSpecial() {
        return isSpecial;
    }

    public void setIsSpecial(boolean isSpecial) {
        this.isSpecial = isSpecial;
    }

    public boolean isIsImport() {
        return isImport;
    }

    public void setIsImport(boolean isImport) {
        this.isImport = isImport;
    }

    public int getUserIdX() {
        return userIdX;
    }

    public void setUserIdX(int userIdX) {
        this.userIdX = userIdX;
    }

    public String getOrganizationIcon() {
        return organizationIcon;
    }

    public void setOrganizationIcon(String organizationIcon) {
        this.organizationIcon = organizationIcon;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreatorX() {
        return creatorX;
    }

    public void setCreatorX(String creatorX) {
        this.creatorX = creatorX;
    }

    public String getCreateTimeX() {
        return createTimeX;
    }

    public void setCreateTimeX(String createTimeX) {
        this.createTimeX = createTimeX;
    }
}
