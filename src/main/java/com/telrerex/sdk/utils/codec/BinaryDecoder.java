package com.telrerex.sdk.utils.codec;

/**
 * 二进制解码器接口
 */
public interface BinaryDecoder extends Decoder {
    /**
     * 解码
     *
     * @param source 需要解码的数据。
     * @return 解码后的数据
     * @throws DecoderException 如果解码失败。
     */
    byte[] decode(byte[] source) throws DecoderException;

}
