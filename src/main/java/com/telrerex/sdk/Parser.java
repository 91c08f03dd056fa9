package com.telrerex.sdk;

/**
 * getClazz must name a class with a no-argument constructor, because the client instantiates it.
 */
public interface Parser<T extends Response> {
    /**
     * Parse response text to T.
     *
     * @throws SdkException If any error.
     */
    T parse(String rsp) throws SdkException;

    /**
     * Get the T Response class.
     *
     * @throws SdkException If any error.
     */
    Class<T> getClazz() throws SdkException;
}
