/*
 * Menu-list response mapped from the same root element as GetMenuByIdResponse. The converter fills
 * menuList, and getMenuList hands it out.
 */
package com.telrerex.sdk.response;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.domain.Menu;
import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.util.ArrayList;
import java.util.List;

// api.core.menu.list.get 的响应：<getMenuListResponse><menuList><menu>..</menu>..</menuList></getMenuListResponse>
@XStreamAlias("getMenuListResponse")
public class GetMenujixingByIdResponse extends Response {
    @XStreamAlias("menuList")
    private List<Menu> menuList;// 菜单列表

    /**
     * 菜单列表，响应里没有时返回空列表
     */
    public List<Menu> getMenuList() {
        if (menuList == null) {
            // Stored in the field, so a caller's additions stay on the response.
            menuList = new ArrayList<Menu>();
        }
        return menuList;
    }
}
