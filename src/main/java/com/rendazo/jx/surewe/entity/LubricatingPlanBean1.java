/*
 * Maps a lubrication task-list JSON reply onto a tree of classes that Gson fills by reflection.
 * The outer object holds one response object, which holds a list of wrappers; each wrapper holds a
 * list of tasks, and each task carries a full plan record and an operation record, which in turn
 * carries a reduced plan record. Gson matches JSON keys to field names exactly and ignores keys it
 * has no field for, so renaming a field leaves it at its default value. Every class here offers
 * the same two static entry points: objectFromData parses a whole JSON text as one instance, and
 * its array method pulls a named entry out of a JSON object and parses it as a list of that class.
 * No state is kept between calls, and each call builds its own Gson instance.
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
 * Root of the tree, expecting text shaped like
 * {"getLubricateTaskListResponse":{"lubricateTaskList":[{"lubricateTask":[{...}]}]}}; the single
 * field must carry exactly that key name.
 */
public class LubricatingPlanBean1 {

    /**
     * The field name doubles as the JSON key, which is why its bean accessors read
     * getGetLubricateTaskListResponse and setGetLubricateTaskListResponse. It stays null when the
     * key is absent from the parsed text.
     */
    private GetLubricateTaskListResponseBean getLubricateTaskListResponse;

    /**
     * Parses the whole text as one root object. Malformed JSON surfaces as Gson's unchecked
     * JsonSyntaxException, since nothing here catches it.
     */
    public static LubricatingPlanBean1 objectFromData(String str) {

        return new Gson().fromJson(str, LubricatingPlanBean1.class);
    }

    /**
     * Expects str to be a JSON object whose entry under RequestName holds a JSON array of root
     * objects. When org.json cannot parse str or finds no such key, the caller receives an empty
     * list rather than an exception. Errors raised by Gson while reading the entry's contents are
     * not caught and reach the caller.
     */
    public static List<LubricatingPlanBean1> arrayLubricatingPlanBean1FromData(String str,String RequestName) {

        List<LubricatingPlanBean1> lubricatingPlanBean1s;
        try {
            // Throws JSONException when str is not JSON object text; the catch below turns that
            // into an empty result.
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the element type
            // ArrayList<LubricatingPlanBean1> at run time. With a plain List.class, erasure would
            // leave Gson to build generic maps instead of instances of this class.
            Type type = new TypeToken<ArrayList<LubricatingPlanBean1>>(){}.getType();
            // getString throws JSONException when RequestName is not a key of the object. The text
            // it returns is parsed a second time, this time by Gson, into the typed list.
            lubricatingPlanBean1s = new Gson().fromJson(jsonObject.getString(RequestName), type);
        } catch (JSONException e) {
            // A new, mutable empty list is returned, so a caller can iterate the result without a
            // null check whenever org.json fails. The stack trace goes to standard error and
            // nothing is rethrown.
            lubricatingPlanBean1s = new ArrayList<>();
            e.printStackTrace();
        }

        return lubricatingPlanBean1s;

    }

    public GetLubricateTaskListResponseBean getGetLubricateTaskListResponse() {
        return getLubricateTaskListResponse;
    }

    public void setGetLubricateTaskListResponse(GetLubricateTaskListResponseBean getLubricateTaskListResponse) {
        this.getLubricateTaskListResponse = getLubricateTaskListResponse;
    }

    /**
     * Value found under the root's getLubricateTaskListResponse key. Its one field is the list of
     * wrapper objects.
     */
    public static class GetLubricateTaskListResponseBean {
        /**
         * Null when the key is missing and an empty list when the JSON holds [], so callers that
         * iterate it must tell these two cases apart.
         */
        private List<LubricateTaskListBean> lubricateTaskList;

        public static GetLubricateTaskListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetLubricateTaskListResponseBean.class);
        }

        /**
         * Same pattern as the root's array method: str must be an object holding an array under
         * RequestName. A failure from org.json yields an empty list, while a failure from Gson
         * propagates.
         */
        public static List<GetLubricateTaskListResponseBean> arrayGetLubricateTaskListResponseBeanFromData(String str, String RequestName) {

            List<GetLubricateTaskListResponseBean> getLubricateTaskListResponseBeans;
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<GetLubricateTaskListResponseBean>>(){}.getType();
                // Typed through the TypeToken on the line above, so the elements are
                // GetLubricateTaskListResponseBean instances and not maps.
                getLubricateTaskListResponseBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
            } catch (JSONException e) {
                getLubricateTaskListResponseBeans = new ArrayList<>();
                e.printStackTrace();
            }

            return getLubricateTaskListResponseBeans;

        }

        public List<LubricateTaskListBean> getLubricateTaskList() {
            return lubricateTaskList;
        }

        public void setLubricateTaskList(List<LubricateTaskListBean> lubricateTaskList) {
            this.lubricateTaskList = lubricateTaskList;
        }

        /**
         * Each element of lubricateTaskList wraps its own array of tasks, so reaching every task
         * takes two nested loops. For example,
         * {"lubricateTaskList":[{"lubricateTask":[t1,t2]},{"lubricateTask":[t3]}]} gives two
         * wrappers and three tasks in all.
         */
        public static class LubricateTaskListBean {
            /**
             * Null when an element has no lubricateTask key.
             */
            private List<LubricateTaskBean> lubricateTask;

            public static LubricateTaskListBean objectFromData(String str) {

                return new Gson().fromJson(str, LubricateTaskListBean.class);
            }

            /**
             * Same fallback rules as the other array methods in this file: a JSONException gives
             * an empty list, and anything Gson throws is passed on.
             */
            public static List<LubricateTaskListBean> arrayLubricateTaskListBeanFromData(String str, String RequestName) {

                List<LubricateTaskListBean> lubricateTaskListBeans;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type type = new TypeToken<ArrayList<LubricateTaskListBean>>(){}.getType();
                    lubricateTaskListBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                } catch (JSONException e) {
                    lubricateTaskListBeans = new ArrayList<>();
                    e.printStackTrace();
                }

                return lubricateTaskListBeans;

            }

            public List<LubricateTaskBean> getLubricateTask() {
                return lubricateTask;
            }

            public void setLubricateTask(List<LubricateTaskBean> lubricateTask) {
                this.lubricateTask = lubricateTask;
            }

            /**
             * One task record. Its int fields come out as 0 when their key is absent, so a 0
             * cannot be told apart from a missing value. Its two object fields stay null when
             * absent.
             */
            public static class LubricateTaskBean {

                /**
                 * The key lubricateTaskId must hold a value Gson can read as an int. A fraction or
                 * a value outside the int range makes the whole parse fail with
                 * JsonSyntaxException.
                 */
                private int lubricateTaskId;
                private int lubricateId;
                private int machineOrganizationId;
                /**
                 * Kept as the raw int received; no mapping of status codes happens in this class.
                 */
                private int taskStatus;
                private String creator;
                /**
                 * Held as the text received; no date parsing or time-zone handling is done here.
                 */
                private String createTime;
                /**
                 * The full plan record with its text fields. It is typed differently from the
                 * reduced record held under lubricateTaskOp, even though both use the key
                 * lubricate.
                 */
                private LubricateBean lubricate;
                /**
                 * Null when the task JSON has no lubricateTaskOp key, so callers must check it
                 * before reading operation data.
                 */
                private LubricateTaskOpBean lubricateTaskOp;

                public static LubricateTaskBean objectFromData(String str) {

                    return new Gson().fromJson(str, LubricateTaskBean.class);
                }

                /**
                 * Array form for a bare list of tasks stored under RequestName. It follows the
                 * same rules as above: a JSONException yields an empty list.
                 */
                public static List<LubricateTaskBean> arrayLubricateTaskBeanFromData(String str, String RequestName) {

                    List<LubricateTaskBean> lubricateTaskBeans;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type type = new TypeToken<ArrayList<LubricateTaskBean>>(){}.getType();
                        lubricateTaskBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                    } catch (JSONException e) {
                        lubricateTaskBeans = new ArrayList<>();
                        e.printStackTrace();
                    }

                    return lubricateTaskBeans;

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

                public LubricateBean getLubricate() {
                    return lubricate;
                }

                public void setLubricate(LubricateBean lubricate) {
                    this.lubricate = lubricate;
                }

                public LubricateTaskOpBean getLubricateTaskOp() {
                    return lubricateTaskOp;
                }

                public void setLubricateTaskOp(LubricateTaskOpBean lubricateTaskOp) {
                    this.lubricateTaskOp = lubricateTaskOp;
                }

                /**
                 * Full plan record. Each field name is also its JSON key and must match it
                 * character for character, lubricateMothed included, or that field stays null or
                 * 0.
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
                    /**
                     * Typed as String, unlike the int oilPoint. Gson's String adapter also accepts
                     * a JSON number and stores its text, so a value of 2.5 arrives here as "2.5".
                     */
                    private String oilMass;
                    private int oilPoint;
                    private String oilUnit;
                    /**
                     * A bare count with no unit applied; cycleUnit carries the unit as text, and
                     * nothing in this class converts between the two.
                     */
                    private int lubricateCycle;
                    private String cycleUnit;
                    private String jobType;
                    private String executeType;
                    /**
                     * Defaults to 0 when absent, like every int field here.
                     */
                    private int score;
                    /**
                     * Read from the JSON key isEnable and false when that key is absent. Gson sets
                     * the field directly, so the accessor names isIsEnable and setIsEnable play no
                     * part in parsing.
                     */
                    private boolean isEnable;
                    private String creator;
                    private String createTime;

                    public static LubricateBean objectFromData(String str) {

                        return new Gson().fromJson(str, LubricateBean.class);
                    }

                    /**
                     * Array form for plan records under RequestName. An org.json failure gives an
                     * empty list.
                     */
                    public static List<LubricateBean> arrayLubricateBeanFromData(String str, String RequestName) {

                        List<LubricateBean> lubricateBeans;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type type = new TypeToken<ArrayList<LubricateBean>>(){}.getType();
                            lubricateBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                        } catch (JSONException e) {
                            lubricateBeans = new ArrayList<>();
                            e.printStackTrace();
                        }

                        return lubricateBeans;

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
                     * The bean-style getter for the boolean field isEnable, which is why the word
                     * Is appears twice.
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
                 * Operation record for one task. Its lubricate field uses the reduced
                 * LubricateBeanX type, so any plan text fields sent at this position are dropped
                 * during parsing.
                 */
                public static class LubricateTaskOpBean {

                    private int lubricateTaskOpId;
                    private int lubricateTaskId;
                    private int machineOrganizationId;
                    /**
                     * Typed as int, whereas execTime is a String. Gson must be able to read this
                     * value as an int; a date written as text makes the whole parse throw
                     * JsonSyntaxException.
                     */
                    private int createDate;
                    private int score;
                    private int taskOpStatus;
                    /**
                     * Raw int as received; this class does not interpret it.
                     */
                    private int execResult;
                    /**
                     * Reads 0 both when the key is absent and when the JSON holds 0.
                     */
                    private int faultId;
                    private int workerId;
                    /**
                     * Kept as text, the same way as createTime on the task.
                     */
                    private String execTime;
                    /**
                     * Null when the key is absent. Otherwise it holds only the numeric subset
                     * defined in LubricateBeanX.
                     */
                    private LubricateBeanX lubricate;

                    public static LubricateTaskOpBean objectFromData(String str) {

                        return new Gson().fromJson(str, LubricateTaskOpBean.class);
                    }

                    /**
                     * Array form for operation records under RequestName, with the same empty-list
                     * fallback on JSONException.
                     */
                    public static List<LubricateTaskOpBean> arrayLubricateTaskOpBeanFromData(String str, String RequestName) {

                        List<LubricateTaskOpBean> lubricateTaskOpBeans;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type type = new TypeToken<ArrayList<LubricateTaskOpBean>>(){}.getType();
                            lubricateTaskOpBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                        } catch (JSONException e) {
                            lubricateTaskOpBeans = new ArrayList<>();
                            e.printStackTrace();
                        }

                        return lubricateTaskOpBeans;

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

                    public String getExecTime() {
                        return execTime;
                    }

                    public void setExecTime(String execTime) {
                        this.execTime = execTime;
                    }

                    public LubricateBeanX getLubricate() {
                        return lubricate;
                    }

                    public void setLubricate(LubricateBeanX lubricate) {
                        this.lubricate = lubricate;
                    }

                    /**
                     * Reduced plan record holding five int fields. Gson ignores any other key
                     * under this lubricate object, and each missing key leaves its field at 0.
                     */
                    public static class LubricateBeanX {

                        private int lubricateId;
                        private int userId;
                        private int score;
                        private int oilPoint;
                        private int lubricateCycle;

                        public static LubricateBeanX objectFromData(String str) {

                            return new Gson().fromJson(str, LubricateBeanX.class);
                        }

                        /**
                         * Same pattern again: an object holding an array under RequestName, and an
                         * empty list when org.json fails.
                         */
                        public static List<LubricateBeanX> arrayLubricateBeanXFromData(String str, String RequestName) {

                            List<LubricateBeanX> lubricateBeanXs;
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                Type type = new TypeToken<ArrayList<LubricateBeanX>>(){}.getType();
                                // The TypeToken above makes the elements LubricateBeanX instances.
                                lubricateBeanXs = new Gson().fromJson(jsonObject.getString(RequestName), type);
                            } catch (JSONException e) {
                                lubricateBeanXs = new ArrayList<>();
                                e.printStackTrace();
                            }

                            return lubricateBeanXs;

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

                        public int getOilPoint() {
                            return oilPoint;
                        }

                        public void setOilPoint(int oilPoint) {
                            this.oilPoint = oilPoint;
                        }

                        public int getLubricateCycle() {
                            return lubricateCycle;
                        }

                        public void setLubricateCycle(int lubricateCycle) {
                            this.lubricateCycle = lubricateCycle;
                        }

                        public int getScore() {
                            return score;
                        }

                        public void setScore(int score) {
                            this.score = score;
                        }
                    }
                }
            }
        }
    }
}
