package com.rendazo.jx.surewe.Util;

public class Common {
    //将IP地址定义为全局变量

    // 服务器地址，可用系统属性 server.url 指向其他服务器
    public static String URL_IP = System.getProperty("server.url", "http://203.0.113.10:8080");// 服务器

}
