/*
 * Holds one question's id and title from the list response. The field names must match the JSON
 * keys for the fields to be filled.
 */
package com.rendazo.jx.surewe.entity;

/**
 * 论坛问题列表的一项（api.core.forum.by.list 的 forum），Gson 按字段名解析
 */
public class ForumListBean {

    /**
     * An int, so a missing key leaves it at 0.
     */
    private int forumId;
    private String forumTitle;

    public int getForumId() {
        return forumId;
    }

    public void setForumId(int forumId) {
        this.forumId = forumId;
    }

    public String getForumTitle() {
        return forumTitle;
    }

    public void setForumTitle(String forumTitle) {
        this.forumTitle = forumTitle;
    }
}
