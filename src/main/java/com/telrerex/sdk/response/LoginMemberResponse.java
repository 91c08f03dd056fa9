/*
 * Login result as XStream fills it in: the loginMemberResponse root element maps to this class,
 * and catId, member and sessionKey are read from child elements with those names.
 */
package com.telrerex.sdk.response;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.domain.Member;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("loginMemberResponse")
public class LoginMemberResponse extends Response{
    /**
     * A primitive int, so a response with no catId element leaves it at 0.
     */
    @XStreamAlias("catId")
    private int catId;
    @XStreamAlias("member")
    private Member member;
    @XStreamAlias("sessionKey")
    private String sessionKey;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public Member getMember() {
        return member;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public void setSessionKey(String sessionKey) {
        this.sessionKey = sessionKey;
    }
}
