/*
 * Carries the optional cat_code and top_code for api.core.category.get. getParameters builds a new
 * SWHashMap on every call, so repeated calls never share or pile up entries.
 */
package com.telrerex.sdk.request;

import com.telrerex.sdk.Request;
import com.telrerex.sdk.utils.SWHashMap;

import java.util.Map;

public class CategoryRequest implements Request{

    private String cat_code;
    private String top_code;

    public String getCat_code() {
        return cat_code;
    }

    public void setCat_code(String cat_code) {
        this.cat_code = cat_code;
    }

    public String getTop_code() {
        return top_code;
    }

    public void setTop_code(String top_code) {
        this.top_code = top_code;
    }

    @Override
    public String getApiName() {
        return "api.core.category.get";
    }

    @Override
    public Map<String, String> getParameters() {
        SWHashMap parameters = new SWHashMap();
        // Both keys are always put, even when a field was never set and is still null.
        parameters.put("cat_code",cat_code);
        parameters.put("top_code",top_code);
        return parameters;
    }
}
