/*
 * Checked exception carrying only a message, declared by the encode methods of Encoder and
 * BinaryEncoder.
 */
package com.telrerex.sdk.utils.codec;

/**
 * 编码异常
 */
public class EncoderException extends Exception {

    /**
     * 序列化ID
     */
    private static final long serialVersionUID = 639276068312354225L;

    /**
     * 构造函数
     *
     * @param pMessage 提示信息
     */
    public EncoderException(String pMessage) {
        super(pMessage);
    }

}
