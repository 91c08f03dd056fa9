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
        xStream.processAnnotations(clazz);
        xStream.registerConverter(new MyDateConverter());
        T t = (T) xStream.fromXML(rsp);
        return t;
    }


}
