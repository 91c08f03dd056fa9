/*
 * Carries the fields of one record as a mutable bean, with a getter and setter per field and no
 * other logic. Nothing here is annotated or parsed, so any JSON or map conversion must use these
 * exact field names as keys. The 22 fields are independent, and no setter checks ranges, formats
 * or consistency between them.
 */
package com.rendazo.jx.surewe.entity;

/**
 * The implicit no-argument constructor leaves every int at 0 and every String null until a setter
 * or deserializer fills it, so 0 cannot mark a missing id or code.
 */
public class WeixiulvliBean {

    /**
     * Timestamps such as createDate, repairStart, repairEnd and updateDate stay as raw Strings; no
     * parsing, and no ordering between start and end, is enforced here.
     */
    private String createDate;
    /**
     * This class does not define the meaning of the numbers in delFlag, repairStatus or
     * repairType; they are stored exactly as given.
     */
    private int delFlag;
    private int repairId;
    private String inputName;
    /**
     * Uses the same name as the JSON key that UnitBean maps onto its machineOrganizationIdX field.
     */
    private int machineOrganizationId;
    private int elementId;
    private int faultId;
    private String repairer;
    private int repairStatus;
    private String repairStart;
    private String repairEnd;
    private int repairType;
    private String repairText;
    /**
     * stopTime and repairTime are plain ints; this class keeps no unit for them and no relation to
     * repairStart or repairEnd.
     */
    private int stopTime;
    private int repairTime;
    private int createId;
    private String createName;
    private int updateId;
    private String updateName;
    private String updateDate;
    private String elementName;
    private String fileUrl;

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

    public int getRepairId() {
        return repairId;
    }

    public void setRepairId(int repairId) {
        this.repairId = repairId;
    }

    public String getInputName() {
        return inputName;
    }

    public void setInputName(String inputName) {
        this.inputName = inputName;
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

    public int getFaultId() {
        return faultId;
    }

    public void setFaultId(int faultId) {
        this.faultId = faultId;
    }

    public String getRepairer() {
        return repairer;
    }

    public void setRepairer(String repairer) {
        this.repairer = repairer;
    }

    public int getRepairStatus() {
        return repairStatus;
    }

    public void setRepairStatus(int repairStatus) {
        this.repairStatus = repairStatus;
    }

    public String getRepairStart() {
        return repairStart;
    }

    public void setRepairStart(String repairStart) {
        this.repairStart = repairStart;
    }

    public String getRepairEnd() {
        return repairEnd;
    }

    public void setRepairEnd(String repairEnd) {
        this.repairEnd = repairEnd;
    }

    public int getRepairType() {
        return repairType;
    }

    public void setRepairType(int repairType) {
        this.repairType = repairType;
    }

    public String getRepairText() {
        return repairText;
    }

    public void setRepairText(String repairText) {
        this.repairText = repairText;
    }

    public int getStopTime() {
        return stopTime;
    }

    public void setStopTime(int stopTime) {
        this.stopTime = stopTime;
    }

    public int getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(int repairTime) {
        this.repairTime = repairTime;
    }

    public int getCreateId() {
        return createId;
    }

    public void setCreateId(int createId) {
        this.createId = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public int getUpdateId() {
        return updateId;
    }

    public void setUpdateId(int updateId) {
        this.updateId = updateId;
    }

    public String getUpdateName() {
        return updateName;
    }

    public void setUpdateName(String updateName) {
        this.updateName = updateName;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getElementName() {
        return elementName;
    }

    public void setElementName(String elementName) {
        this.elementName = elementName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
