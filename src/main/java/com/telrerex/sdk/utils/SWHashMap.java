/*
 * Request parameter map whose two put overloads decide what gets stored.
 */
package com.telrerex.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求参数 Map：值统一转成字符串，key 为空或值为 null 的项不放入
 */
public class SWHashMap extends HashMap<String, String> {

    private static final long serialVersionUID = 1L;

    public SWHashMap() {
        super();
    }

    /**
     * Copies through put, so the same filtering applies to the copied entries.
     */
    public SWHashMap(Map<String, String> m) {
        super();
        if (m != null) {
            for (Map.Entry<String, String> entry : m.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 非字符串值（int 等）用 String.valueOf 转换
     */
    public String put(String key, Object value) {
        // Example: put("page", 2) stores "2", and a null value is dropped.
        return put(key, value == null ? null : String.valueOf(value));
    }

    @Override
    public String put(String key, String value) {
        if (key == null || key.length() == 0 || value == null) {
            // A rejected entry returns null and leaves any existing value under that key
            // untouched.
            return null;
        }
        return super.put(key, value);
    }
}
