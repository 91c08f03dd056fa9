/*
 * Models an inspection task record and the two records nested in it, an inspection definition and
 * a task operation, and turns JSON text into them with Gson. Each of the three classes offers
 * objectFromData for a single JSON object and an array method that reads a JSON array from under a
 * named key of a wrapping object. Gson fills fields by matching JSON keys to field names,
 * recursing into inspect and inspectTaskOp; the getters and setters play no part in parsing.
 * Missing keys leave fields at 0, false or null, and unknown keys are ignored.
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
 * Top-level task record; inspectId here and inspect.inspectId are separate fields, and nothing
 * keeps them equal.
 */
public class CheckPlanBean {

    /**
     * inspectTaskId : 195
     * inspectId : 248593
     * machineOrganizationId : 1760
     * taskRemark : 备注1
     * taskStatus : 1
     * creator : admin
     * createTime : 2017-10-12 10:05:00
     * inspect : {"inspectId":248593,"userId":337,"machineCode":"DSC(允许空)","devicePart":"备注1(允许空)","inspectPlace":"原料缓存平台下1段 进料皮带下挡板(允许空)","inspectItem":"电机信息(允许空)","inspectMethod":"动作确认(允许空)","inspectContent":"信息确认(允许空)","inspectCriteria":"无干涉(允许空)","cleanMethod":"擦净(允许空)","cleanCriteria":"无污物(允许空)","maintainType":"维护类型(允许空)","maintainMethod":"维护方式(允许空)","maintainCriteria":"维护标准(允许空)","inspectCycle":2,"cycleUnit":"月","jobType":"点检类型(允许空)","executeType":"1","specialType":"2","score":3,"inspectKind":"点检大类(允许空)","isEnable":false,"creator":"","createTime":"(允许空)"}
     * inspectTaskOp : {"inspectTaskOpId":0,"inspectTaskId":0,"machineOrganizationId":0,"createDate":620609638,"score":103,"taskOpRemark":"(允许空)","taskOpStatus":0,"execResult":0,"faultId":947254327,"workerId":145857846,"workerName":"work(允许空)","execTime":"(允许空)"}
     */

    private int inspectTaskId;
    private int inspectId;
    private int machineOrganizationId;
    private String taskRemark;
    private int taskStatus;
    private String creator;
    private String createTime;
    /**
     * Filled by Gson from the nested inspect object; null when the JSON has no inspect key.
     */
    private InspectBean inspect;
    /**
     * Filled from the nested inspectTaskOp object in the same way, or null when absent.
     */
    private InspectTaskOpBean inspectTaskOp;

    /**
     * Parses one JSON object into a new instance. Example:
     * {"inspectTaskId":195,"inspect":{"score":3}} gives inspectTaskId 195 and an InspectBean whose
     * score is 3, with every other field at its default. Malformed text throws Gson's
     * JsonSyntaxException, which is unchecked and not caught here.
     */
    public static CheckPlanBean objectFromData(String str) {

        return new Gson().fromJson(str, CheckPlanBean.class);
    }

    /**
     * Expects an object such as {"data":[...]} with the key "data"; the array under that key is
     * parsed into CheckPlanBean items in array order. If str is not a JSON object or the key is
     * absent, the JSONException is caught and an empty list is returned instead.
     */
    public static List<CheckPlanBean> arrayInspectTaskBeanFromData(String str, String key) {
        List<CheckPlanBean> resultBeans;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the full generic type
            // ArrayList<CheckPlanBean>; with a plain class the element type would be lost, and
            // Gson would build maps instead of beans.
            Type type = new TypeToken<ArrayList<CheckPlanBean>>() {}.getType();
            // getString hands back the value under key as JSON text, which Gson then parses a
            // second time. If Gson rejects that text, its unchecked exception is not caught by the
            // block below.
            resultBeans = new Gson().fromJson(jsonObject.getString(key), type);
        } catch (JSONException e) {
            // Only org.json errors reach here. The stack trace is printed and the caller gets an
            // empty list, so an empty result does not distinguish a missing key from an empty
            // array.
            e.printStackTrace();
            resultBeans = new ArrayList<CheckPlanBean>();
        }
        // The list is created fresh on each call and belongs to the caller.
        return resultBeans;
    }

    /**
     * Getters and setters read and write the fields directly with no checks; Gson bypasses them.
     */
    public int getInspectTaskId() {
        return inspectTaskId;
    }

    public void setInspectTaskId(int inspectTaskId) {
        this.inspectTaskId = inspectTaskId;
    }

    public int getInspectId() {
        return inspectId;
    }

    public void setInspectId(int inspectId) {
        this.inspectId = inspectId;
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

    /**
     * taskStatus is the raw int from the JSON; this class gives its values no meaning.
     */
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

    /**
     * createTime stays the string as received; no date parsing happens here.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public InspectBean getInspect() {
        return inspect;
    }

    public void setInspect(InspectBean inspect) {
        this.inspect = inspect;
    }

    public InspectTaskOpBean getInspectTaskOp() {
        return inspectTaskOp;
    }

    public void setInspectTaskOp(InspectTaskOpBean inspectTaskOp) {
        this.inspectTaskOp = inspectTaskOp;
    }

    /**
     * Inspection definition nested under inspect. It is static, so Gson can create it without an
     * enclosing CheckPlanBean, and its own factories let it be parsed from separate JSON as well.
     */
    public static class InspectBean {
        /**
         * inspectId : 248593
         * userId : 337
         * machineCode : DSC(允许空)
         * devicePart : 备注1(允许空)
         * inspectPlace : 原料缓存平台下1段 进料皮带下挡板(允许空)
         * inspectItem : 电机信息(允许空)
         * inspectMethod : 动作确认(允许空)
         * inspectContent : 信息确认(允许空)
         * inspectCriteria : 无干涉(允许空)
         * cleanMethod : 擦净(允许空)
         * cleanCriteria : 无污物(允许空)
         * maintainType : 维护类型(允许空)
         * maintainMethod : 维护方式(允许空)
         * maintainCriteria : 维护标准(允许空)
         * inspectCycle : 2
         * cycleUnit : 月
         * jobType : 点检类型(允许空)
         * executeType : 1
         * specialType : 2
         * score : 3
         * inspectKind : 点检大类(允许空)
         * isEnable : false
         * creator :
         * createTime : (允许空)
         */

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
        /**
         * inspectCycle and score are ints, so a fractional JSON number such as 2.5 makes Gson
         * throw.
         */
        private int inspectCycle;
        private String cycleUnit;
        private String jobType;
        /**
         * executeType and specialType are strings even though the sample values look numeric; a
         * bare JSON number is still accepted, because Gson reads numbers into String fields as
         * their text.
         */
        private String executeType;
        private String specialType;
        private int score;
        private String inspectKind;
        private boolean isEnable;
        private String creator;
        private String createTime;

        /**
         * Same single-object parse as CheckPlanBean.objectFromData, producing an InspectBean.
         */
        public static InspectBean objectFromData(String str) {

            return new Gson().fromJson(str, InspectBean.class);
        }

        /**
         * Same key lookup and fallback as arrayInspectTaskBeanFromData: an empty list when str is
         * not a JSON object or lacks the key.
         */
        public static List<InspectBean> arrayInspectBeanFromData(String str, String key) {
            List<InspectBean> resultBeans;
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<InspectBean>>() {}.getType();
                resultBeans = new Gson().fromJson(jsonObject.getString(key), type);
            } catch (JSONException e) {
                e.printStackTrace();
                resultBeans = new ArrayList<InspectBean>();
            }
            return resultBeans;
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
         * Getter for isEnable; the doubled is prefix is part of its name, and Gson is unaffected
         * because parsing uses the field isEnable.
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
    }

    /**
     * Task operation record nested under inspectTaskOp; it is also static and has its own
     * factories.
     */
    public static class InspectTaskOpBean {
        /**
         * inspectTaskOpId : 0
         * inspectTaskId : 0
         * machineOrganizationId : 0
         * createDate : 620609638
         * score : 103
         * taskOpRemark : (允许空)
         * taskOpStatus : 0
         * execResult : 0
         * faultId : 947254327
         * workerId : 145857846
         * workerName : work(允许空)
         * execTime : (允许空)
         */

        private int inspectTaskOpId;
        private int inspectTaskId;
        private int machineOrganizationId;
        /**
         * createDate is held as an int, so a JSON number outside the int range makes Gson throw
         * during parsing.
         */
        private int createDate;
        private int score;
        private String taskOpRemark;
        private int taskOpStatus;
        private int execResult;
        /**
         * faultId and workerId are plain ints; no link to other records is enforced here.
         */
        private int faultId;
        private int workerId;
        private String workerName;
        private String execTime;

        /**
         * Single-object parse into an InspectTaskOpBean, as in the outer class.
         */
        public static InspectTaskOpBean objectFromData(String str) {

            return new Gson().fromJson(str, InspectTaskOpBean.class);
        }

        /**
         * Array parse under key, with the same empty-list fallback on JSONException; Gson errors
         * still propagate to the caller.
         */
        public static List<InspectTaskOpBean> arrayInspectTaskOpBeanFromData(String str, String key) {
            List<InspectTaskOpBean> resultBeans;
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<InspectTaskOpBean>>() {}.getType();
                resultBeans = new Gson().fromJson(jsonObject.getString(key), type);
            } catch (JSONException e) {
                e.printStackTrace();
                resultBeans = new ArrayList<InspectTaskOpBean>();
            }
            return resultBeans;
        }

        public int getInspectTaskOpId() {
            return inspectTaskOpId;
        }

        public void setInspectTaskOpId(int inspectTaskOpId) {
            this.inspectTaskOpId = inspectTaskOpId;
        }

        public int getInspectTaskId() {
            return inspectTaskId;
        }

        public void setInspectTaskId(int inspectTaskId) {
            this.inspectTaskId = inspectTaskId;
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

        /**
         * workerName is stored alongside workerId, and nothing here keeps the two in step.
         */
        public String getWorkerName() {
            return workerName;
        }

        public void setWorkerName(String workerName) {
            this.workerName = workerName;
        }

        /**
         * execTime is the raw string from the JSON, with no time parsing.
         */
        public String getExecTime() {
            return execTime;
        }

        public void setExecTime(String execTime) {
            this.execTime = execTime;
        }
    }
}
