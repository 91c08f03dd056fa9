/*
 * Maps a maintenance-operation history JSON reply onto nested classes that Gson fills by
 * reflection. The outer object holds one response object; its list of wrappers each hold a list of
 * operation records, and each operation record carries a reduced maintenance record with only
 * numeric fields. Every class offers objectFromData, which parses a whole text as one instance,
 * and an array method, which reads a named entry of a JSON object as a list of that class. The
 * array method returns an empty list when org.json fails and lets Gson's own errors through. Keys
 * match field names exactly, so a renamed field is left at null or 0.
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
 * Root expecting text shaped like
 * {"getMaintainTaskOpListResponse":{"maintainTaskOpList":[{"maintainTaskOp":[{...}]}]}}; the
 * accessors read getGetMaintainTaskOpListResponse because the field name doubles as that key.
 */
public class MaintainHistoryBean {

    private GetMaintainTaskOpListResponseBean getMaintainTaskOpListResponse;

    /**
     * Parses the whole text as one root object. Malformed JSON escapes as Gson's unchecked
     * JsonSyntaxException.
     */
    public static MaintainHistoryBean objectFromData(String str) {

        return new Gson().fromJson(str, MaintainHistoryBean.class);
    }

    /**
     * str must be JSON object text whose entry under RequestName holds an array of root objects. A
     * JSONException from a bad str or a missing key turns into an empty, mutable list.
     */
    public static List<MaintainHistoryBean> arrayMaintainHistoryBeanFromData(String str,String RequestName) {

        List<MaintainHistoryBean> maintainHistoryBeans;
        try {
            JSONObject jsonObject = new JSONObject(str);
            Type type = new TypeToken<ArrayList<MaintainHistoryBean>>(){}.getType();
            // The anonymous subclass keeps the generic element type at run time, so Gson builds
            // MaintainHistoryBean instances rather than maps.
            maintainHistoryBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
        } catch (JSONException e) {
            maintainHistoryBeans = new ArrayList<>();
            e.printStackTrace();
        }

        return maintainHistoryBeans;

    }

    public GetMaintainTaskOpListResponseBean getGetMaintainTaskOpListResponse() {
        return getMaintainTaskOpListResponse;
    }

    public void setGetMaintainTaskOpListResponse(GetMaintainTaskOpListResponseBean getMaintainTaskOpListResponse) {
        this.getMaintainTaskOpListResponse = getMaintainTaskOpListResponse;
    }

    /**
     * Value under the root's getMaintainTaskOpListResponse key. Its list is null when its key is
     * absent and empty for [].
     */
    public static class GetMaintainTaskOpListResponseBean {
        private List<MaintainTaskOpListBean> maintainTaskOpList;

        public static GetMaintainTaskOpListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetMaintainTaskOpListResponseBean.class);
        }

        /**
         * Same extraction rules as the root's array method.
         */
        public static List<GetMaintainTaskOpListResponseBean> arrayGetMaintainTaskOpListResponseBeanFromData(String str, String RequestName) {

            List<GetMaintainTaskOpListResponseBean> getMaintainTaskOpListResponseBeans;
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<GetMaintainTaskOpListResponseBean>>(){}.getType();
                getMaintainTaskOpListResponseBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
            } catch (JSONException e) {
                getMaintainTaskOpListResponseBeans = new ArrayList<>();
                e.printStackTrace();
            }

            return getMaintainTaskOpListResponseBeans;

        }

        public List<MaintainTaskOpListBean> getMaintainTaskOpList() {
            return maintainTaskOpList;
        }

        public void setMaintainTaskOpList(List<MaintainTaskOpListBean> maintainTaskOpList) {
            this.maintainTaskOpList = maintainTaskOpList;
        }

        /**
         * Each wrapper owns its own array of operations, so counting operations means summing
         * across wrappers. For example, [{"maintainTaskOp":[a]},{"maintainTaskOp":[b,c]}] gives
         * two wrappers and three operations.
         */
        public static class MaintainTaskOpListBean {
            /**
             * Null when the wrapper JSON lacks a maintainTaskOp key.
             */
            private List<MaintainTaskOpBean> maintainTaskOp;

            public static MaintainTaskOpListBean objectFromData(String str) {

                return new Gson().fromJson(str, MaintainTaskOpListBean.class);
            }

            /**
             * Empty list on any org.json failure; errors from Gson are passed on to the caller.
             */
            public static List<MaintainTaskOpListBean> arrayMaintainTaskOpListBeanFromData(String str, String RequestName) {

                List<MaintainTaskOpListBean> maintainTaskOpListBeans;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type type = new TypeToken<ArrayList<MaintainTaskOpListBean>>(){}.getType();
                    maintainTaskOpListBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                } catch (JSONException e) {
                    maintainTaskOpListBeans = new ArrayList<>();
                    e.printStackTrace();
                }

                return maintainTaskOpListBeans;

            }

            public List<MaintainTaskOpBean> getMaintainTaskOp() {
                return maintainTaskOp;
            }

            public void setMaintainTaskOp(List<MaintainTaskOpBean> maintainTaskOp) {
                this.maintainTaskOp = maintainTaskOp;
            }

            /**
             * One maintenance operation. Its int fields read 0 when their key is missing, and its
             * String and object fields read null.
             */
            public static class MaintainTaskOpBean {

                private int maintainTaskOpId;
                private int maintainTaskId;
                private int machineOrganizationId;
                /**
                 * Must be readable as an int by Gson; a date sent as text fails the whole parse
                 * with JsonSyntaxException. execTime, by contrast, is kept as raw text.
                 */
                private int createDate;
                private int score;
                /**
                 * Free text, null when absent.
                 */
                private String taskOpRemark;
                private int taskOpStatus;
                private int execResult;
                private int faultId;
                private int workerId;
                private String execTime;
                /**
                 * Reduced maintenance record; only its four int fields survive parsing.
                 */
                private MaintainBean maintain;

                public static MaintainTaskOpBean objectFromData(String str) {

                    return new Gson().fromJson(str, MaintainTaskOpBean.class);
                }

                /**
                 * Array form for operations under RequestName, with the same empty-list fallback.
                 */
                public static List<MaintainTaskOpBean> arrayMaintainTaskOpBeanFromData(String str, String RequestName) {

                    List<MaintainTaskOpBean> maintainTaskOpBeans;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type type = new TypeToken<ArrayList<MaintainTaskOpBean>>(){}.getType();
                        maintainTaskOpBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                    } catch (JSONException e) {
                        maintainTaskOpBeans = new ArrayList<>();
                        e.printStackTrace();
                    }

                    return maintainTaskOpBeans;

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

                public MaintainBean getMaintain() {
                    return maintain;
                }

                public void setMaintain(MaintainBean maintain) {
                    this.maintain = maintain;
                }

                /**
                 * Holds four ints read from keys of the same names. Any other key in this object
                 * is ignored, and each missing key leaves its field at 0.
                 */
                public static class MaintainBean {

                    private int maintainId;
                    private int userId;
                    private int score;
                    private int maintainCycle;

                    public static MaintainBean objectFromData(String str) {

                        return new Gson().fromJson(str, MaintainBean.class);
                    }

                    /**
                     * An object holding an array under RequestName goes in, and a list of
                     * MaintainBean comes out, or an empty list when org.json fails.
                     */
                    public static List<MaintainBean> arrayMaintainBeanFromData(String str, String RequestName) {

                        List<MaintainBean> maintainBeans;
                        try {
                            JSONObject jsonObject = new JSONObject(str);
                            Type type = new TypeToken<ArrayList<MaintainBean>>(){}.getType();
                            // getString throws JSONException when RequestName is absent, and the
                            // catch below handles that case.
                            maintainBeans = new Gson().fromJson(jsonObject.getString(RequestName), type);
                        } catch (JSONException e) {
                            // Gives callers a non-null list when org.json fails; other failures
                            // are not covered by this fallback.
                            maintainBeans = new ArrayList<>();
                            e.printStackTrace();
                        }

                        return maintainBeans;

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
        }
    }
}
