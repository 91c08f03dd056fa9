package com.telrerex.sdk.utils.codec;

/**
 * 二进制编码器接口
 */
public interface BinaryEncoder extends Encoder {
    /**
     * 编码
     *
     * @param source 需要编码的数据
     * @return 编码后的数据
     * @throws EncoderException 如果编码失败
     */
    byte[] encode(byte[] source) throws EncoderException;

}
