/*
 * Account record that XStream maps from a member element, with the owning user nested as a user
 * element. It has only getters, so its values come from parsing alone. Elements missing from the
 * response leave the ints at 0 and the strings and user null.
 */
package com.telrerex.sdk.domain;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 会员（登录账号）
 */
@XStreamAlias("member")
public class Member {
    @XStreamAlias("memberId")
    private int memberId;// 会员id
    @XStreamAlias("memberName")
    private String memberName;// 会员名称
    @XStreamAlias("memberAccount")
    private String memberAccount;// 登录账号
    @XStreamAlias("userId")
    private int userId;// 所属用户id
    @XStreamAlias("user")
    private User user;// 所属用户

    public int getMemberId() {
        return memberId;
    }

    public String getMemberName() {
        return memberName;
    }

    public String getMemberAccount() {
        return memberAccount;
    }

    public int getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }
}
