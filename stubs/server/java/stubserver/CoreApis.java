/*
 * Part of the stand-in server: the core SDK calls (login, customer, menus), in XML as the SDK
 * asks by default, and the machine list that several areas read.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

class CoreApis {
    private final StubServer s;

    CoreApis(StubServer s) {
        this.s = s;
    }

    void register() {
        registerDevice();
        s.on("api.core.member.login", p -> {
            JsonObject user = s.row("users", "userId", p.get("user_id"));
            if (user == null) {
                return StubServer.xmlError("1", "客户编码不存在！");
            }
            for (JsonObject m : s.rows("members", "userId", p.get("user_id"))) {
                if (m.get("memberAccount").getAsString().equals(p.get("member_account"))
                        && m.get("memberPwd").getAsString().equals(p.get("member_pwd"))) {
                    JsonObject member = new JsonObject();
                    for (String f : new String[]{"memberId", "memberName", "memberAccount", "userId"}) {
                        member.add(f, m.get(f));
                    }
                    member.add("user", user);
                    JsonObject reply = new JsonObject();
                    reply.add("catId", user.get("catId"));
                    reply.add("member", member);
                    reply.addProperty("sessionKey", UUID.randomUUID().toString());
                    return StubServer.xml("loginMemberResponse", reply);
                }
            }
            return StubServer.xmlError("2", "用户名或密码错误！");
        });
        s.on("api.core.user.get", p -> {
            JsonObject user = s.row("users", "userId", p.get("user_id"));
            if (user == null) {
                return StubServer.xmlError("1", "客户编码不存在！");
            }
            JsonObject reply = new JsonObject();
            reply.add("user", user);
            return StubServer.xml("getUserResponse", reply);
        });
        // 有menu_id（非0）时取其子菜单，否则取该客户分类(cat_id)的顶级菜单
        s.on("api.core.menu.list.get", p -> {
            String menuId = p.get("menu_id");
            List<JsonObject> menus = menuId != null && !menuId.equals("0")
                    ? s.rows("menus", "parentId", menuId)
                    : top(p.get("cat_id"));
            menus = new ArrayList<>(menus);
            menus.sort(Comparator.comparingInt(m -> m.has("orderBy") ? m.get("orderBy").getAsInt() : 0));
            JsonObject reply = new JsonObject();
            reply.add("menuList", StubServer.tagged("menu", menus));
            return StubServer.xml("getMenuListResponse", reply);
        });
    }

    /** Shared by 工作计划 and 一机一档: the machines of a customer's model. */
    void registerDevice() {
        s.on("api.device.machine.organization.list.get", p -> {
            List<JsonObject> units = new ArrayList<>();
            for (JsonObject u : s.rows("machineOrganizations", "machineCode", p.get("machine_code"))) {
                if (u.get("userId").getAsString().equals(p.get("user_id"))) {
                    units.add(u);
                }
            }
            return StubServer.deviceList("getMachineOrganizationListResponse", "machineOrganizationList", "machineOrganization", units);
        });
    }

    private List<JsonObject> top(String catId) {
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject m : s.rows("menus", "parentId", "0")) {
            if (m.get("catId").getAsString().equals(catId)) {
                top.add(m);
            }
        }
        return top;
    }
}
