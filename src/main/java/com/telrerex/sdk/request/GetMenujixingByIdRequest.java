/*
 * Targets the same api.core.menu.list.get call as GetMenuByIdRequest, but also sends menu_id and
 * session_key alongside cat_id.
 */
package com.telrerex.sdk.request;

import com.telrerex.sdk.Request;
import com.telrerex.sdk.utils.SWHashMap;

import java.util.Map;

/**
 * 按cat_id获取相应菜单列表的请求类
 */
public class GetMenujixingByIdRequest implements Request{
    private int cat_id;
    private int menu_id;
    private String session_key;
    /**
     * Kept for the object's whole life; every getParameters call overwrites the same three keys in
     * it and returns that same instance.
     */
    private SWHashMap parameters = new SWHashMap();

    public int getCat_id() {
        return cat_id;
    }

    public void setCat_id(int cat_id) {
        this.cat_id = cat_id;
    }

    public String getSession_key() {
        return session_key;
    }

    public void setSession_key(String session_key) {
        this.session_key = session_key;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    @Override
    public String getApiName() {
        return "api.core.menu.list.get";
    }

    @Override
    public Map<String, String> getParameters() {
        // Unset int ids are sent as 0, and an unset session_key is sent as null.
        parameters.put("menu_id", menu_id);
        parameters.put("session_key",session_key);
        parameters.put("cat_id",cat_id);
        return parameters;
    }
}
