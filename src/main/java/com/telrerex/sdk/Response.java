/*
 * Base type that every parsed response extends. Parsing fills errCode and errMsg, while body and
 * params are attached afterwards through their setters. isSuccess and getErrMsg read only the two
 * mapped fields.
 */
package com.telrerex.sdk;

import com.telrerex.sdk.utils.SWHashMap;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 响应基类。服务端的错误响应也解析成本类：
 * XML {@code <apiResponse><errCode>1</errCode><errMsg>..</errMsg></apiResponse>}，
 * JSON {@code {"apiResponse":{"errCode":"1","errMsg":".."}}}。
 * errCode 为空表示成功。
 */
@XStreamAlias("apiResponse")
public class Response {

    @XStreamAlias("errCode")
    private String errCode;// 错误码

    @XStreamAlias("errMsg")
    private String errMsg;// 错误信息

    // 以下两项不来自服务端，transient 使 XStream 不映射它们
    private transient String body;// 原始响应文本
    private transient SWHashMap params;// 业务请求参数

    /**
     * errCode 为 null 或空串时请求成功
     */
    public boolean isSuccess() {
        // Any non-empty code, even "0", counts as a failure.
        return errCode == null || errCode.length() == 0;
    }

    /**
     * 错误信息；服务端没给 errMsg 时退回 errCode（如 "sdk parse error"）
     */
    public String getErrMsg() {
        // A non-null errMsg is returned even when it is empty.
        return errMsg != null ? errMsg : errCode;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setParams(SWHashMap params) {
        this.params = params;
    }
}
