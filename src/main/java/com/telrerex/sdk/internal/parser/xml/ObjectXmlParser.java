/*
 * Parser that turns XML response text into the given Response subclass through a new XmlConverter
 * on each call. clazz picks the target type for every parse and is also what getClazz returns.
 */
package com.telrerex.sdk.internal.parser.xml;

import com.telrerex.sdk.Parser;
import com.telrerex.sdk.Response;
import com.telrerex.sdk.SdkException;
import com.telrerex.sdk.internal.mapping.Converter;
import com.thoughtworks.xstream.XStreamException;

/**
 * XML 响应解析器。解析失败时返回 null，由 DefaultClient.parse 记为 "sdk parse error"。
 */
public class ObjectXmlParser<T extends Response> implements Parser<T> {

    private Class<T> clazz;

    public ObjectXmlParser(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T parse(String rsp) throws SdkException {
        Converter converter = new XmlConverter();
        try {
            // Only XStreamException is turned into a null result; other exceptions still propagate
            // to the caller.
            return converter.toResponse(rsp, clazz);
        } catch (XStreamException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Class<T> getClazz() throws SdkException {
        return clazz;
    }
}
