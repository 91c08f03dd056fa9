package com.telrerex.sdk.domain;

/**
 * 资源数据（Resource.resData 的类型）。应用代码不读取它的任何字段。
 */
public class ResourceData {
}
