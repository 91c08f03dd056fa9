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

    public static final Map<String, String> SERVER_URL_LIST = new HashMap<String, String>() {
        {
            put("core","http://203.0.113.10:8080/core/service/rest");
            put("doc","http://203.0.113.10:8080/doc/service/rest");
            put("crm","http://203.0.113.10:8080/crm/service/rest");
            put("media","http://203.0.113.10:8080/video/service/rest");
            put("file","http://203.0.113.10/upload.php");
        }};

}
