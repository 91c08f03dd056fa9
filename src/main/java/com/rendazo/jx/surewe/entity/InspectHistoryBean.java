/*
 * Models a nested JSON response as four levels of Gson-mapped beans. The root holds one response
 * object, which holds a list of wrapper objects. Each wrapper holds a list of task operations, and
 * each task operation embeds one inspection item definition under inspect. To reach the records, a
 * caller calls getGetInspectTaskOpListResponse(), then getInspectTaskOpList(), then
 * getInspectTaskOp() on each wrapper, flattening two list levels. Every level has its own
 * whole-text objectFromData and a keyed list parser, each building a fresh Gson. The nested types
 * are static, so Gson can construct them without an enclosing instance.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class InspectHistoryBean {
    /**
     * Filled from the JSON key getInspectTaskOpListResponse, spelled exactly as the field; when
     * that key is absent it stays null, so callers must check before descending.
     */
    private GetInspectTaskOpListResponseBean getInspectTaskOpListResponse;

    /**
     * Parses the full response text; because the root type is given, Gson builds every nested
     * level in this single call.
     */
    public static InspectHistoryBean objectFromData(String str) {

        return new Gson().fromJson(str, InspectHistoryBean.class);
    }

    /**
     * Unlike objectFromData, this expects an outer object whose value under key is an array of
     * whole root objects. A missing key, or text that is not a JSON object, prints a stack trace
     * and returns an empty list. Bad JSON inside the array still reaches the caller as Gson's
     * JsonSyntaxException.
     */
    public static List<InspectHistoryBean> arrayInspectHistoryBeanFromData(String str, String key) {

        List<InspectHistoryBean> inspectHistoryBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);

            // The TypeToken subclass carries the generic element type at runtime, so each array
            // element becomes an InspectHistoryBean rather than a map.
            Type type = new TypeToken<ArrayList<InspectHistoryBean>>() {
            }.getType();
            inspectHistoryBeans = new Gson().fromJson(jsonObject.getString(key),
                    type);

        } catch (JSONException e) {
            // Only org.json's checked JSONException lands here; Gson's exceptions are unchecked
            // and pass through this clause.
            e.printStackTrace();
            inspectHistoryBeans = new ArrayList<>();
        }
        return inspectHistoryBeans;
    }

    /**
     * Entry point for walking the nested data; it returns the same object Gson created, not a
     * copy.
     */
    public GetInspectTaskOpListResponseBean getGetInspectTaskOpListResponse() {
        return getInspectTaskOpListResponse;
    }

    public void setGetInspectTaskOpListResponse(GetInspectTaskOpListResponseBean getInspectTaskOpListResponse) {
        this.getInspectTaskOpListResponse = getInspectTaskOpListResponse;
    }

    /**
     * A middle wrapper with no logic of its own, matching one object level in the JSON between the
     * root and the wrapper list.
     */
    public static class GetInspectTaskOpListResponseBean {
        /**
         * Holds one wrapper per JSON array element, in array order; null when the key
         * inspectTaskOpList is missing.
         */
        private List<InspectTaskOpListBean> inspectTaskOpList;

        public static GetInspectTaskOpListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetInspectTaskOpListResponseBean.class);
        }

        /**
         * Applies the same keyed-array pattern to this level; an empty result means a missing key,
         * non-object text or an empty array.
         */
        public static List<GetInspectTaskOpListResponseBean> arrayGetInspectTaskOpListResponseBeanFromData(String str, String key) {

            List<GetInspectTaskOpListResponseBean> getInspectTaskOpListResponseBeans = null;
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type type = new TypeToken<ArrayList<GetInspectTaskOpListResponseBean>>() {
                }.getType();
                getInspectTaskOpListResponseBeans = new Gson().fromJson(jsonObject.getString(key),
                        type);

            } catch (JSONException e) {
                e.printStackTrace();
                getInspectTaskOpListResponseBeans = new ArrayList<>();
            }
            return getInspectTaskOpListResponseBeans;
        }

        /**
         * Returns the list held by this bean itself, so changes a caller makes to it are visible
         * through this bean.
         */
        public List<InspectTaskOpListBean> getInspectTaskOpList() {
            return inspectTaskOpList;
        }

        public void setInspectTaskOpList(List<InspectTaskOpListBean> inspectTaskOpList) {
            this.inspectTaskOpList = inspectTaskOpList;
        }

        /**
         * Wraps the inner array under the key inspectTaskOp; to gather all operations, a caller
         * iterates the outer list and concatenates each inner list.
         */
        public static class InspectTaskOpListBean {
            private List<InspectTaskOpBean> inspectTaskOp;

            public static InspectTaskOpListBean objectFromData(String str) {

                return new Gson().fromJson(str, InspectTaskOpListBean.class);
            }

            /**
             * Each array element must be an object; an element without an inspectTaskOp key yields
             * a wrapper whose list is null.
             */
            public static List<InspectTaskOpListBean> arrayInspectTaskOpListBeanFromData(String str, String key) {

                List<InspectTaskOpListBean> inspectTaskOpListBeans = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type type = new TypeToken<ArrayList<InspectTaskOpListBean>>() {
                    }.getType();
                    inspectTaskOpListBeans = new Gson().fromJson(jsonObject.getString(key),
                            type);

                } catch (JSONException e) {
                    e.printStackTrace();
                    inspectTaskOpListBeans = new ArrayList<>();
                }
                return inspectTaskOpListBeans;
            }

            public List<InspectTaskOpBean> getInspectTaskOp() {
                return inspectTaskOp;
            }

            public void setInspectTaskOp(List<InspectTaskOpBean> inspectTaskOp) {
                this.inspectTaskOp = inspectTaskOp;
            }

            /**
             * One task-operation record: ids, status and result codes as ints, remark, worker name
             * and time as text, and the full item definition nested under inspect.
             */
            public static class InspectTaskOpBean {
                private int inspectTaskOpId;
                private int inspectTaskId;
                private int machineOrganizationId;
                /**
                 * createDate is an int here, so its JSON value must be a number or numeric text; a
                 * date string makes Gson throw, while execTime below stays text.
                 */
                private int createDate;
                /**
                 * This score is read from the task-operation object and is independent of the
                 * score inside inspect; nothing here combines them.
                 */
                private int score;
                private String taskOpRemark;
                /**
                 * taskOpStatus and execResult are kept as raw ints and are not interpreted in this
                 * class; a missing key reads as 0.
                 */
                private int taskOpStatus;
                private int execResult;
                /**
                 * An absent faultId key and an explicit 0 give the same value, so this field alone
                 * cannot tell them apart.
                 */
                private int faultId;
                private int workerId;
                private String workerName;
                private String execTime;
                /**
                 * Filled from the nested object under the key inspect; null when that key is
                 * missing or holds JSON null.
                 */
                private InspectBean inspect;

                public static InspectTaskOpBean objectFromData(String str) {

                    return new Gson().fromJson(str, InspectTaskOpBean.class);
                }

                /**
                 * Accepts JSON in which the array of operations sits directly under key, without
                 * the two wrapper levels above it.
                 */
                public static List<InspectTaskOpBean> arrayInspectTaskOpBeanFromData(String str, String key) {

                    List<InspectTaskOpBean> inspectTaskOpBeans = null;
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type type = new TypeToken<ArrayList<InspectTaskOpBean>>() {
                        }.getType();
                        inspectTaskOpBeans = new Gson().fromJson(jsonObject.getString(key),
                                type);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        inspectTaskOpBeans = new ArrayList<>();
                    }
                    return inspectTaskOpBeans;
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

                public String getWorkerName() {
                    return workerName;
                }

                public void setWorkerName(String workerName) {
                    this.workerName = workerName;
                }

                public String getExecTime() {
                    return execTime;
                }

                public void setExecTime(String execTime) {
                    this.execTime = execTime;
                }

                public InspectBean getInspect() {
                    return inspect;
                }

                public void setInspect(InspectBean inspect) {
                    this.inspect = inspect;
                }

                /**
                 * Definition of a single inspection item, mostly free text plus a few ints and one
                 * boolean; Gson fills it wherever a task operation has an inspect object.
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
                     * inspectCycle and cycleUnit are stored separately, and nothing here checks or
                     * combines the pair.
                     */
                    private int inspectCycle;
                    private String cycleUnit;
                    private String jobType;
                    private String executeType;
                    private String specialType;
                    private int score;
                    private String inspectKind;
                    /**
                     * Gson maps this from the JSON key isEnable through the field name, so the
                     * getter's isIsEnable name has no effect on parsing; a missing key reads as
                     * false.
                     */
                    private boolean isEnable;
                    private String creator;
                    private String createTime;

                    /**
                     * Parses a standalone item object, the same shape Gson expects under inspect
                     * in a task operation.
                     */
                    public static InspectBean objectFromData(String str) {

                        return new Gson().fromJson(str, InspectBean.class);
                    }

                    /**
                     * Builds a list of item definitions from the array under key, which suits JSON
                     * that lists items without their task operations.
                     */
                    public static List<InspectBean> arrayInspectBeanFromData(String str, String key) {

                        List<InspectBean> inspectBeans = null;
                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            Type type = new TypeToken<ArrayList<InspectBean>>() {
                            }.getType();
                            inspectBeans = new Gson().fromJson(jsonObject.getString(key),
                                    type);

                        } catch (JSONException e) {
                            // The printed stack trace is the only sign of failure; the empty list
                            // returned afterwards looks the same as a real empty array.
                            e.printStackTrace();
                            inspectBeans = new ArrayList<>();
                        }
                        return inspectBeans;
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
