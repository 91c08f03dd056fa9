package com.telrerex.sdk;

/**
 * 客户端标准统一接口，使用该接口调用查询请求
 *
 */
public interface IClient {
    /**
     * 执行Query请求，并得到返回结果
     *
     * @param request Query请求接口
     * @return 响应消息
     * @throws SdkException
     */
    <T extends Response> T req(Request request) throws SdkException;

    /**
     * 执行带Session参数的请求
     *
     * @param request   Query请求接口
     * @param sessionId 用户授权后的会话id
     * @return 响应消息
     * @throws SdkException
     */
    <T extends Response> T req(Request request, String sessionId) throws SdkException;

}
