/*
 * User record mapped from a user element; only userName is mapped.
 */
package com.telrerex.sdk.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 用户（客户）
 */
@XStreamAlias("user")
public class User {
    @XStreamAlias("userName")
    private String userName;// 用户名称

    public String getUserName() {
        return userName;
    }
}
