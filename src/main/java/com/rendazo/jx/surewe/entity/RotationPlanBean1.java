/*
 * Models a nested response envelope that Gson fills by reflection. The top object holds
 * getRotationPlanItemListResponse, which holds the list rotationPlanItemList; each entry of that
 * list holds the list rotationPlanItem of plan item records. For example,
 * {"getRotationPlanItemListResponse":{"rotationPlanItemList":[{"rotationPlanItem":[{"rotationPlanItemId":5}]}]}}
 * parses to one response, one list entry and one item with rotationPlanItemId 5. Every class
 * offers objectFromData for a single object, plus an array method that pulls a named member out of
 * a wrapper with org.json before Gson parses its text as a list. JSON keys must match field names
 * exactly, and absent keys leave 0, false or null.
 */
package com.rendazo.jx.surewe.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RotationPlanBean1 {

    /**
     * Bound to the JSON key getRotationPlanItemListResponse, get prefix included. It stays null
     * when that key is absent, so reaching the items through it without a null check throws
     * NullPointerException.
     */
    private GetRotationPlanItemListResponseBean getRotationPlanItemListResponse;

    /**
     * Builds every nested level in one call; null or empty input returns null.
     */
    public static RotationPlanBean1 objectFromData(String str) {

        return new Gson().fromJson(str, RotationPlanBean1.class);
    }

    /**
     * For several envelopes stored as list text under arrayName. A missing member or an unparsable
     * str is caught and the empty list from the declaration is returned, while Gson syntax errors
     * propagate to the caller.
     */
    public static List<RotationPlanBean1> arrayRotationPlanBean1FromData(String str, String arrayName) {

        List<RotationPlanBean1> rotationPlanBean1List = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(str);
            Type listType = new TypeToken<ArrayList<RotationPlanBean1>>(){}.getType();
            rotationPlanBean1List = new Gson().fromJson(jsonObject.getString(arrayName), listType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return rotationPlanBean1List;
    }

    public GetRotationPlanItemListResponseBean getGetRotationPlanItemListResponse() {
        return getRotationPlanItemListResponse;
    }

    public void setGetRotationPlanItemListResponse(GetRotationPlanItemListResponseBean getRotationPlanItemListResponse) {
        this.getRotationPlanItemListResponse = getRotationPlanItemListResponse;
    }

    /**
     * Middle level whose only content is the list of entries; it adds no fields of its own.
     */
    public static class GetRotationPlanItemListResponseBean {
        /**
         * Null when the key rotationPlanItemList is missing, and an empty list when the JSON holds
         * [].
         */
        private List<RotationPlanItemListBean> rotationPlanItemList;

        /**
         * Parses a bare response object that has no outer getRotationPlanItemListResponse key.
         */
        public static GetRotationPlanItemListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetRotationPlanItemListResponseBean.class);
        }

        /**
         * Same extraction as the outer array method, one level down; on a JSONException it returns
         * the empty list it started with.
         */
        public static List<GetRotationPlanItemListResponseBean> arrayGetRotationPlanItemListResponseBeanFromData(String str, String arrayName) {

            List<GetRotationPlanItemListResponseBean> getRotationPlanItemListResponseBeanList = new ArrayList<>();

            try {
                JSONObject jsonObject = new JSONObject(str);
                Type listType = new TypeToken<ArrayList<GetRotationPlanItemListResponseBean>>(){}.getType();
                getRotationPlanItemListResponseBeanList = new Gson().fromJson(jsonObject.getString(arrayName), listType);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return getRotationPlanItemListResponseBeanList;
        }

        public List<RotationPlanItemListBean> getRotationPlanItemList() {
            return rotationPlanItemList;
        }

        public void setRotationPlanItemList(List<RotationPlanItemListBean> rotationPlanItemList) {
            this.rotationPlanItemList = rotationPlanItemList;
        }

        /**
         * Each entry keeps its own item list, so items stay grouped by entry instead of being
         * merged into one list.
         */
        public static class RotationPlanItemListBean {
            /**
             * Bound to the key rotationPlanItem. The total item count of a response is the sum of
             * these lists' sizes; for example, entries holding 2 and 3 items give 5.
             */
            private List<RotationPlanItemBean> rotationPlanItem;

            /**
             * Parses one entry object into its item list, with no envelope around it.
             */
            public static RotationPlanItemListBean objectFromData(String str) {

                return new Gson().fromJson(str, RotationPlanItemListBean.class);
            }

            /**
             * Returns entries found as list text under arrayName; a missing key or a malformed str
             * gives an empty list.
             */
            public static List<RotationPlanItemListBean> arrayRotationPlanItemListBeanFromData(String str, String arrayName) {

                List<RotationPlanItemListBean> rotationPlanItemListBeanList = new ArrayList<>();

                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type listType = new TypeToken<ArrayList<RotationPlanItemListBean>>(){}.getType();
                    rotationPlanItemListBeanList = new Gson().fromJson(jsonObject.getString(arrayName), listType);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                return rotationPlanItemListBeanList;
            }

            public List<RotationPlanItemBean> getRotationPlanItem() {
                return rotationPlanItem;
            }

            public void setRotationPlanItem(List<RotationPlanItemBean> rotationPlanItem) {
                this.rotationPlanItem = rotationPlanItem;
            }

            /**
             * Innermost item record. Its field names match RotationPlanBean2 plus isEnable, so the
             * same item JSON can be read into either class.
             */
            public static class RotationPlanItemBean {

                private int rotationPlanItemId;
                private int rotationMaintainId;
                private int rotationPlanId;
                private int maintainType;
                private String maintainItem;
                private String maintainContent;
                private String maintainTool;
                private String maintainCriteria;
                private String legendName;
                private String legend;
                private int maintainCycle;
                private String cycleUnit;
                private String jobType;
                /**
                 * Read from the key executeType; a knowledge object that spells it excuteType
                 * leaves this field null.
                 */
                private String executeType;
                private int specialType;
                private int planItemStatus;
                private int workerId;
                private String createTime;
                /**
                 * An absent key leaves false, which is indistinguishable from an explicit false in
                 * the JSON.
                 */
                private boolean isEnable;

                /**
                 * Parses one item object that has no wrapper around it.
                 */
                public static RotationPlanItemBean objectFromData(String str) {

                    return new Gson().fromJson(str, RotationPlanItemBean.class);
                }

                /**
                 * Reads items from a flat list member instead of through the envelope. For member
                 * text [{"planItemStatus":1},{"planItemStatus":0}] it returns two items with
                 * statuses 1 and 0.
                 */
                public static List<RotationPlanItemBean> arrayRotationPlanItemBeanFromData(String str, String arrayName) {

                    // Returned only when the JSONException path is taken; a successful parse
                    // replaces it with Gson's list, or with null for empty member text.
                    List<RotationPlanItemBean> rotationPlanItemBeanList = new ArrayList<>();

                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type listType = new TypeToken<ArrayList<RotationPlanItemBean>>(){}.getType();
                        rotationPlanItemBeanList = new Gson().fromJson(jsonObject.getString(arrayName), listType);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    return rotationPlanItemBeanList;
                }

                public int getRotationPlanItemId() {
                    return rotationPlanItemId;
                }

                public void setRotationPlanItemId(int rotationPlanItemId) {
                    this.rotationPlanItemId = rotationPlanItemId;
                }

                public int getRotationMaintainId() {
                    return rotationMaintainId;
                }

                public void setRotationMaintainId(int rotationMaintainId) {
                    this.rotationMaintainId = rotationMaintainId;
                }

                public int getRotationPlanId() {
                    return rotationPlanId;
                }

                public void setRotationPlanId(int rotationPlanId) {
                    this.rotationPlanId = rotationPlanId;
                }

                public int getMaintainType() {
                    return maintainType;
                }

                public void setMaintainType(int maintainType) {
                    this.maintainType = maintainType;
                }

                public String getMaintainItem() {
                    return maintainItem;
                }

                public void setMaintainItem(String maintainItem) {
                    this.maintainItem = maintainItem;
                }

                public String getMaintainContent() {
                    return maintainContent;
                }

                public void setMaintainContent(String maintainContent) {
                    this.maintainContent = maintainContent;
                }

                public String getMaintainTool() {
                    return maintainTool;
                }

                public void setMaintainTool(String maintainTool) {
                    this.maintainTool = maintainTool;
                }

                public String getMaintainCriteria() {
                    return maintainCriteria;
                }

                public void setMaintainCriteria(String maintainCriteria) {
                    this.maintainCriteria = maintainCriteria;
                }

                public String getLegendName() {
                    return legendName;
                }

                public void setLegendName(String legendName) {
                    this.legendName = legendName;
                }

                public String getLegend() {
                    return legend;
                }

                public void setLegend(String legend) {
                    this.legend = legend;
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

                public int getSpecialType() {
                    return specialType;
                }

                public void setSpecialType(int specialType) {
                    this.specialType = specialType;
                }

                public int getPlanItemStatus() {
                    return planItemStatus;
                }

                public void setPlanItemStatus(int planItemStatus) {
                    this.planItemStatus = planItemStatus;
                }

                public int getWorkerId() {
                    return workerId;
                }

                public void setWorkerId(int workerId) {
                    this.workerId = workerId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public boolean isIsEnable() {
                    return isEnable;
                }

                public void setIsEnable(boolean isEnable) {
                    this.isEnable = isEnable;
                }
            }
        }
    }
}
