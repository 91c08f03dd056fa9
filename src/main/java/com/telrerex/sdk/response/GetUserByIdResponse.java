/*
 * Response carrying one user. getUser returns null when the parsed text has no user element.
 */
package com.telrerex.sdk.response;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.domain.User;
import com.thoughtworks.xstream.annotations.XStreamAlias;

// api.core.user.get 的响应：<getUserResponse><user><userName>..</userName></user></getUserResponse>
@XStreamAlias("getUserResponse")
public class GetUserByIdResponse extends Response {
    @XStreamAlias("user")
    private User user;

    public User getUser() {
        return user;
    }
}
