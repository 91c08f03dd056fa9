package com.rendazo.jx.surewe.Util;

public class Common {
    //将IP地址定义为全局变量

    public static String URL_IP = "http://203.0.113.10:8080";// 服务器

}
