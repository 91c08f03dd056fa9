/*
 * Static helpers for request signing and parameter cleanup. signRequest merges the holder's three
 * parameter maps into one sorted map and digests it together with the secret. cleanupMap builds a
 * filtered copy of a parameter map.
 */
package com.telrerex.sdk.utils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * SDK 工具类
 */
public class SWUtils {

    private SWUtils() {
    }

    /**
     * 请求签名：全部参数按 key 排序，拼成 secret + k1 + v1 + k2 + v2 ... + secret，
     * 取 UTF-8 字节的 MD5，输出大写十六进制。
     */
    public static String signRequest(RequestParametersHolder holder, String secret) throws IOException {
        // TreeMap sorts keys by String order, so the signature does not depend on how the source
        // maps iterate.
        Map<String, String> sorted = new TreeMap<String, String>();
        putAll(sorted, holder.getProtocolMustParams());
        putAll(sorted, holder.getProtocolOptParams());
        // Application params go in last, so on a duplicate key they replace the protocol value.
        putAll(sorted, holder.getApplicationParams());

        StringBuilder sb = new StringBuilder();
        if (secret != null) {
            sb.append(secret);
        }
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            // Example: params b=2 and a=1 with secret S give the string "Sa1b2S".
            sb.append(entry.getKey()).append(entry.getValue());
        }
        if (secret != null) {
            sb.append(secret);
        }

        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            byte[] digest = md5.digest(sb.toString().getBytes(Constants.CHARSET_UTF8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff keeps negative bytes positive, so -1 prints as FF. The 16-byte
                // digest always gives 32 characters.
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Turns the missing-algorithm case into the IOException the method declares.
            throw new IOException(e.toString());
        }
    }

    private static void putAll(Map<String, String> target, Map<String, String> source) {
        if (source == null) {
            return;
        }
        for (Map.Entry<String, String> entry : source.entrySet()) {
            if (entry.getKey() != null && entry.getValue() != null) {
                target.put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 去掉 key 为空、值为 null 或空串的项；map 为 null 时返回 null
     */
    public static <V> Map<String, V> cleanupMap(Map<String, V> map) {
        if (map == null) {
            return null;
        }
        // A new map is returned and the input is left as it is; values that are not Strings are
        // kept even when they are empty.
        Map<String, V> result = new HashMap<String, V>();
        for (Map.Entry<String, V> entry : map.entrySet()) {
            String key = entry.getKey();
            V value = entry.getValue();
            if (key == null || key.length() == 0 || value == null) {
                continue;
            }
            if (value instanceof String && ((String) value).length() == 0) {
                continue;
            }
            result.put(key, value);
        }
        return result;
    }
}
