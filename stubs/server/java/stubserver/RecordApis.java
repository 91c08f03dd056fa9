/*
 * Part of the stand-in server: the calls of 一机一档 and 维修辅助 (machine records, documents).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

class RecordApis {
    private final StubServer s;

    RecordApis(StubServer s) {
        this.s = s;
    }

    void register() {
        // 改造履历：{"apiResponseData":{"obj":[{"reforms": OBJ or [..]}]}}，没有记录时 obj 为空
        s.on("api.device.reforms.reforms.list", p -> {
            List<JsonObject> rows = s.rows("reforms", "machineOrganizationId", p.get("machine_organization_id"));
            JsonArray obj = new JsonArray();
            if (!rows.isEmpty()) {
                JsonObject e = new JsonObject();
                e.add("reforms", StubServer.oneOrMany(rows));
                obj.add(e);
            }
            return apiResponseData(obj);
        });
        s.on("api.device.repair.resume.list.get", p -> StubServer.deviceList("getRepairResumeListResponse", "repairList", "repair",
                s.rows("repairs", "machineOrganizationId", p.get("machine_organization_id"))));
        s.on("api.device.element.get", p ->
                one("getElementResponse", "element", s.row("elements", "elementId", p.get("element_id"))));
        s.on("api.doc.document.get", p ->
                one("getDocumentResponse", "document", s.row("documents", "docId", p.get("doc_id"))));
        s.on("api.doc.bom.image.get", p ->
                one("getBomImageResponse", "bomImage", s.row("bomImages", "bomImageId", p.get("bom_image_id"))));
        // 3D资料：按 link_id 给出页面地址（messageId）
        s.on("api.doc.phone.document.get.by.linkid", p -> {
            JsonObject doc = s.row("phoneDocuments", "linkId", p.get("link_id"));
            if (doc == null) {
                return StubServer.jsonError("0", "没有数据");
            }
            JsonObject msg = new JsonObject();
            msg.add("messageId", doc.get("url"));
            JsonObject root = new JsonObject();
            root.add("mnsSendTestResponse", msg);
            return root.toString();
        });
        // 资料访问记录（Visitquest）：记下被打开资料的菜单id
        s.on("api.core.menu.visit.add", p -> {
            JsonObject visit = new JsonObject();
            visit.addProperty("visitId", s.nextId("menuVisits", "visitId"));
            visit.addProperty("menuId", Integer.parseInt(p.get("menu_id")));
            s.table("menuVisits").add(visit);
            JsonArray obj = new JsonArray();
            obj.add(visit);
            return apiResponseData(obj);
        });
    }

    /** {"root":{"name": row}}, or the "nothing found" reply. */
    private static String one(String root, String name, JsonObject row) {
        if (row == null) {
            return StubServer.jsonError("0", "没有数据");
        }
        JsonObject inner = new JsonObject();
        inner.add(name, row);
        JsonObject outer = new JsonObject();
        outer.add(root, inner);
        return outer.toString();
    }

    private static String apiResponseData(JsonElement obj) {
        JsonObject data = new JsonObject();
        data.add("obj", obj);
        JsonObject root = new JsonObject();
        root.add("apiResponseData", data);
        return root.toString();
    }
}
