package com.telrerex.sdk.utils;

/**
 * 请求参数容器
 */
public class RequestParametersHolder {

    private SWHashMap protocalMustParams;// 协议参数
    private SWHashMap protocalOptParams;// 公共参数
    private SWHashMap applicationParams;// 业务参数

    /**
     * 协议参数
     * @return protocalMustParams
     */
    public SWHashMap getProtocalMustParams() {
        return protocalMustParams;
    }

    /**
     * 协议参数
     * @param protocalMustParams
     */
    public void setProtocalMustParams(SWHashMap protocalMustParams) {
        this.protocalMustParams = protocalMustParams;
    }

    /**
     * 公共参数
     * @return protocalOptParams
     */
    public SWHashMap getProtocalOptParams() {
        return protocalOptParams;
    }

    /**
     * 公共参数
     * @param protocalOptParams
     */
    public void setProtocalOptParams(SWHashMap protocalOptParams) {
        this.protocalOptParams = protocalOptParams;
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
