package com.telrerex.sdk.utils.codec;

/**
 * 编码器接口
 */
public interface Encoder {
    /**
     * 编码
     *
     * @param source 需要编码的数据
     * @return 编码后的数据
     * @throws EncoderException 编码异常
     */
    Object encode(Object source) throws EncoderException;

}
