/*
 * Models a nested JSON response as Gson-mapped beans. The root holds one response object, which
 * holds a list of wrapper objects, each wrapping a list of task operations. Each task operation
 * embeds one lubricate definition. Callers descend through getGetLubricateTaskOpListResponse(),
 * then getLubricateTaskOpList(), then getLubricateTaskOp() on each wrapper. Every level offers
 * objectFromData for a whole-text parse and an array parser that reads a JSON array under a key
 * and returns an empty list when org.json fails. The shape follows InspectHistoryBean, but the
 * task operation here has no remark or worker-name fields, and the innermost definition holds only
 * ints.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LubricateHistoryBean {
    /**
     * Read from the JSON key getLubricateTaskOpListResponse, spelled exactly as the field; it
     * stays null when that key is absent.
     */
    private GetLubricateTaskOpListResponseBean getLubricateTaskOpListResponse;

    /**
     * Given the root type, Gson builds all four nested levels from the full response text in one
     * call.
     */
    public static LubricateHistoryBean objectFromData(String str) {

        return new Gson().fromJson(str, LubricateHistoryBean.class);
    }

    /**
     * Requires str to be a JSON object with an array of whole root objects under key. A missing
     * key or non-object text gives an empty list, while malformed array content throws Gson's
     * unchecked exception.
     */
    public static List<LubricateHistoryBean> arrayLubricateHistoryBeanFromData(String str, String key) {

        List<LubricateHistoryBean> lubricateHistoryBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);

            // The anonymous TypeToken subclass preserves the element type, so the array elements
            // become LubricateHistoryBean instances rather than maps.
            Type type = new TypeToken<ArrayList<LubricateHistoryBean>>() {
            }.getType();
            lubricateHistoryBeans = new Gson().fromJson(jsonObject.getString(key),
                    type);

        } catch (JSONException e) {
            // Printing the stack trace is the only record of the failure; returning an empty list
            // means callers need no null check on this path.
            e.printStackTrace();
            lubricateHistoryBeans = new ArrayList<>();
        }
        return lubricateHistoryBeans;
    }

    public GetLubricateTaskOpListResponseBean getGetLubricateTaskOpListResponse() {
        return getLubricateTaskOpListResponse;
    }

    public void setGetLubricateTaskOpListResponse(GetLubricateTaskOpListResponseBean getLubricateTaskOpListResponse) {
        this.getLubricateTaskOpListResponse = getLubricateTaskOpListResponse;
    }

    /**
     * A pass-through level matching the JSON nesting; its only content is the list of wrappers.
     */
    public static class GetLubricateTaskOpListResponseBean {
        /**
         * Keeps JSON array order, and is null when the lubricateTaskOpList key is missing.
         */
        private List<LubricateTaskOpListBean> lubricateTaskOpList;

        public static GetLubricateTaskOpListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetLubricateTaskOpListResponseBean.class);
        }

        public static List<GetLubricateTaskOpListResponseBean> arrayGetLubricateTaskOpListResponseBeanFromData(String str, String key) {

            List<GetLubricateTaskOpListResponseBean> getLubricateTaskOpListResponseBeans = null;
            try {
                JSONObject jsonObject = new JSONObject(str);

                Type type = new TypeToken<ArrayList<GetLubricateTaskOpListResponseBean>>() {
                }.getType();
                getLubricateTaskOpListResponseBeans = new Gson().fromJson(jsonObject.getString(key),
                        type);

            } catch (JSONException e) {
                e.printStackTrace();
                getLubricateTaskOpListResponseBeans = new ArrayList<>();
            }
            return getLubricateTaskOpListResponseBeans;
        }

        public List<LubricateTaskOpListBean> getLubricateTaskOpList() {
            return lubricateTaskOpList;
        }

        public void setLubricateTaskOpList(List<LubricateTaskOpListBean> lubricateTaskOpList) {
            this.lubricateTaskOpList = lubricateTaskOpList;
        }

        /**
         * Each wrapper holds its own slice of task operations; callers combine the slices by
         * iterating the outer list.
         */
        public static class LubricateTaskOpListBean {
            private List<LubricateTaskOpBean> lubricateTaskOp;

            public static LubricateTaskOpListBean objectFromData(String str) {

                return new Gson().fromJson(str, LubricateTaskOpListBean.class);
            }

            /**
             * An array element lacking the lubricateTaskOp key gives a wrapper with a null list,
             * not an error.
             */
            public static List<LubricateTaskOpListBean> arrayLubricateTaskOpListBeanFromData(String str, String key) {

                List<LubricateTaskOpListBean> lubricateTaskOpListBeans = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);

                    Type type = new TypeToken<ArrayList<LubricateTaskOpListBean>>() {
                    }.getType();
                    lubricateTaskOpListBeans = new Gson().fromJson(jsonObject.getString(key),
                            type);

                } catch (JSONException e) {
                    e.printStackTrace();
                    lubricateTaskOpListBeans = new ArrayList<>();
                }
                return lubricateTaskOpListBeans;
            }

            /**
             * Returns this bean's own list reference, so changes a caller makes to it show through
             * the bean.
             */
            public List<LubricateTaskOpBean> getLubricateTaskOp() {
                return lubricateTaskOp;
            }

            public void setLubricateTaskOp(List<LubricateTaskOpBean> lubricateTaskOp) {
                this.lubricateTaskOp = lubricateTaskOp;
            }

            /**
             * One task-operation record with integer ids, status and result codes, text execTime,
             * and the definition nested under lubricate.
             */
            public static class LubricateTaskOpBean {
                private int lubricateTaskOpId;
                private int lubricateTaskId;
                private int machineOrganizationId;
                /**
                 * createDate is an int, so its JSON value must be a number or numeric text; a
                 * formatted date string would make Gson throw.
                 */
                private int createDate;
                /**
                 * This task-level score is separate from LubricateBean's score, and no code here
                 * relates the two.
                 */
                private int score;
                /**
                 * taskOpStatus, execResult and faultId are raw ints with no interpretation here;
                 * an absent key and an explicit 0 read the same.
                 */
                private int taskOpStatus;
                private int execResult;
                private int faultId;
                private int workerId;
                private String execTime;
                /**
                 * Null when the lubricate key is missing or holds JSON null, so check it before
                 * reading the nested fields.
                 */
                private LubricateBean lubricate;

                public static LubricateTaskOpBean objectFromData(String str) {

                    return new Gson().fromJson(str, LubricateTaskOpBean.class);
                }

                /**
                 * Parses task operations listed directly under key, bypassing the wrapper levels.
                 */
                public static List<LubricateTaskOpBean> arrayLubricateTaskOpBeanFromData(String str, String key) {

                    List<LubricateTaskOpBean> lubricateTaskOpBeans = null;
                    try {
                        JSONObject jsonObject = new JSONObject(str);

                        Type type = new TypeToken<ArrayList<LubricateTaskOpBean>>() {
                        }.getType();
                        lubricateTaskOpBeans = new Gson().fromJson(jsonObject.getString(key),
                                type);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        lubricateTaskOpBeans = new ArrayList<>();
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

                public LubricateBean getLubricate() {
                    return lubricate;
                }

                public void setLubricate(LubricateBean lubricate) {
                    this.lubricate = lubricate;
                }

                /**
                 * The innermost definition, holding only int fields; any key missing from the JSON
                 * object leaves 0.
                 */
                public static class LubricateBean {
                    private int lubricateId;
                    private int userId;
                    /**
                     * oilPoint and lubricateCycle are stored as plain ints, so fractional or
                     * non-numeric JSON values make Gson throw rather than being rounded or
                     * skipped.
                     */
                    private int oilPoint;
                    private int lubricateCycle;
                    private int score;

                    /**
                     * Parses one definition object, the same shape Gson expects under lubricate in
                     * a task operation.
                     */
                    public static LubricateBean objectFromData(String str) {

                        return new Gson().fromJson(str, LubricateBean.class);
                    }

                    /**
                     * Builds a list of definitions from the array under key; an org.json failure
                     * gives an empty list rather than null.
                     */
                    public static List<LubricateBean> arrayLubricateBeanFromData(String str, String key) {

                        List<LubricateBean> lubricateBeans = null;
                        try {
                            JSONObject jsonObject = new JSONObject(str);

                            Type type = new TypeToken<ArrayList<LubricateBean>>() {
                            }.getType();
                            lubricateBeans = new Gson().fromJson(jsonObject.getString(key),
                                    type);

                        } catch (JSONException e) {
                            e.printStackTrace();
                            lubricateBeans = new ArrayList<>();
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
