/*
 * Mutable row model, filled by callers through the setters and read by TestListViewAdapter. All
 * fields are strings, and each may be null until it is set.
 */
package com.rendazo.jx.surewe.entity;

/**
 * 详情页回答列表的一行：楼层号、内容、时间、图片
 */
public class TechnicalItemBean {

    /**
     * Floor number as text. The adapter appends 楼 when it displays it.
     */
    private String username;
    private String content;
    private String time;
    /**
     * Image names joined by 0.0, or null or empty when there are none. TestListViewAdapter splits
     * the value on that separator.
     */
    private String images;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }
}
