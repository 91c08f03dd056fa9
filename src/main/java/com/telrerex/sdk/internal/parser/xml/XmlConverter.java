/*
 * Parses an XML response into the requested Response type with XStream on a DOM driver, and
 * repeats JsonConverter's setup step for step so both formats map onto the same classes.
 */
package com.telrerex.sdk.internal.parser.xml;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.internal.mapping.Converter;
import com.telrerex.sdk.internal.mapping.MyDateConverter;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.xml.DomDriver;

public class XmlConverter implements Converter {
    @Override
    public <T extends Response> T toResponse(String rsp, Class<T> clazz)
            throws SdkException {
        System.out.println(rsp);
        // Built fresh on every call, so no configuration carries over from one request to the
        // next.
        XStream xstream = new XStream(new DomDriver());
        // XStream 1.4.18+ 默认拒绝未登记的类型；放行本 SDK 的类，并忽略多出来的元素
        xstream.allowTypesByWildcard(new String[]{"com.telrerex.sdk.**"});
        xstream.ignoreUnknownElements();
        xstream.processAnnotations(Response.class);// 基类的 errCode、errMsg
        xstream.processAnnotations(clazz);
        xstream.alias("apiResponse", clazz);// <apiResponse> 错误响应映射到所请求的响应类
        // Makes every Date field, in the base class or in clazz, use MyDateConverter's pattern; an
        // unparseable value leaves that field null.
        xstream.registerConverter(new MyDateConverter());
        return (T) xstream.fromXML(rsp);
    }
}
