/*
 * Maps a JSON response into a tree of plain objects with Gson, and offers static helpers that
 * build one object or a list of objects from text. The outer object holds one response object,
 * which holds a list of groups. Each group holds a list of tasks, and each task carries a detailed
 * record under "maintain" plus one op record that has its own smaller "maintain" record. Every
 * class repeats the same pair of helpers: objectFromData parses a whole JSON string, and the array
 * helper opens a JSON object with org.json, takes the text under a given key and parses that text
 * as a list. Calls share no state: each builds its own Gson, and getters and setters only store or
 * hand back references.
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
 * 维保计划
 */
public class MaintenancePlanBean1 {

    /**
     * Gson fills this from the JSON key with exactly this name, because no naming annotation is
     * present, so renaming the field changes which key is read. It is null when the key is absent,
     * so callers walking down the tree must check it before use.
     */
    private GetMaintainTaskListResponseBean getMaintainTaskListResponse;

    /**
     * Parses the whole string as one object. Keys Gson doesn't find leave ints at 0, booleans
     * false, and objects or lists null, and Gson skips keys it doesn't know. Example: "{}" yields
     * an instance whose getGetMaintainTaskListResponse() returns null. Malformed JSON throws
     * Gson's unchecked JsonSyntaxException, which nothing here catches.
     */
    public static MaintenancePlanBean1 objectFromData(String str) {

        return new Gson().fromJson(str, MaintenancePlanBean1.class);
    }

    /**
     * Parses in two stages. str must be a JSON object; the value under dateKey is read back as
     * text by getString, and Gson then parses that text as a JSON array. Example: str
     * {"rows":"[{},{}]"} with dateKey "rows" gives a list of two instances with every field at its
     * default. If str isn't an object or the key is missing, a JSONException yields an empty list.
     * Text that getString returns but Gson can't read as an array throws from Gson and is not
     * caught.
     */
    public static List<MaintenancePlanBean1> arrayMaintenancePlanBean1FromData(String str, String dateKey) {

        // Starts as null, but the try assigns it and so does the catch, so the method returns
        // either the Gson result or, after a JSONException, a new empty ArrayList.
        List<MaintenancePlanBean1> mMyCollectBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The anonymous TypeToken subclass keeps the element type
            // ArrayList<MaintenancePlanBean1> at run time despite erasure. Without it Gson would
            // not know which element class to build and would fill the list with generic map
            // objects.
            Type type = new TypeToken<ArrayList<MaintenancePlanBean1>>() {
            }.getType();

            mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
        } catch (JSONException e) {
            // Only a JSONException lands here. The stack trace goes to standard error and the
            // caller gets an empty list, so an empty result can mean either that there are no
            // records or that the lookup failed.
            e.printStackTrace();
            mMyCollectBeans = new ArrayList<>();
        }

        return mMyCollectBeans;
    }

    public GetMaintainTaskListResponseBean getGetMaintainTaskListResponse() {
        return getMaintainTaskListResponse;
    }

    public void setGetMaintainTaskListResponse(GetMaintainTaskListResponseBean getMaintainTaskListResponse) {
        this.getMaintainTaskListResponse = getMaintainTaskListResponse;
    }

    /**
     * Middle layer of the tree, whose only content is the list of task groups. Its helpers follow
     * the same two-stage rules as the outer class, with elements of this type.
     */
    public static class GetMaintainTaskListResponseBean {


        /**
         * This is null, not empty, when the JSON omits the key. Each element is a group that
         * itself wraps another list.
         */
        private List<MaintainTaskListBean> maintainTaskList;

        public static GetMaintainTaskListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetMaintainTaskListResponseBean.class);
        }

        public static List<GetMaintainTaskListResponseBean> arrayGetMaintainTaskListResponseBeanFromData(String str, String dateKey) {

            List<GetMaintainTaskListResponseBean> mMyCollectBeans = null;
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<GetMaintainTaskListResponseBean>>() {
                }.getType();

                mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
            } catch (JSONException e) {
                e.printStackTrace();
                mMyCollectBeans = new ArrayList<>();
            }

            return mMyCollectBeans;
        }

        /**
         * Returns the stored list itself, so any change a caller makes to it shows in this object.
         */
        public List<MaintainTaskListBean> getMaintainTaskList() {
            return maintainTaskList;
        }

        public void setMaintainTaskList(List<MaintainTaskListBean> maintainTaskList) {
            this.maintainTaskList = maintainTaskList;
        }

        /**
         * Groups one list of tasks under the key "maintainTask". Because of this extra level,
         * reaching a task from the response object takes two list lookups.
         */
        public static class MaintainTaskListBean {

            /**
             * Null when absent. Gson adds array elements in sequence, so the list keeps the order
             * of the JSON array.
             */
            private List<MaintainTaskBean> maintainTask;

            public static MaintainTaskListBean objectFromData(String str) {

                return new Gson().fromJson(str, MaintainTaskListBean.class);
            }

            public static List<MaintainTaskListBean> arrayMaintainTaskListBeanFromData(String str, String dateKey) {

                List<MaintainTaskListBean> mMyCollectBeans = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type type = new TypeToken<ArrayList<MaintainTaskListBean>>() {
                    }.getType();

                    mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mMyCollectBeans = new ArrayList<>();
                }

                return mMyCollectBeans;
            }

            public List<MaintainTaskBean> getMaintainTask() {
                return maintainTask;
            }

            public void setMaintainTask(List<MaintainTaskBean> maintainTask) {
                this.maintainTask = maintainTask;
            }

            /**
             * 作业员维保任务列表
             */
            public static class MaintainTaskBean {
                /**
                 * Ids and status here are plain ints, so a missing key reads as 0 rather than null
                 * and can't be told apart from a real 0. The JSON keys must match these field
                 * names exactly.
                 */
                private int maintainTaskId;
                private int maintainId;
                private int machineOrganizationId;
                private String taskRemark;
                private int taskStatus;
                private String creator;
                private String createTime;
                /**
                 * Full maintenance record of type MaintainBean. The op record below uses the same
                 * JSON key "maintain" but maps it to the smaller MaintainBeanX, so the two are
                 * separate types and Gson fills each from its own nested JSON.
                 */
                private MaintainBean maintain;
                /**
                 * A single nested op record, not a list. It repeats maintainTaskId and
                 * machineOrganizationId, and nothing here checks that those copies agree with this
                 * task's values.
                 */
                private MaintainTaskOpBean maintainTaskOp;


                public static MaintainTaskBean objectFromData(String str) {

                    return new Gson().fromJson(str, MaintainTaskBean.class);
                }

                /**
                 * Uses the same two-stage list parse as the outer helper. Example:
                 * {"list":"[{\"maintainTaskId\":7,\"taskStatus\":1}]"} with dateKey "list" gives
                 * one task with id 7 and status 1, with maintain and maintainTaskOp null.
                 */
                public static List<MaintainTaskBean> arrayMaintainTaskBeanFromData(String str, String dateKey) {

                    List<MaintainTaskBean> mMyCollectBeans = null;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type type = new TypeToken<ArrayList<MaintainTaskBean>>() {
                        }.getType();

                        mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mMyCollectBeans = new ArrayList<>();
                    }

                    return mMyCollectBeans;
                }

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
                 * Op record nested in a task. Every field except execTime and maintain is an int,
                 * so any key missing from the JSON reads as 0.
                 */
                public static class MaintainTaskOpBean {

                    private int maintainTaskOpId;
                    private int maintainTaskId;
                    private int machineOrganizationId;
                    /**
                     * createDate is an int here, while the other time values in this file are
                     * Strings. Gson therefore needs a value it can read as an int, and a value it
                     * can't read makes the whole parse throw.
                     */
                    private int createDate;
                    private int score;
                    private int taskOpStatus;
                    private int execResult;
                    private int faultId;
                    private int workerId;
                    private String execTime;
                    /**
                     * Reads the "maintain" key into MaintainBeanX, which keeps only maintainId,
                     * userId, maintainCycle and score. Gson drops any other keys under it.
                     */
                    private MaintainBeanX maintain;

                    public static MaintainTaskOpBean objectFromData(String str) {

                        return new Gson().fromJson(str, MaintainTaskOpBean.class);
                    }

                    public static List<MaintainTaskOpBean> arrayMaintainTaskOpBeanFromData(String str, String dateKey) {

                        List<MaintainTaskOpBean> mMyCollectBeans = null;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type type = new TypeToken<ArrayList<MaintainTaskOpBean>>() {
                            }.getType();

                            mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mMyCollectBeans = new ArrayList<>();
                        }

                        return mMyCollectBeans;
                    }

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

                    public MaintainBeanX getMaintain() {
                        return maintain;
                    }

                    public void setMaintain(MaintainBeanX maintain) {
                        this.maintain = maintain;
                    }

                    /**
                     * Reduced maintenance record for the op. Its four fields are ints with no null
                     * state, so only the whole object can be null, when its key is missing.
                     */
                    public static class MaintainBeanX {
                        private int maintainId;
                        private int userId;
                        private int maintainCycle;
                        private int score;

                        public static MaintainBeanX objectFromData(String str) {

                            return new Gson().fromJson(str, MaintainBeanX.class);
                        }

                        public static List<MaintainBeanX> arrayMaintainBeanXFromData(String str, String dateKey) {

                            List<MaintainBeanX> mMyCollectBeans = null;
                            try {
                                JSONObject jsonObject = new JSONObject(str);
                                Type type = new TypeToken<ArrayList<MaintainBeanX>>() {
                                }.getType();

                                mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                mMyCollectBeans = new ArrayList<>();
                            }

                            return mMyCollectBeans;
                        }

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

                        public int getMaintainCycle() {
                            return maintainCycle;
                        }

                        public void setMaintainCycle(int maintainCycle) {
                            this.maintainCycle = maintainCycle;
                        }

                        public int getScore() {
                            return score;
                        }

                        public void setScore(int score) {
                            this.score = score;
                        }
                    }
                }

                /**
                 * Detailed maintenance record attached to a task. Cycle, type and unit values are
                 * kept exactly as received, and nothing here checks or converts them.
                 */
                public static class MaintainBean {

                    private int maintainId;
                    private int userId;
                    private String machineCode;
                    private String maintainItem;
                    private String maintainMethod;
                    private String maintainContent;
                    private String maintainCriteria;
                    /**
                     * The cycle length is a number and cycleUnit is a separate string. The two are
                     * stored apart, and nothing here combines them.
                     */
                    private int maintainCycle;
                    private String cycleUnit;
                    private String jobType;
                    private String executeType;
                    private String checkType;
                    private int score;
                    /**
                     * Gson matches the JSON key "isEnable" to this field name. The accessor names
                     * isIsEnable and setIsEnable play no part in parsing, so renaming them is
                     * harmless but renaming the field is not.
                     */
                    private boolean isEnable;
                    private String creator;
                    private String createTime;

                    public static MaintainBean objectFromData(String str) {

                        return new Gson().fromJson(str, MaintainBean.class);
                    }

                    /**
                     * Same two-stage list helper as above, typed to MaintainBean. A JSONException
                     * yields an empty list, while a Gson parse failure propagates.
                     */
                    public static List<MaintainBean> arrayMaintainBeanFromData(String str, String dateKey) {

                        List<MaintainBean> mMyCollectBeans = null;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type type = new TypeToken<ArrayList<MaintainBean>>() {
                            }.getType();

                            mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            mMyCollectBeans = new ArrayList<>();
                        }

                        return mMyCollectBeans;
                    }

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
            }

        }
    }
}
