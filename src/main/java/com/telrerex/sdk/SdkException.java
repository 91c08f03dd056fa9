/*
 * Checked exception for SDK failures, always built from a cause, with or without a message.
 */
package com.telrerex.sdk;

/**
 * SDK 异常（请求、网络或解析失败时抛出）
 */
public class SdkException extends Exception {

    private static final long serialVersionUID = 1L;

    public SdkException(Throwable cause) {
        super(cause);
    }

    public SdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
