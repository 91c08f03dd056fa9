/*
 * Holds member login input for api.core.member.login: account, password, source_from and user_id,
 * all as strings. getParameters copies each field into a new SWHashMap on every call, using keys
 * spelled exactly like the field names.
 */
package com.telrerex.sdk.request;

import com.telrerex.sdk.Request;
import com.telrerex.sdk.utils.SWHashMap;

import java.util.Map;

public class LoginMemberRequest implements Request{
    private String member_account;
    private String member_pwd;


    private String source_from;

    public String getSource_from() {
        return source_from;
    }

    public void setSource_from(String source_from) {
        this.source_from = source_from;
    }

    private String user_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getMember_account() {
        return member_account;
    }

    public void setMember_account(String member_account) {
        this.member_account = member_account;
    }

    public String getMember_pwd() {
        return member_pwd;
    }

    public void setMember_pwd(String member_pwd) {
        this.member_pwd = member_pwd;
    }

    @Override
    public String getApiName() {
        return "api.core.member.login";
    }

    @Override
    public Map<String, String> getParameters() {
        // A new map on each call, unlike the id-based requests, so changes a caller makes to it
        // never reach the next call; fields that were never set are put as null.
        SWHashMap parameters = new SWHashMap();
        parameters.put("source_from",source_from);
        parameters.put("user_id",user_id);
        parameters.put("member_account",member_account);
        parameters.put("member_pwd",member_pwd);
        return parameters;
    }
}
