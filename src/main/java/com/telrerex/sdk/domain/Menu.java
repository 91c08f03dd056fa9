/*
 * Data holder for a menu entry; the XStream alias makes menu its XML element name. A constructor
 * fills most fields at once, and every field also has a getter and setter.
 */
package com.telrerex.sdk.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 菜单
 *
 */
@XStreamAlias("menu")
public class Menu {
    /**
     * Arguments go to the same-named fields; menuIcon comes first in the parameter list but is
     * assigned last. Because this is the only constructor declared, the class has no no-argument
     * constructor.
     */
    public Menu(String menuIcon,String menuGuid, String roleIds, int menuId, int orderBy, boolean isEnable, int parentId, String menuData, String menuName, int catId) {
        this.menuGuid = menuGuid;
        this.roleIds = roleIds;
        this.menuId = menuId;
        this.orderBy = orderBy;
        this.isEnable = isEnable;
        this.parentId = parentId;
        this.menuData = menuData;
        this.menuName = menuName;
        this.catId = catId;
        this.menuIcon = menuIcon;
    }
    /**
     * subName and pageId are not constructor arguments, so they stay null and 0 until their
     * setters are called.
     */
    private String subName;
    private int pageId;
    private String menuIcon;
    private String menuGuid;
    private String roleIds;
    private int menuId;
    private int catId;
    private String menuName;
    private String menuData;
    private int parentId;
    private boolean isEnable;
    private int orderBy;

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public int getPageId() {
        return pageId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public String getMenuIcon() {
        return menuIcon;
    }

    public void setMenuIcon(String menuIcon) {
        this.menuIcon = menuIcon;
    }

    public String getMenuGuid() {
        return menuGuid;
    }

    public void setMenuGuid(String menuGuid) {
        this.menuGuid = menuGuid;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }

    public int getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(int orderBy) {
        this.orderBy = orderBy;
    }

    public int getMenuId() {
        return menuId;
    }

    public void setMenuId(int menuId) {
        this.menuId = menuId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getMenuData() {
        return menuData;
    }

    public void setMenuData(String menuData) {
        this.menuData = menuData;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    /**
     * Named isEnable and setEnable, so JavaBeans introspection sees this property as enable,
     * unlike the isIsEnable pair in Category.
     */
    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
