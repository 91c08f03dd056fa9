/*
 * Part of the stand-in server: the calls of 技术交流 (forum, answers, fault library).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ForumApis {
    private final StubServer s;

    ForumApis(StubServer s) {
        this.s = s;
    }

    void register() {
        // 按状态（status）或提问者（memberId）取问题，forumTitle 非空时按标题包含过滤，新的在前
        s.on("api.core.forum.by.list", p -> {
            String title = p.getOrDefault("forumTitle", "");
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : s.table("forums")) {
                JsonObject f = e.getAsJsonObject();
                boolean match = p.containsKey("memberId")
                        ? f.get("createId").getAsString().equals(p.get("memberId"))
                        : f.get("status").getAsString().equals(p.get("status"));
                if (match && f.get("forumTitle").getAsString().contains(title)) {
                    found.add(0, f);
                }
            }
            if (found.isEmpty()) {
                return data(new JsonArray());
            }
            JsonObject o = new JsonObject();
            o.add("forum", StubServer.oneOrMany(found));
            return data(one(o));
        });
        s.on("api.core.forum.by.add", p -> {
            if (p.getOrDefault("forumTitle", "").trim().isEmpty()) {
                return StubServer.jsonError("1", "问题不能为空");
            }
            JsonObject f = new JsonObject();
            f.addProperty("forumId", s.nextId("forums", "forumId"));
            f.addProperty("forumTitle", p.get("forumTitle"));
            f.addProperty("status", Integer.parseInt(p.get("status")));
            f.addProperty("createId", Integer.parseInt(p.get("createId")));
            f.addProperty("createName", p.get("createName"));
            f.addProperty("createDate", now());
            f.addProperty("ingUrls", "");
            s.table("forums").add(f);
            JsonObject o = new JsonObject();
            o.add("forum", f);
            return data(one(o));
        });
        // 删除问题及其回答
        s.on("api.core.forum.by.del", p -> {
            String id = p.get("forumId");
            remove("forums", "forumId", id);
            remove("forumAnswers", "forumId", id);
            return data(new JsonArray());
        });
        // 问题（含回答数 count）与其回答，回答按先后
        s.on("api.core.forumanswer.by.list", p -> {
            JsonObject f = s.row("forums", "forumId", p.get("forumId"));
            if (f == null) {
                return StubServer.jsonError("1", "问题不存在");
            }
            List<JsonObject> answers = s.rows("forumAnswers", "forumId", p.get("forumId"));
            JsonObject forum = f.deepCopy();
            forum.addProperty("count", answers.size());
            JsonObject head = new JsonObject();
            head.add("forum", forum);
            JsonArray list = new JsonArray();
            if (!answers.isEmpty()) {
                JsonObject a = new JsonObject();
                a.add("forumAnswer", StubServer.oneOrMany(answers));
                list.add(a);
            }
            JsonObject tail = new JsonObject();
            tail.add("list", list);
            JsonArray entry = new JsonArray();
            entry.add(head);
            entry.add(tail);
            JsonObject o = new JsonObject();
            o.add("entry", entry);
            return data(one(o));
        });
        s.on("api.core.forumanswer.by.add", p -> {
            if (s.row("forums", "forumId", p.get("forumId")) == null) {
                return StubServer.jsonError("1", "问题不存在");
            }
            if (p.getOrDefault("answerText", "").trim().isEmpty()) {
                return StubServer.jsonError("2", "回答不能为空");
            }
            JsonObject a = new JsonObject();
            a.addProperty("forumAnswerId", s.nextId("forumAnswers", "forumAnswerId"));
            a.addProperty("forumId", Integer.parseInt(p.get("forumId")));
            a.addProperty("answerText", p.get("answerText"));
            a.addProperty("createId", Integer.parseInt(p.get("createId")));
            a.addProperty("createName", p.get("createName"));
            a.addProperty("createDate", now());
            a.addProperty("ingUrls", "");
            s.table("forumAnswers").add(a);
            JsonObject o = new JsonObject();
            o.add("forumAnswer", a);
            return data(one(o));
        });
        // 故障库：该客户的全部故障现象，is_search 为 "true" 时按现象包含 search_content 过滤（总是数组）
        s.on("api.device.all.fault.appear.list.get", p -> {
            boolean search = "true".equals(p.get("is_search"));
            JsonArray faults = new JsonArray();
            for (JsonObject f : s.rows("faultAppears", "userId", p.get("user_id"))) {
                if (!search || f.get("faultAppear").getAsString().contains(p.getOrDefault("search_content", ""))) {
                    faults.add(f);
                }
            }
            JsonObject o = new JsonObject();
            o.add("faultAppear", faults);
            return data(one(o));
        });
    }

    /** {"apiResponseData":{"obj":[...]}} */
    private static String data(JsonArray obj) {
        JsonObject d = new JsonObject();
        d.add("obj", obj);
        JsonObject root = new JsonObject();
        root.add("apiResponseData", d);
        return root.toString();
    }

    private static JsonArray one(JsonObject o) {
        JsonArray a = new JsonArray();
        a.add(o);
        return a;
    }

    private void remove(String table, String field, String value) {
        for (JsonObject row : s.rows(table, field, value)) {
            s.table(table).remove(row);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
