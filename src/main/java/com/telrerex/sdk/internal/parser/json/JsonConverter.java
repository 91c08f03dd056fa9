/*
 * Parses a JSON response into the requested Response type by running XStream over Jettison's
 * mapped convention, where the single top-level key acts as the root element. A new XStream is
 * configured on every call, so no state is shared between calls or between threads.
 */
package com.telrerex.sdk.internal.parser.json;

import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.internal.mapping.Converter;
import com.telrerex.sdk.internal.mapping.MyDateConverter;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.json.JettisonMappedXmlDriver;

public class JsonConverter implements Converter {

    @Override
    public <T extends Response> T toResponse(String rsp, Class<T> clazz)
            throws SdkException {
        XStream xStream=new XStream(new JettisonMappedXmlDriver());
        // XStream 1.4.18+ 默认拒绝未登记的类型；放行本 SDK 的类，并忽略多出来的元素
        xStream.allowTypesByWildcard(new String[]{"com.telrerex.sdk.**"});
        xStream.ignoreUnknownElements();
        xStream.processAnnotations(Response.class);// 基类的 errCode、errMsg
        xStream.processAnnotations(clazz);
        xStream.alias("apiResponse", clazz);// {"apiResponse":..} 错误响应映射到所请求的响应类
        xStream.registerConverter(new MyDateConverter());
        // fromXML picks the class from the root name, and the cast is unchecked; a parse failure
        // surfaces as one of XStream's unchecked exceptions, not as SdkException.
        return (T) xStream.fromXML(rsp);
    }


}
