/*
 * Sends a Request to a server picked from its API name and turns the reply into a Response
 * subclass found by naming convention. req loads the response class and picks an XML or JSON
 * parser from the client's format. _execute then calls doPost, which signs the protocol
 * parameters, puts them in the URL query and posts the application parameters. parse builds the
 * result, switching parser when the reply looks like an error envelope. The only state is the
 * format and the two timeouts fixed at construction.
 */
package com.telrerex.sdk;

import com.telrerex.sdk.internal.parser.json.ObjectJsonParser;
import com.telrerex.sdk.internal.parser.xml.ObjectXmlParser;
import com.telrerex.sdk.utils.Constants;
import com.telrerex.sdk.utils.FileItem;
import com.telrerex.sdk.utils.RequestParametersHolder;
import com.telrerex.sdk.utils.SWHashMap;
import com.telrerex.sdk.utils.SWUtils;
import com.telrerex.sdk.utils.WebUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class DefaultClient implements IClient {

    /**
     * Query parameter names: API, SESSION_KEY and SIGN form the required protocol group, FORMAT
     * the optional group.
     */
    private static final String API = "api";

    private static final String SESSION_KEY = "session_key";

    private static final String SIGN = "sign";
    private static final String FORMAT = "format";

    private String serverUrl;
    /**
     * Only the exact string "xml" selects the XML parser; any other value, including "XML",
     * selects JSON. The value is also sent as the format parameter.
     */
    private String format = "xml";
    private int connectTimeout = 0;
    private int readTimeout = 0;

    //创建默认sdk client示例
    public DefaultClient() {

    }

    public DefaultClient(String format) {
        this();
        this.format = format;
    }

    public DefaultClient(String format, int connectTimeout, int readTimeout) {
        this(format);
        this.connectTimeout = connectTimeout;
        this.readTimeout = readTimeout;
    }


    @Override
    public <T extends Response> T req(Request request) throws SdkException {
        // Same as the two-argument form with a null session, which is still put under session_key.
        return req(request, null);
    }

    @Override
    public <T extends Response> T req(Request request, String session) throws SdkException {
        Class<T> clazz;
        Parser<T> parser;
        // The response class name is derived from the request class name. Drop the package and the
        // last 7 characters (the length of "Request"), then add "Response". For example,
        // MenuGetRequest becomes com.telrerex.sdk.response.MenuGetResponse. A request simple name
        // shorter than 7 characters makes substring throw.
        String requestName = request.getClass().getName();
        //1.获取类名
        String responseName = "com.telrerex.sdk.response." + requestName.substring(requestName.lastIndexOf(".") + 1, requestName.length() - 7) + "Response";
        //2.反射 加载响应类
        try {
            // The cast is unchecked, so the loaded class is not verified to extend Response here.
            clazz = (Class<T>) Class.forName(responseName);
        } catch (ClassNotFoundException e) {
            throw new SdkException(e);
        }

        if ("xml".equals(this.format)) {
            parser = new ObjectXmlParser<>(clazz);
        } else {
            parser = new ObjectJsonParser<>(clazz);
        }
        return _execute(request, parser, session);
    }

    private <T extends Response> T _execute(Request request, Parser<T> parser, String session) throws SdkException {
        //post 返回rsp和请求request， Map数据
        Map<String, Object> rt = doPost(request, session);
        T resp;
        // 处理请求
        if (rt == null) {
            resp = null;
        } else {
            // 解析请求返回数据
            resp = this.parse(parser, (String) rt.get("rsp"));

            // The response also receives the application parameters that were posted, taken from
            // the textParams entry of doPost's map.
            resp.setParams((SWHashMap) rt.get("textParams"));
        }
        return resp;
    }

    /**
     * Protocol parameters travel in the URL query and application parameters in the POST body.
     * Returns the reply text under rsp, plus the parameter maps and final URL.
     */
    public Map<String, Object> doPost(Request request, String session) throws SdkException {
        String rsp;
        Map<String, Object> result = new HashMap<String, Object>();

        RequestParametersHolder requestHolder = new RequestParametersHolder();
        SWHashMap appParams = new SWHashMap(request.getParameters());
        requestHolder.setApplicationParams(appParams);

        SWHashMap protocolMustParams = new SWHashMap();
        protocolMustParams.put(API, request.getApiName());
        protocolMustParams.put(SESSION_KEY, session);

        // 按接口名的第二段选择服务地址
        String[] apiArr = request.getApiName().split("\\.");
        // An API name with no dot makes apiArr[1] throw ArrayIndexOutOfBoundsException; for a.b.c
        // the lookup key is b.
        String serverUrl = Constants.SERVER_URL_LIST.get(apiArr[1]);

        requestHolder.setProtocolMustParams(protocolMustParams);

        SWHashMap protocolOptParams = new SWHashMap();
        protocolOptParams.put(FORMAT, format);
        requestHolder.setProtocolOptParams(protocolOptParams);

        // The sign is computed before it is put into protocolMustParams, so it is not among the
        // values it covers.
        try {
            String sign = SWUtils.signRequest(requestHolder, "");
            protocolMustParams.put(SIGN, sign);
        } catch (Exception e) {
            throw new SdkException(e);
        }

        StringBuffer urlSb = new StringBuffer(serverUrl);

        try {
            String sysMustQuery = WebUtils.buildQuery(
                    requestHolder.getProtocolMustParams(), "UTF-8");
            String sysOptQuery = WebUtils.buildQuery(
                    requestHolder.getProtocolOptParams(), "UTF-8");
            // Gives serverUrl?<required query>&<optional query>, the optional part joined only
            // when non-empty.
            urlSb.append("?").append(sysMustQuery);
            if (sysOptQuery != null && sysOptQuery.length() > 0) {
                urlSb.append("&").append(sysOptQuery);
            }
        } catch (IOException e) {
            throw new SdkException(e);
        }

        try {
            // Upload requests use the doPost overload that also takes the file parameters, after
            // SWUtils.cleanupMap; others post only text parameters.
            if (request instanceof UploadRequest) {
                UploadRequest uRequest = (UploadRequest) request;
                Map<String, FileItem> fileParams = SWUtils.cleanupMap(uRequest.getFileParams());
                // 发送post请求
                rsp = WebUtils.doPost(urlSb.toString(), appParams, fileParams,
                        connectTimeout, readTimeout);
            } else {
                // 发送post请求
                rsp = WebUtils.doPost(urlSb.toString(), appParams,
                        connectTimeout, readTimeout);
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new SdkException(e);
        }
        // _execute reads only rsp and textParams.
        result.put("rsp", rsp);
        result.put("textParams", appParams);
        result.put("protocalMustParams", protocolMustParams);
        result.put("protocalOptParams", protocolOptParams);
        result.put("url", urlSb.toString());

        return result;
    }

    /**
     * Never returns null: if the parser yields null, a fresh instance with errCode "sdk parse
     * error" is returned.
     */
    public <T extends Response> T parse(Parser<T> parser, String rsp) throws SdkException {
        T resp;
        //调用构造器，获取实例。
        try {
            // Needs a no-argument constructor on the response class; this instance is the fallback
            // when parsing yields null.
            resp = parser.getClazz().newInstance();
        } catch (Exception e) {
            throw new SdkException("class instance failure !", e);
        }

        // 默认 xml 返回格式
        // json 错误响应以 {"apiResponse": 开头
        // xml 错误响应在开头附近含有 <apiResponse>
        int xmlErrorIndex = rsp.indexOf("<apiResponse>");
        // Error replies are parsed into the requested response type, with the parser of their own
        // format. For XML, "<apiResponse>" only counts within the first 50 characters.
        if (rsp.startsWith("{\"apiResponse\":")) {
            // json format
            parser = new ObjectJsonParser<T>(parser.getClazz());
        } else if (xmlErrorIndex != -1 && xmlErrorIndex < 50) {
            // xml format
            parser = new ObjectXmlParser<T>(parser.getClazz());
        }
        // Example: with format json and a reply whose <apiResponse> tag starts at index 3, the XML
        // parser is used; at index 60 the JSON parser stays.
        T tempResp = parser.parse(rsp);

        if (tempResp != null) {
            resp = tempResp;
        } else {
            resp.setErrCode("sdk parse error");
        }
        // The raw reply is kept on every returned response, parsed or not.
        resp.setBody(rsp);
        return resp;
    }
}
