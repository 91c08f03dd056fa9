/*
 * Describes one API call by its dotted API name and text parameters.
 */
package com.telrerex.sdk;

import java.util.Map;

public interface Request {


    /**
     * 获取接口名称
     *
     * @return
     */
    String getApiName();

    /**
     * 获取完整的文本型请求参数列表，以及系统级参数信息
     *
     * @return
     */
    Map<String, String> getParameters();


}
