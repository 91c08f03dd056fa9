/*
 * Maps a nested JSON inspection-task response onto plain classes that Gson fills by reflection.
 * The root holds one response object, which holds a list of task groups; each group holds a list
 * of tasks, and each task holds an inspection item plus an operation record that carries its own
 * reduced item. Every JSON key must equal a field name exactly, so renaming a field silently stops
 * that key from being read. Each class has the same two static parsers: one for a single object
 * and one for an array stored under a key of an outer object. No state is shared and no call order
 * is needed.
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
 * Root of the tree. The JSON it expects looks like {"getInspectTaskListResponse":
 * {"inspectTaskList": [{"inspectTask": [ {...task...} ]}]}}, and Gson ignores any other top-level
 * keys.
 */
public class CheckPlanBean1 {

    /**
     * Filled from the key getInspectTaskListResponse. It stays null when that key is absent, so
     * callers walking down the tree must check each level before dereferencing it.
     */
    private GetInspectTaskListResponseBean getInspectTaskListResponse;

    /**
     * Parses str as one root object. Keys missing from the JSON leave fields at their Java
     * defaults of null, 0 or false. Malformed JSON makes Gson throw its unchecked
     * JsonSyntaxException, which is not caught here, unlike the JSONException in the array helper
     * below.
     */
    public static CheckPlanBean1 objectFromData(String str) {

        return new Gson().fromJson(str, CheckPlanBean1.class);
    }

    /**
     * Reads an array that sits under key inside an outer JSON object, not a bare array. For
     * example, with str {"rows":[{...},{...}]} and key "rows" the result has two elements. With
     * key "items" the lookup throws and an empty list comes back instead.
     */
    public static List<CheckPlanBean1> arrayCheckPlanBean1FromData(String str, String key) {

        try {
            // org.json parses the outer text first. Text that is not a JSON object throws
            // JSONException, which the catch below turns into an empty list.
            JSONObject jsonObject = new  JSONObject(str);
            // The anonymous TypeToken subclass keeps the generic element type at runtime. With
            // plain ArrayList.class Gson would have no element type, and the elements would not
            // become CheckPlanBean1 objects.
            Type listType = new TypeToken<ArrayList<CheckPlanBean1>>() {}.getType();
            // The value under key is taken as a String through getString, where a missing key
            // throws JSONException, and then parsed a second time by Gson. Errors from this Gson
            // step are JsonSyntaxException, not JSONException, so they escape the catch and reach
            // the caller.
            return new Gson().fromJson(jsonObject.getString(key), listType);
        } catch (JSONException e) {

            e.printStackTrace();
        }
        // Reached only after a JSONException. A new empty list is returned so callers can iterate
        // without a null check, but this result looks the same as an empty array in the data.
        return new ArrayList<CheckPlanBean1>();
    }

    public GetInspectTaskListResponseBean getGetInspectTaskListResponse() {
        return getInspectTaskListResponse;
    }

    public void setGetInspectTaskListResponse(GetInspectTaskListResponseBean getInspectTaskListResponse) {
        this.getInspectTaskListResponse = getInspectTaskListResponse;
    }

    /**
     * Middle level of the tree, wrapping the list found under the key inspectTaskList.
     */
    public static class GetInspectTaskListResponseBean {
        /**
         * Null when the key is absent and an empty list for [], so callers must handle both.
         */
        private List<InspectTaskListBean> inspectTaskList;

        /**
         * Same single-object parse as the root's, for text that holds just this wrapper object.
         */
        public static GetInspectTaskListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetInspectTaskListResponseBean.class);
        }

        /**
         * Same lookup-then-parse steps and failure rules as the root's array helper, producing
         * wrapper objects.
         */
        public static List<GetInspectTaskListResponseBean> arrayGetInspectTaskListResponseBeanFromData(String str, String key) {

            try {
                JSONObject jsonObject = new  JSONObject(str);
                Type listType = new TypeToken<ArrayList<GetInspectTaskListResponseBean>>() {}.getType();
                return new Gson().fromJson(jsonObject.getString(key), listType);
            } catch (JSONException e) {

                e.printStackTrace();
            }
            return new ArrayList<GetInspectTaskListResponseBean>();
        }

        /**
         * Returns the held list itself rather than a copy, so changes made by the caller show up
         * in this bean.
         */
        public List<InspectTaskListBean> getInspectTaskList() {
            return inspectTaskList;
        }

        public void setInspectTaskList(List<InspectTaskListBean> inspectTaskList) {
            this.inspectTaskList = inspectTaskList;
        }

        /**
         * One group of tasks, whose only content is the array under the key inspectTask.
         */
        public static class InspectTaskListBean {
            private List<InspectTaskBean> inspectTask;

            public static InspectTaskListBean objectFromData(String str) {

                return new Gson().fromJson(str, InspectTaskListBean.class);
            }

            /**
             * Same failure rules: a JSONException yields an empty list, and a Gson parse error
             * propagates.
             */
            public static List<InspectTaskListBean> arrayInspectTaskListBeanFromData(String str, String key) {

                try {
                    JSONObject jsonObject = new  JSONObject(str);
                    Type listType = new TypeToken<ArrayList<InspectTaskListBean>>() {}.getType();
                    return new Gson().fromJson(jsonObject.getString(key), listType);
                } catch (JSONException e) {

                    e.printStackTrace();
                }
                return new ArrayList<InspectTaskListBean>();
            }

            /**
             * Returns the held list itself, so the caller shares it with this bean. It may be null
             * if the key was absent.
             */
            public List<InspectTaskBean> getInspectTask() {
                return inspectTask;
            }

            public void setInspectTask(List<InspectTaskBean> inspectTask) {
                this.inspectTask = inspectTask;
            }

            /**
             * One inspection task: its own ids and status, plus two nested objects for the
             * inspection item it refers to and the operation record for it.
             */
            public static class InspectTaskBean {

                /**
                 * For the int fields, a fractional or out-of-range JSON value makes Gson reject
                 * the whole parse, not just this field.
                 */
                private int inspectTaskId;
                private int inspectId;
                private int machineOrganizationId;
                private String taskRemark;
                /**
                 * taskStatus is kept as the raw int from the JSON, and this class interprets no
                 * codes.
                 */
                private int taskStatus;
                private String creator;
                /**
                 * createTime is kept as the raw string, and nothing here turns it into a date.
                 */
                private String createTime;
                /**
                 * Full inspection item read from the key inspect. It is null when that key is
                 * absent.
                 */
                private InspectBean inspect;
                /**
                 * Operation record read from the key inspectTaskOp. It is null when absent, so
                 * check it before reading its fields.
                 */
                private InspectTaskOpBean inspectTaskOp;

                public static InspectTaskBean objectFromData(String str) {

                    return new Gson().fromJson(str, InspectTaskBean.class);
                }

                /**
                 * Same array helper pattern. The value under key must be an array of task objects,
                 * or the Gson step throws.
                 */
                public static List<InspectTaskBean> arrayInspectTaskBeanFromData(String str, String key) {

                    try {
                        JSONObject jsonObject = new  JSONObject(str);
                        Type listType = new TypeToken<ArrayList<InspectTaskBean>>() {}.getType();
                        return new Gson().fromJson(jsonObject.getString(key), listType);
                    } catch (JSONException e) {

                        e.printStackTrace();
                    }
                    return new ArrayList<InspectTaskBean>();
                }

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
                 * Full inspection-item record. It declares the same fields as ChecknowledgeBean
                 * apart from updateTime, but the two classes share no code, so an edit to one does
                 * not reach the other.
                 */
                public static class InspectBean {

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
                     * The cycle length and its unit arrive as two separate keys. inspectCycle is
                     * an int, cycleUnit stays a raw string, and nothing here combines them.
                     */
                    private int inspectCycle;
                    private String cycleUnit;
                    private String jobType;
                    private String executeType;
                    private String specialType;
                    /**
                     * score is an int here and also in InspectBeanX, so both levels need values
                     * that fit an int.
                     */
                    private int score;
                    private String inspectKind;
                    /**
                     * Gson reads this from the key isEnable, the field name itself. A missing key
                     * leaves it false.
                     */
                    private boolean isEnable;
                    private String creator;
                    private String createTime;

                    /**
                     * Parses text that holds a single item object. Missing keys keep their
                     * defaults.
                     */
                    public static InspectBean objectFromData(String str) {

                        return new Gson().fromJson(str, InspectBean.class);
                    }

                    public static List<InspectBean> arrayInspectBeanFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new  JSONObject(str);
                            Type listType = new TypeToken<ArrayList<InspectBean>>() {}.getType();
                            return new Gson().fromJson(jsonObject.getString(key), listType);
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                        return new ArrayList<InspectBean>();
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
                     * The accessor name does not affect parsing, because Gson reads and writes the
                     * field directly.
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
                 * Operation record for a task: ids, worker, status, result and fault numbers, an
                 * execution time, and a reduced copy of the inspection item.
                 */
                public static class InspectTaskOpBean {

                    private int inspectTaskOpId;
                    private int inspectTaskId;
                    private int machineOrganizationId;
                    private int workerId;
                    /**
                     * createDate is an int, unlike the string createTime of the task, so its JSON
                     * value must be a number. A date-like string here makes the whole parse fail.
                     */
                    private int createDate;
                    private int score;
                    private int taskOpStatus;
                    /**
                     * execResult and faultId are kept as raw ints with no interpretation in this
                     * class.
                     */
                    private int execResult;
                    private int faultId;
                    /**
                     * execTime is a raw string, and nothing here parses it.
                     */
                    private String execTime;
                    /**
                     * Bound to the same key name inspect as the task's item but typed
                     * InspectBeanX, so at this level only four numeric keys are kept.
                     */
                    private InspectBeanX inspect;

                    public static InspectTaskOpBean objectFromData(String str) {

                        return new Gson().fromJson(str, InspectTaskOpBean.class);
                    }

                    public static List<InspectTaskOpBean> arrayInspectTaskOpBeanFromData(String str, String key) {

                        try {
                            JSONObject jsonObject = new  JSONObject(str);
                            Type listType = new TypeToken<ArrayList<InspectTaskOpBean>>() {}.getType();
                            return new Gson().fromJson(jsonObject.getString(key), listType);
                        } catch (JSONException e) {

                            e.printStackTrace();
                        }
                        return new ArrayList<InspectTaskOpBean>();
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

                    public InspectBeanX getInspect() {
                        return inspect;
                    }

                    public void setInspect(InspectBeanX inspect) {
                        this.inspect = inspect;
                    }

                    /**
                     * Reduced inspection item holding only four ints. Gson ignores every other key
                     * in this object, so text fields such as machineCode are dropped at this level
                     * even when present.
                     */
                    public static class InspectBeanX {

                        private int inspectId;
                        private int userId;
                        private int inspectCycle;
                        private int score;

                        public static InspectBeanX objectFromData(String str) {

                            return new Gson().fromJson(str, InspectBeanX.class);
                        }

                        /**
                         * Same array helper pattern. An array under key becomes a list of these
                         * reduced items, and a failed outer lookup gives an empty list.
                         */
                        public static List<InspectBeanX> arrayInspectBeanXFromData(String str, String key) {

                            try {
                                JSONObject jsonObject = new  JSONObject(str);
                                Type listType = new TypeToken<ArrayList<InspectBeanX>>() {}.getType();
                                return new Gson().fromJson(jsonObject.getString(key), listType);
                            } catch (JSONException e) {

                                e.printStackTrace();
                            }
                            return new ArrayList<InspectBeanX>();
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

                        public int getInspectCycle() {
                            return inspectCycle;
                        }

                        public void setInspectCycle(int inspectCycle) {
                            this.inspectCycle = inspectCycle;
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
