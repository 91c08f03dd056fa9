/*
 * Request for api.doc.document.get that sends a single int doc_id.
 */
package com.telrerex.sdk.request;

import com.telrerex.sdk.Request;
import com.telrerex.sdk.utils.SWHashMap;

import java.util.Map;

/**
 * 按doc_id获取相应课程目录列表的请求类
 */
public class MedialistRequest implements Request {
    private int doc_id;
    /**
     * Shared across getParameters calls: each call rewrites doc_id in this map and returns the
     * same instance, so an unset doc_id is sent as 0.
     */
    private SWHashMap parameters = new SWHashMap();

    public int getDoc_id() {
        return doc_id;
    }

    public void setDoc_id(int doc_id) {
        this.doc_id = doc_id;
    }

    @Override
    public String getApiName() {
        return "api.doc.document.get";
    }

    @Override
    public Map<String, String> getParameters() {
        parameters.put("doc_id", doc_id);
        return parameters;
    }
}
