/*
 * Message holder passed through EventBus; type can only be set, while content can be both set and
 * read.
 */
package com.rendazo.jx.surewe.other;

/**
 * EventBus消息：type 类型，content 发送方
 */
public class MyEvent {
    private String type;
    private String content;

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
