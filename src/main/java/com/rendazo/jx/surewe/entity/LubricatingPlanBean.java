/*
 * Holds one lubrication task read from JSON, together with two nested objects: the lubrication
 * record it refers to and the record of its execution. Gson fills the outer fields and, following
 * the keys lubricate and lubricateTaskOp, builds the nested LubricateBean and LubricateTaskOpBean
 * from the matching sub-objects in the same pass. Each of the three classes has the same pair of
 * static factories. One maps a single JSON object, and the other reads the text under a key of an
 * outer org.json object as a list. The nested classes are static, so they can also be parsed on
 * their own without a plan.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LubricatingPlanBean {

    /**
     * Field names are the JSON keys Gson reads, and the int fields stay 0 when their key is
     * missing. This lubricateId and the one inside lubricate come from separate keys, and nothing
     * here makes them agree.
     */
    private int lubricateTaskId;
    private int lubricateId;
    private int machineOrganizationId;
    private int taskStatus;
    private String creator;
    private String createTime;
    /**
     * Stays null when the JSON has no lubricate key or holds JSON null there, so callers must
     * check getLubricate before reading through it. The same holds for lubricateTaskOp.
     */
    private LubricateBean lubricate;
    private LubricateTaskOpBean lubricateTaskOp;

    /**
     * Returns null for null or empty input, as Gson does, and lets Gson's exceptions on malformed
     * JSON propagate.
     */
    public static LubricatingPlanBean objectFromData(String str) {

        return new Gson().fromJson(str, LubricatingPlanBean.class);
    }

    /**
     * Example: {"list":[{"lubricateTaskId":3,"lubricate":{"oilName":"grease"}}]} with key "list"
     * yields one plan with lubricateTaskId 3 and a lubricate whose oilName is grease, while
     * lubricateTaskOp is null. Input that is not a JSON object, or a missing key, ends in the
     * catch and gives an empty list. Gson mapping errors are not caught.
     */
    public static List<LubricatingPlanBean> arrayLubricateTaskBeanFromData(String str, String key) {
        List<LubricatingPlanBean> list;
        try {
            JSONObject jobj = new JSONObject(str);
            // The TypeToken carries the generic element type, so the list elements and their
            // nested objects are mapped into the bean classes rather than into plain maps.
            Type listType = new TypeToken<ArrayList<LubricatingPlanBean>>() {
            }.getType();
            Gson gson = new Gson();
            list = gson.fromJson(jobj.getString(key), listType);
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<LubricatingPlanBean>();
        }
        return list;
    }

    public int getLubricateTaskId() {
        return lubricateTaskId;
    }

    public void setLubricateTaskId(int lubricateTaskId) {
        this.lubricateTaskId = lubricateTaskId;
    }

    public int getLubricateId() {
        return lubricateId;
    }

    public void setLubricateId(int lubricateId) {
        this.lubricateId = lubricateId;
    }

    public int getMachineOrganizationId() {
        return machineOrganizationId;
    }

    public void setMachineOrganizationId(int machineOrganizationId) {
        this.machineOrganizationId = machineOrganizationId;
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
     * May return null when the JSON carried no lubricate object.
     */
    public LubricateBean getLubricate() {
        return lubricate;
    }

    public void setLubricate(LubricateBean lubricate) {
        this.lubricate = lubricate;
    }

    /**
     * May return null when the JSON carried no lubricateTaskOp object.
     */
    public LubricateTaskOpBean getLubricateTaskOp() {
        return lubricateTaskOp;
    }

    public void setLubricateTaskOp(LubricateTaskOpBean lubricateTaskOp) {
        this.lubricateTaskOp = lubricateTaskOp;
    }

    /**
     * Same fields as LubricatingKnowledgeBean except updateTime, so Gson skips an updateTime key
     * inside the nested lubricate object. It is a separate type, so instances cannot be passed
     * where a LubricatingKnowledgeBean is expected.
     */
    public static class LubricateBean {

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

        /**
         * Maps a standalone lubrication object with no surrounding plan. Null or empty input gives
         * null.
         */
        public static LubricateBean objectFromData(String str) {

            return new Gson().fromJson(str, LubricateBean.class);
        }

        /**
         * Works like the outer list factory: a JSONException from input that is not an object, or
         * from a missing key, gives an empty list, while Gson mapping errors propagate.
         */
        public static List<LubricateBean> arrayLubricateBeanFromData(String str, String key) {
            List<LubricateBean> list;
            try {
                JSONObject jobj = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<LubricateBean>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(jobj.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
                list = new ArrayList<LubricatingPlanBean.LubricateBean>();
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
         * Gson writes isEnable straight to the field, so this accessor's name does not affect
         * parsing.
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
     * Execution record of a task. Every field except execTime is an int, so Gson needs numbers or
     * number-like strings for them and leaves 0 when a key is absent.
     */
    public static class LubricateTaskOpBean {

        private int lubricateTaskOpId;
        private int lubricateTaskId;
        private int machineOrganizationId;
        /**
         * An int here, unlike the String createTime fields elsewhere, so a formatted date text
         * under this key makes Gson throw instead of mapping.
         */
        private int createDate;
        private int score;
        private int taskOpStatus;
        private int execResult;
        private int faultId;
        private int workerId;
        private String execTime;

        public static LubricateTaskOpBean objectFromData(String str) {

            return new Gson().fromJson(str, LubricateTaskOpBean.class);
        }

        /**
         * Same list-reading pattern and empty-list fallback as the factories above. The key names
         * the array of operation records inside str.
         */
        public static List<LubricateTaskOpBean> arrayLubricateTaskOpBeanFromData(String str, String key) {
            List<LubricateTaskOpBean> list;
            try {
                JSONObject jobj = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<LubricateTaskOpBean>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(jobj.getString(key), listType);
            } catch (JSONException e) {
                e.printStackTrace();
                list = new ArrayList<LubricatingPlanBean.LubricateTaskOpBean>();
            }
            return list;
        }

        public int getLubricateTaskOpId() {
            return lubricateTaskOpId;
        }

        public void setLubricateTaskOpId(int lubricateTaskOpId) {
            this.lubricateTaskOpId = lubricateTaskOpId;
        }

        public int getLubricateTaskId() {
            return lubricateTaskId;
        }

        public void setLubricateTaskId(int lubricateTaskId) {
            this.lubricateTaskId = lubricateTaskId;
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
         * Kept as the text exactly as the JSON gives it, and nothing here parses it into a date or
         * number.
         */
        public String getExecTime() {
            return execTime;
        }

        public void setExecTime(String execTime) {
            this.execTime = execTime;
        }
    }
}
