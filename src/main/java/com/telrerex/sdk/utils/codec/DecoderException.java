/*
 * Checked exception carrying only a message, declared by the decode methods of Decoder and
 * BinaryDecoder.
 */
package com.telrerex.sdk.utils.codec;

/**
 * 解码异常
 */
public class DecoderException extends Exception {

    /**
     * 序列化ID。
     */
    private static final long serialVersionUID = -8524444543640582985L;

    /**
     * 构造函数
     *
     * @param pMessage pMessage
     */
    public DecoderException(String pMessage) {
        super(pMessage);
    }

}
