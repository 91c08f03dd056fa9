/*
 * Request for api.core.menu.list.get that sends a single int cat_id.
 */
package com.telrerex.sdk.request;

import com.telrerex.sdk.Request;
import com.telrerex.sdk.utils.SWHashMap;

import java.util.Map;

/**
 * 按cat_id获取相应菜单列表的请求类
 */
public class GetMenuByIdRequest implements Request{
    private int cat_id;
    /**
     * Created once for each request object; every getParameters call writes cat_id into this same
     * map and returns it, so an unset cat_id is sent as 0.
     */
    private SWHashMap parameters = new SWHashMap();

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    @Override
    public String getApiName() {
        return "api.core.menu.list.get";
    }

    @Override
    public Map<String, String> getParameters() {
        parameters.put("cat_id", cat_id);
        return parameters;
    }
}
