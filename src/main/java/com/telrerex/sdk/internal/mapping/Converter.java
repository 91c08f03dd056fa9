/*
 * Turns a raw response body into the requested Response subclass; the JSON and XML parsers both
 * implement this one method.
 */
package com.telrerex.sdk.internal.mapping;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;

public interface Converter {
    public <T extends Response> T toResponse(String rsp, Class<T> clazz)
            throws SdkException;
}
