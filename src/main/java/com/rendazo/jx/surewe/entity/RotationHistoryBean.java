/*
 * Maps a JSON response into a three-level tree with Gson: an outer object holds one response
 * object, that holds a list of groups, and each group holds a list of item records. Every class
 * carries the same two static helpers. One parses a full string as a single object; the other
 * opens a JSON object with org.json, takes the text under a given key and parses it as a list.
 * Calls share no state: each builds its own Gson, and accessors only store or return references.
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
 * 轮休记录查询
 */
public class RotationHistoryBean {

    /**
     * Filled from the JSON key with this exact name. It is null when absent, so each step down the
     * tree needs a null check.
     */
    private GetRotationPlanItemListResponseBean getRotationPlanItemListResponse;

    public static RotationHistoryBean objectFromData(String str) {

        return new Gson().fromJson(str, RotationHistoryBean.class);
    }

    /**
     * The value under dateKey is read as text and handed to Gson as a JSON array. Example:
     * {"d":"[{\"getRotationPlanItemListResponse\":{}}]"} with dateKey "d" gives one instance whose
     * response holds a null list. A missing key or a str that isn't an object gives an empty list,
     * while bad array text throws from Gson uncaught.
     */
    public static List<RotationHistoryBean> arrayRotationHistoryBeanFromData(String str, String dateKey) {

        List<RotationHistoryBean> mMyCollectBeans = null;
        try {
            JSONObject jsonObject = new JSONObject(str);
            // The TypeToken subclass preserves ArrayList<RotationHistoryBean> past erasure, so
            // Gson builds typed elements instead of generic maps.
            Type type = new TypeToken<ArrayList<RotationHistoryBean>>() {
            }.getType();

            mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
        } catch (JSONException e) {
            e.printStackTrace();
            mMyCollectBeans = new ArrayList<>();
        }

        return mMyCollectBeans;
    }

    public GetRotationPlanItemListResponseBean getGetRotationPlanItemListResponse() {
        return getRotationPlanItemListResponse;
    }

    public void setGetRotationPlanItemListResponse(GetRotationPlanItemListResponseBean getRotationPlanItemListResponse) {
        this.getRotationPlanItemListResponse = getRotationPlanItemListResponse;
    }

    /**
     * Middle layer, whose only content is the list of groups under "rotationPlanItemList".
     */
    public static class GetRotationPlanItemListResponseBean {

        private List<RotationPlanItemListBean> rotationPlanItemList;

        public static GetRotationPlanItemListResponseBean objectFromData(String str) {

            return new Gson().fromJson(str, GetRotationPlanItemListResponseBean.class);
        }

        public static List<GetRotationPlanItemListResponseBean> arrayGetRotationPlanItemListResponseBeanFromData(String str, String dateKey) {

            List<GetRotationPlanItemListResponseBean> mMyCollectBeans = null;
            try {
                JSONObject jsonObject = new JSONObject(str);
                Type type = new TypeToken<ArrayList<GetRotationPlanItemListResponseBean>>() {
                }.getType();

                mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
            } catch (JSONException e) {
                e.printStackTrace();
                mMyCollectBeans = new ArrayList<>();
            }

            return mMyCollectBeans;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller's edits change this object.
         */
        public List<RotationPlanItemListBean> getRotationPlanItemList() {
            return rotationPlanItemList;
        }

        public void setRotationPlanItemList(List<RotationPlanItemListBean> rotationPlanItemList) {
            this.rotationPlanItemList = rotationPlanItemList;
        }

        /**
         * One group wrapping a list under "rotationPlanItem", so reaching a record takes two list
         * lookups from the response object.
         */
        public static class RotationPlanItemListBean {

            private List<RotationPlanItemBean> rotationPlanItem;

            public static RotationPlanItemListBean objectFromData(String str) {

                return new Gson().fromJson(str, RotationPlanItemListBean.class);
            }

            public static List<RotationPlanItemListBean> arrayRotationPlanItemListBeanFromData(String str, String dateKey) {

                List<RotationPlanItemListBean> mMyCollectBeans = null;
                try {
                    JSONObject jsonObject = new JSONObject(str);
                    Type type = new TypeToken<ArrayList<RotationPlanItemListBean>>() {
                    }.getType();

                    mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                } catch (JSONException e) {
                    e.printStackTrace();
                    mMyCollectBeans = new ArrayList<>();
                }

                return mMyCollectBeans;
            }

            public List<RotationPlanItemBean> getRotationPlanItem() {
                return rotationPlanItem;
            }

            public void setRotationPlanItem(List<RotationPlanItemBean> rotationPlanItem) {
                this.rotationPlanItem = rotationPlanItem;
            }

            /**
             * A single rotation item. Ids, type, cycle and status are ints that read as 0 when
             * missing. The two time values are Strings kept exactly as sent, with no parsing here.
             */
            public static class RotationPlanItemBean {

                private int rotationPlanItemId;
                private int rotationMaintainId;
                private int rotationPlanId;
                private int maintainType;
                private String maintainItem;
                private int maintainCycle;
                /**
                 * Matched to the JSON key "isEnable". Only the field name affects parsing; the
                 * isIsEnable and setIsEnable names do not.
                 */
                private boolean isEnable;
                private int planItemStatus;
                private int workerId;
                private String createTime;
                private String updateTime;

                public static RotationPlanItemBean objectFromData(String str) {

                    return new Gson().fromJson(str, RotationPlanItemBean.class);
                }

                /**
                 * Example: {"items":"[{\"rotationPlanItemId\":3,\"isEnable\":true}]"} with dateKey
                 * "items" gives one item with id 3 and isEnable true, other ints 0, and createTime
                 * and updateTime null.
                 */
                public static List<RotationPlanItemBean> arrayRotationPlanItemBeanFromData(String str, String dateKey) {

                    List<RotationPlanItemBean> mMyCollectBeans = null;
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        Type type = new TypeToken<ArrayList<RotationPlanItemBean>>() {
                        }.getType();

                        mMyCollectBeans = new Gson().fromJson(jsonObject.getString(dateKey), type);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mMyCollectBeans = new ArrayList<>();
                    }

                    return mMyCollectBeans;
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

                public int getMaintainCycle() {
                    return maintainCycle;
                }

                public void setMaintainCycle(int maintainCycle) {
                    this.maintainCycle = maintainCycle;
                }

                public boolean isIsEnable() {
                    return isEnable;
                }

                public void setIsEnable(boolean isEnable) {
                    this.isEnable = isEnable;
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

                public String getUpdateTime() {
                    return updateTime;
                }

                public void setUpdateTime(String updateTime) {
                    this.updateTime = updateTime;
                }
            }
        }
    }
}
