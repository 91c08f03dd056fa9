/*
 * Groups a request's parameters into three separate SWHashMaps: protocol-required, common
 * optional, and business parameters. It only stores and returns references and never creates or
 * copies a map, so each getter returns null until its setter has run, and the caller's map is
 * shared rather than copied.
 */
package com.telrerex.sdk.utils;

/**
 * 请求参数容器
 */
public class RequestParametersHolder {

    private SWHashMap protocolMustParams;// 协议参数
    private SWHashMap protocolOptParams;// 公共参数
    private SWHashMap applicationParams;// 业务参数

    /**
     * 协议参数
     * @return protocolMustParams
     */
    public SWHashMap getProtocolMustParams() {
        return protocolMustParams;
    }

    /**
     * 协议参数
     * @param protocolMustParams
     */
    public void setProtocolMustParams(SWHashMap protocolMustParams) {
        this.protocolMustParams = protocolMustParams;
    }

    /**
     * 公共参数
     * @return protocolOptParams
     */
    public SWHashMap getProtocolOptParams() {
        return protocolOptParams;
    }

    /**
     * 公共参数
     * @param protocolOptParams
     */
    public void setProtocolOptParams(SWHashMap protocolOptParams) {
        this.protocolOptParams = protocolOptParams;
    }

    /**
     * 业务参数
     * @return applicationParams
     */
    public SWHashMap getApplicationParams() {
        return applicationParams;
    }

    /**
     * 业务参数
     * @param applicationParams
     */
    public void setApplicationParams(SWHashMap applicationParams) {
        this.applicationParams = applicationParams;
    }

}
