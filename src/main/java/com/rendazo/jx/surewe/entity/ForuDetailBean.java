/*
 * Holds one answer: its text, creation date and ingUrls, each kept as the raw string from the
 * response. The field names double as JSON keys, so renaming a field stops it from being filled.
 */
package com.rendazo.jx.surewe.entity;

/**
 * 问题的一条回答（api.core.forumanswer.by.list 的 forumAnswer），Gson 按字段名解析
 */
public class ForuDetailBean {

    private String answerText;
    private String createDate;
    /**
     * Kept as the raw string; no splitting happens here.
     */
    private String ingUrls;

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getIngUrls() {
        return ingUrls;
    }

    public void setIngUrls(String ingUrls) {
        this.ingUrls = ingUrls;
    }
}
