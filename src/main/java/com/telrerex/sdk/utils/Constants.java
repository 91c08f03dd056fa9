/*
 * Shared constants: charset names, the date pattern, the json and xml format names, and the table
 * of endpoints for each service.
 */
package com.telrerex.sdk.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 常量
 */
public class Constants {
    public static final String SDK_VERSION = "sw-sdk-android-20151101";// sdk版本号
    public static final String CHARSET_UTF8 = "UTF-8"; // UTF8编码格式
    public static final String CHARSET_GBK = "GBK"; // GBK编码格式
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";// 时间戳格式

    public static final String FORMAT_JSON = "json";// 返回Json数据格式
    public static final String FORMAT_XML = "xml";// 返回xml数据格式

    // 服务器地址，可用系统属性 server.url 指向其他服务器
    private static final String SERVER = System.getProperty("server.url", "http://203.0.113.10:8080");

    /**
     * Keys name a service and values are REST endpoint URLs. They are built once at class load
     * from server.url, so changing that property later has no effect; the file entry is fixed and
     * ignores server.url.
     */
    public static final Map<String, String> SERVER_URL_LIST = new HashMap<String, String>() {
        {
            put("core",SERVER + "/core/service/rest");
            put("doc",SERVER + "/doc/service/rest");
            put("crm",SERVER + "/crm/service/rest");
            put("media",SERVER + "/video/service/rest");
            put("file","http://203.0.113.10/upload.php");
        }};

}
