/*
 * Part of the stand-in server: the calls of 帮助中心 (advice).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class HelpApis {
    private final StubServer s;

    HelpApis(StubServer s) {
        this.s = s;
    }

    void register() {
        // 存一条建议，属于该客户的该账号
        s.on("api.core.member.advice.add", p -> {
            JsonObject advice = new JsonObject();
            advice.addProperty("adviceId", s.nextId("advices", "adviceId"));
            advice.addProperty("userId", Integer.parseInt(p.get("user_id")));
            advice.addProperty("memberAccount", p.get("member_account"));
            advice.addProperty("adviceContent", p.get("advice_content"));
            advice.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            s.table("advices").add(advice);
            JsonObject reply = new JsonObject();
            reply.add("memberAdvice", advice);
            JsonObject root = new JsonObject();
            root.add("addMemberAdviceResponse", reply);
            return root.toString();
        });
        // 该客户该账号的建议
        s.on("api.core.member.advice.get", p -> {
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject a : s.rows("advices", "userId", p.get("user_id"))) {
                if (a.get("memberAccount").getAsString().equals(p.get("member_account"))) {
                    mine.add(a);
                }
            }
            return StubServer.deviceList("getMemberAdviceListResponse", "memberAdviceList", "memberAdvice", mine);
        });
    }
}
