/*
 * Read-only holder for one suggestion's creation time and text. It has no setters, so only
 * reflection-based parsing can fill it.
 */
package com.rendazo.jx.surewe.entity;

/**
 * 用户建议：Gson按JSON键名填充
 */
public class HelpprososalBean {
    private String createTime;
    private String adviceContent;

    public String getCreateTime() {
        return createTime;
    }

    public String getAdviceContent() {
        return adviceContent;
    }
}
