/*
 * HTTP POST helpers built on HttpURLConnection. Both doPost overloads encode the parameters into a
 * byte body, either urlencoded or multipart, and pass it to post. post opens the connection,
 * writes the body and reads the reply through getResponseAsString, readAll and getResponseCharset.
 * Each call opens and disconnects its own connection, and no state is shared between calls.
 */
package com.telrerex.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * 网络工具类（HttpURLConnection）
 */
public class WebUtils {

    /**
     * Used for encoding requests and as the fallback when a response names no charset.
     */
    private static final String DEFAULT_CHARSET = Constants.CHARSET_UTF8;

    private WebUtils() {
    }

    /**
     * 拼成 URL 编码的 k=v&k2=v2；key 为空或值为 null 的项跳过，没有参数时返回空串
     */
    public static String buildQuery(Map<String, String> params, String charset) throws IOException {
        StringBuilder query = new StringBuilder();
        if (params == null) {
            return "";
        }
        // Pairs come out in the map's own iteration order.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();
            String value = entry.getValue();
            if (name == null || name.length() == 0 || value == null) {
                continue;
            }
            if (query.length() > 0) {
                query.append("&");
            }
            // Example: a="x y" and b=null give "a=x+y", since URLEncoder writes a space as +.
            query.append(URLEncoder.encode(name, charset)).append("=")
                    .append(URLEncoder.encode(value, charset));
        }
        return query.toString();
    }

    /**
     * 表单 POST（application/x-www-form-urlencoded），返回响应文本。
     * 超时为 0 时用 JDK 默认值；非 2xx 状态抛 IOException。
     */
    public static String doPost(String url, Map<String, String> params, int connectTimeout, int readTimeout)
            throws IOException {
        String ctype = "application/x-www-form-urlencoded;charset=" + DEFAULT_CHARSET;
        // The whole body is built in memory before connecting.
        byte[] content = buildQuery(params, DEFAULT_CHARSET).getBytes(DEFAULT_CHARSET);
        return post(url, ctype, content, connectTimeout, readTimeout);
    }

    /**
     * multipart/form-data POST，文本参数和文件一起上传；没有文件时按普通表单提交
     */
    public static String doPost(String url, Map<String, String> params, Map<String, FileItem> fileParams,
                                int connectTimeout, int readTimeout) throws IOException {
        // With no files the request is sent as a urlencoded form, so the Content-Type depends on
        // whether files are present.
        if (fileParams == null || fileParams.isEmpty()) {
            return doPost(url, params, connectTimeout, readTimeout);
        }
        // The boundary is built from the current time in milliseconds and written before every
        // part.
        String boundary = "----swsdk" + System.currentTimeMillis();
        String ctype = "multipart/form-data;charset=" + DEFAULT_CHARSET + ";boundary=" + boundary;
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] lineBreak = "\r\n".getBytes(DEFAULT_CHARSET);

        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Unlike in buildQuery, an empty key is not skipped here; only null keys and null
                // values are.
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                String head = "--" + boundary + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                        + "Content-Type: text/plain;charset=" + DEFAULT_CHARSET + "\r\n\r\n";
                body.write(head.getBytes(DEFAULT_CHARSET));
                body.write(entry.getValue().getBytes(DEFAULT_CHARSET));
                body.write(lineBreak);
            }
        }
        for (Map.Entry<String, FileItem> entry : fileParams.entrySet()) {
            FileItem item = entry.getValue();
            byte[] data = item.getContent();
            // A FileItem with neither a file nor bytes yields null and adds no part.
            if (data == null) {
                continue;
            }
            // The map key is used as the filename when the item has none.
            String fileName = item.getFileName() == null ? entry.getKey() : item.getFileName();
            String head = "--" + boundary + "\r\n"
                    + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"; filename=\""
                    + fileName + "\"\r\n"
                    + "Content-Type: " + item.getMimeType() + "\r\n\r\n";
            body.write(head.getBytes(DEFAULT_CHARSET));
            body.write(data);
            body.write(lineBreak);
        }
        // The closing boundary carries two trailing dashes, which mark the end of the multipart
        // body.
        body.write(("--" + boundary + "--\r\n").getBytes(DEFAULT_CHARSET));
        return post(url, ctype, body.toByteArray(), connectTimeout, readTimeout);
    }

    /**
     * Shared by both doPost forms: ctype is sent as the Content-Type header, and content is
     * written as the request body.
     */
    private static String post(String url, String ctype, byte[] content, int connectTimeout, int readTimeout)
            throws IOException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);
            conn.setRequestProperty("Accept", "text/xml,text/javascript,application/json,*/*");
            conn.setRequestProperty("Content-Type", ctype);
            // A zero or negative timeout leaves the connection's default, which for
            // HttpURLConnection is to wait without limit.
            if (connectTimeout > 0) {
                conn.setConnectTimeout(connectTimeout);
            }
            if (readTimeout > 0) {
                conn.setReadTimeout(readTimeout);
            }
            OutputStream out = conn.getOutputStream();
            try {
                out.write(content);
            } finally {
                // Closing in finally releases the stream even when the write fails; the connection
                // itself is dropped in the outer finally.
                out.close();
            }
            return getResponseAsString(conn);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static String getResponseAsString(HttpURLConnection conn) throws IOException {
        // The charset is taken before the status check, so error bodies are decoded the same way
        // as normal ones.
        String charset = getResponseCharset(conn.getContentType());
        int code = conn.getResponseCode();
        // Example: a 404 throws an IOException whose message starts with "HTTP 404", followed by
        // the reason phrase and the error body.
        if (code < 200 || code >= 300) {
            InputStream es = conn.getErrorStream();
            // When no error stream is given, the message ends right after the colon.
            String msg = es == null ? "" : readAll(es, charset);
            throw new IOException("HTTP " + code + " " + conn.getResponseMessage() + ": " + msg);
        }
        return readAll(conn.getInputStream(), charset);
    }

    /**
     * Reads to the end in 4 KB chunks and always closes the stream, even on failure.
     */
    private static String readAll(InputStream in, String charset) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), charset);
        } finally {
            in.close();
        }
    }

    /**
     * 取 Content-Type 里的 charset，没有时用 UTF-8
     */
    private static String getResponseCharset(String ctype) {
        if (ctype != null) {
            // Example: "text/html; Charset=\"ISO-8859-1\"" gives ISO-8859-1, because the match
            // ignores case and the quotes are removed.
            for (String param : ctype.split(";")) {
                param = param.trim();
                if (param.toLowerCase().startsWith("charset=")) {
                    String cs = param.substring("charset=".length()).trim().replace("\"", "");
                    // An empty charset= value is skipped, and the search goes on to the next
                    // parameter.
                    if (cs.length() > 0) {
                        return cs;
                    }
                }
            }
        }
        return DEFAULT_CHARSET;
    }
}
