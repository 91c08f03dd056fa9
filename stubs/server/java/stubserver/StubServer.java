/*
 * Stand-in for the app's own server, which is not part of this repository and cannot be had.
 * A small working replacement on the JDK's HTTP server: its data comes from the seed files in
 * stubs/server/seed, is kept in memory and changed by the write calls; every reply is computed
 * from that data and the request. Each area of the app registers its calls from its own class.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    /** The seed files, one an area; a table named in several is joined. */
    private static final String[] SEEDS = {"core.json", "knowledge.json", "workplan.json", "records.json", "forum.json", "help.json"};

    public interface Api {
        /** Returns the reply text for the request's query and form parameters. */
        String call(Map<String, String> params) throws Exception;
    }

    private final JsonObject data = new JsonObject();
    private final Map<String, Api> apis = new HashMap<>();
    private HttpServer http;

    public StubServer() {
        reset();
        new CoreApis(this).register();
        new KnowledgeApis(this).register();
        new WorkPlanApis(this).register();
        new RecordApis(this).register();
        new ForumApis(this).register();
        new HelpApis(this).register();
    }

    /** Loads the seed anew, dropping every change the write calls made. */
    public synchronized void reset() {
        for (String table : new ArrayList<>(data.keySet())) {
            data.remove(table);
        }
        for (String seed : SEEDS) {
            InputStream in = StubServer.class.getResourceAsStream("/" + seed);
            if (in == null) {
                continue;
            }
            JsonObject tables = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : tables.entrySet()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
    }

    public void on(String api, Api handler) {
        apis.put(api, handler);
    }

    /** Starts on 127.0.0.1; port 0 takes a free one. Returns the base address. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(ex.getRequestURI().getRawQuery(), params);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = ex.getRequestBody();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            body.write(buf, 0, n);
        }
        parse(body.toString("UTF-8"), params);
        String reply;
        int status = 200;
        Api api = apis.get(params.get("api"));
        try {
            if (api == null) {
                status = 404;
                reply = "unknown api " + params.get("api");
            } else {
                synchronized (this) {
                    reply = api.call(params);
                }
            }
        } catch (Exception e) {
            status = 500;
            reply = String.valueOf(e);
        }
        byte[] out = reply.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (reply.startsWith("<") ? "text/xml" : "application/json") + ";charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parse(String query, Map<String, String> params) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    // ---- data ----

    public JsonArray table(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        return data.getAsJsonArray(name);
    }

    /** The rows of a table whose field equals the value, compared as text. */
    public List<JsonObject> rows(String table, String field, String value) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject row = e.getAsJsonObject();
            if (row.has(field) && !row.get(field).isJsonNull() && row.get(field).getAsString().equals(value)) {
                found.add(row);
            }
        }
        return found;
    }

    public JsonObject row(String table, String field, String value) {
        List<JsonObject> found = rows(table, field, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** The next free id of a table's id field. */
    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : table(table)) {
            max = Math.max(max, e.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    // ---- replies ----

    /** The error reply the SDK parses as its base Response. */
    public static String xmlError(String code, String msg) {
        return "<apiResponse><errCode>" + escape(code) + "</errCode><errMsg>" + escape(msg) + "</errMsg></apiResponse>";
    }

    /** The device calls' "nothing found" reply. */
    public static String jsonError(String code, String msg) {
        JsonObject err = new JsonObject();
        err.addProperty("errCode", code);
        err.addProperty("errMsg", msg);
        JsonObject root = new JsonObject();
        root.add("apiResponse", err);
        return root.toString();
    }

    /**
     * The device list shape {"root":{"listName":[{"elemName": OBJ or [OBJ,...]}]}}: one row is
     * sent as an object, several as an array; none is the "nothing found" reply.
     */
    public static String deviceList(String root, String listName, String elemName, List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return jsonError("0", "没有数据");
        }
        JsonObject elem = new JsonObject();
        elem.add(elemName, oneOrMany(rows));
        JsonArray list = new JsonArray();
        list.add(elem);
        JsonObject inner = new JsonObject();
        inner.add(listName, list);
        JsonObject outer = new JsonObject();
        outer.add(root, inner);
        return outer.toString();
    }

    /** One row as itself, several as an array. */
    public static JsonElement oneOrMany(List<JsonObject> rows) {
        if (rows.size() == 1) {
            return rows.get(0);
        }
        return new Gson().toJsonTree(rows);
    }

    /** An XML element per field, nested objects and arrays as nested elements. */
    public static String xml(String name, JsonElement value) {
        StringBuilder sb = new StringBuilder();
        if (value.isJsonArray()) {
            sb.append('<').append(name).append('>');
            for (JsonElement e : value.getAsJsonArray()) {
                sb.append(xml(e.getAsJsonObject().get("#tag").getAsString(), e.getAsJsonObject().get("#value")));
            }
            sb.append("</").append(name).append('>');
        } else if (value.isJsonObject()) {
            sb.append('<').append(name).append('>');
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                sb.append(xml(e.getKey(), e.getValue()));
            }
            sb.append("</").append(name).append('>');
        } else if (!value.isJsonNull()) {
            sb.append('<').append(name).append('>').append(escape(value.getAsString())).append("</").append(name).append('>');
        }
        return sb.toString();
    }

    /** A list of elements of one tag for xml(): [{"#tag":tag,"#value":row},...]. */
    public static JsonArray tagged(String tag, List<JsonObject> rows) {
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            JsonObject e = new JsonObject();
            e.addProperty("#tag", tag);
            e.add("#value", row);
            list.add(e);
        }
        return list;
    }

    public static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Starts the stand-in on the port given (default 8080) until the process ends. */
    public static void main(String[] args) throws IOException {
        System.out.println(new StubServer().start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
