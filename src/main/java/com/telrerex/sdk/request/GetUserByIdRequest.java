/*
 * Request for api.core.user.get that sends a single int user id.
 */
package com.telrerex.sdk.request;

import com.telrerex.sdk.Request;
import com.telrerex.sdk.utils.SWHashMap;

import java.util.Map;

public class GetUserByIdRequest implements Request {
    private int userId;
    private SWHashMap parameters = new SWHashMap();

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public String getApiName() {
        return "api.core.user.get";
    }

    @Override
    public Map<String, String> getParameters() {
        // The wire key is user_id even though the field is userId; the map belongs to this object
        // and is reused on every call.
        parameters.put("user_id", userId);
        return parameters;
    }


}
