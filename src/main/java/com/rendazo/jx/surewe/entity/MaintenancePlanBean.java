/*
 * Describes a maintenance task as a plain data holder, with two static nested types for the
 * records that go with it: a maintenance definition and an operation record. The outer object
 * links to them both through id fields and by holding the nested objects. Nothing in the setters
 * keeps the ids and the nested objects in step, so code that changes one must update the other
 * itself. All members are plain fields with getters and setters and no validation.
 */
package com.rendazo.jx.surewe.entity;

public class MaintenancePlanBean {

    private int maintainTaskId;
    /**
     * Stored separately from the maintainId inside maintain; setMaintainId does not touch the
     * nested object, so the two values can differ.
     */
    private int maintainId;
    private int machineOrganizationId;
    private String taskRemark;
    /**
     * A numeric status with no named constants in this class; an unset value reads as 0, the same
     * as an explicit 0.
     */
    private int taskStatus;
    private String creator;
    /**
     * Kept as raw text; this class does no parsing or format checking on it.
     */
    private String createTime;
    /**
     * Null until set; getMaintain returns whatever was stored, including null, and never creates a
     * default.
     */
    private MaintainBean maintain;
    /**
     * Null until set, like maintain; its maintainTaskId and machineOrganizationId repeat values
     * held on this outer object, but each copy is set on its own.
     */
    private MaintainTaskOpBean maintainTaskOp;

    public int getMaintainTaskId() {
        return maintainTaskId;
    }

    public void setMaintainTaskId(int maintainTaskId) {
        this.maintainTaskId = maintainTaskId;
    }

    public int getMaintainId() {
        return maintainId;
    }

    public void setMaintainId(int maintainId) {
        this.maintainId = maintainId;
    }

    public int getMachineOrganizationId() {
        return machineOrganizationId;
    }

    public void setMachineOrganizationId(int machineOrganizationId) {
        this.machineOrganizationId = machineOrganizationId;
    }

    public String getTaskRemark() {
        return taskRemark;
    }

    public void setTaskRemark(String taskRemark) {
        this.taskRemark = taskRemark;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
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

    /**
     * Returns the stored reference itself, so changes made through it show up in this plan.
     */
    public MaintainBean getMaintain() {
        return maintain;
    }

    public void setMaintain(MaintainBean maintain) {
        this.maintain = maintain;
    }

    public MaintainTaskOpBean getMaintainTaskOp() {
        return maintainTaskOp;
    }

    public void setMaintainTaskOp(MaintainTaskOpBean maintainTaskOp) {
        this.maintainTaskOp = maintainTaskOp;
    }

    /**
     * Carries the same sixteen fields, with the same names and types, as MaintenanceKnowledgeBean
     * but uses plain accessor names instead of the X-suffixed ones. Code that moves data between
     * the two must therefore map each accessor by hand. It is declared static so it can be created
     * without an outer MaintenancePlanBean.
     */
    public static class MaintainBean {

        private int maintainId;
        private int userId;
        private String machineCode;
        private String maintainItem;
        private String maintainMethod;
        private String maintainContent;
        private String maintainCriteria;
        private int maintainCycle;
        private String cycleUnit;
        private String jobType;
        private String executeType;
        private String checkType;
        private int score;
        /**
         * Accessed through isIsEnable and setIsEnable; as a primitive boolean, an unset flag reads
         * as false.
         */
        private boolean isEnable;
        private String creator;
        private String createTime;

        public int getMaintainId() {
            return maintainId;
        }

        public void setMaintainId(int maintainId) {
            this.maintainId = maintainId;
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

        public String getMaintainItem() {
            return maintainItem;
        }

        public void setMaintainItem(String maintainItem) {
            this.maintainItem = maintainItem;
        }

        public String getMaintainMethod() {
            return maintainMethod;
        }

        public void setMaintainMethod(String maintainMethod) {
            this.maintainMethod = maintainMethod;
        }

        public String getMaintainContent() {
            return maintainContent;
        }

        public void setMaintainContent(String maintainContent) {
            this.maintainContent = maintainContent;
        }

        public String getMaintainCriteria() {
            return maintainCriteria;
        }

        public void setMaintainCriteria(String maintainCriteria) {
            this.maintainCriteria = maintainCriteria;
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

        public String getCheckType() {
            return checkType;
        }

        public void setCheckType(String checkType) {
            this.checkType = checkType;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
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
    }

    /**
     * An operation record tied to a task through maintainTaskId; it is static like MaintainBean,
     * so it can be built without an outer instance.
     */
    public static class MaintainTaskOpBean {

        private int maintainTaskOpId;
        /**
         * Refers back to the owning task's id; nothing here checks it against the maintainTaskId
         * of an enclosing MaintenancePlanBean.
         */
        private int maintainTaskId;
        private int machineOrganizationId;
        /**
         * Held as an int, unlike the String time fields elsewhere in these classes, so any
         * conversion to or from a date is left to the caller.
         */
        private int createDate;
        private int score;
        private String taskOpRemark;
        private int taskOpStatus;
        /**
         * execResult, faultId and workerId are plain ints that read as 0 when never set, so a
         * stored 0 looks the same as a missing value.
         */
        private int execResult;
        private int faultId;
        private int workerId;
        /**
         * Stored as text, like createTime on the outer class, and kept separate from the int
         * createDate above.
         */
        private String execTime;

        public int getMaintainTaskOpId() {
            return maintainTaskOpId;
        }

        public void setMaintainTaskOpId(int maintainTaskOpId) {
            this.maintainTaskOpId = maintainTaskOpId;
        }

        public int getMaintainTaskId() {
            return maintainTaskId;
        }

        public void setMaintainTaskId(int maintainTaskId) {
            this.maintainTaskId = maintainTaskId;
        }

        public int getMachineOrganizationId() {
            return machineOrganizationId;
        }

        public void setMachineOrganizationId(int machineOrganizationId) {
            this.machineOrganizationId = machineOrganizationId;
        }

        public int getCreateDate() {
            return createDate;
        }

        public void setCreateDate(int createDate) {
            this.createDate = createDate;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getTaskOpRemark() {
            return taskOpRemark;
        }

        public void setTaskOpRemark(String taskOpRemark) {
            this.taskOpRemark = taskOpRemark;
        }

        public int getTaskOpStatus() {
            return taskOpStatus;
        }

        public void setTaskOpStatus(int taskOpStatus) {
            this.taskOpStatus = taskOpStatus;
        }

        public int getExecResult() {
            return execResult;
        }

        public void setExecResult(int execResult) {
            this.execResult = execResult;
        }

        public int getFaultId() {
            return faultId;
        }

        public void setFaultId(int faultId) {
            this.faultId = faultId;
        }

        public int getWorkerId() {
            return workerId;
        }

        public void setWorkerId(int workerId) {
            this.workerId = workerId;
        }

        public String getExecTime() {
            return execTime;
        }

        public void setExecTime(String execTime) {
            this.execTime = execTime;
        }
    }
}
