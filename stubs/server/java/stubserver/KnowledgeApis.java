/*
 * Part of the stand-in server: the calls of 经验知识库 (knowledge bases).
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

class KnowledgeApis {
    private final StubServer s;

    KnowledgeApis(StubServer s) {
        this.s = s;
    }

    void register() {
        // 点检、润滑、轮保、保养知识：该客户(user_id)该机型(machine_code)的条目
        s.on("api.device.inspect.list.get", p -> StubServer.deviceList("getInspectListResponse", "inspectList", "inspect",
                ofModel("inspectKnowledge", p.get("user_id"), "machineCode", p.get("machine_code"))));
        s.on("api.device.lubricate.list.get", p -> StubServer.deviceList("getLubricateListResponse", "lubricateList", "lubricate",
                ofModel("lubricateKnowledge", p.get("user_id"), "machineCode", p.get("machine_code"))));
        s.on("api.device.rotation.list.get", p -> StubServer.deviceList("getRotationListResponse", "rotationMaintainList", "rotationMaintain",
                ofModel("rotationKnowledge", p.get("user_id"), "machineCode", p.get("machine_code"))));
        s.on("api.device.maintain.list.get", p -> StubServer.deviceList("getMaintainListResponse", "maintainList", "maintain",
                ofModel("maintainKnowledge", p.get("user_id"), "machineCode", p.get("machine_code"))));
        // 故障现象（机型）与其原因
        s.on("api.device.fault.appear.list.get", p -> StubServer.deviceList("getFaultAppearListResponse", "faultAppearList", "faultAppear",
                ofModel("faultAppears", p.get("user_id"), "machineCode", p.get("machine_code"))));
        s.on("api.device.fault.analyze.list.get", p -> {
            JsonObject appear = s.row("faultAppears", "faultAppearId", String.valueOf(p.get("fault_appear_id")));
            List<JsonObject> causes = appear != null && appear.get("userId").getAsString().equals(p.get("user_id"))
                    ? s.rows("faultAnalyzes", "faultAppearId", p.get("fault_appear_id"))
                    : new ArrayList<JsonObject>();
            return StubServer.deviceList("getFaultAnalyzeListResponse", "faultAnalyzeList", "faultAnalyze", causes);
        });
        // 机型的SOP：type 1、2 两类，已删除的(delFlag 1)不发
        s.on("api.device.maintain.sop.list.get", p -> {
            List<JsonObject> sops = new ArrayList<>();
            for (JsonObject sop : ofModel("maintainSops", p.get("user_id"), "mechanics", p.get("machine_code"))) {
                if (sop.get("type").getAsString().equals(p.get("type")) && sop.get("delFlag").getAsInt() == 0) {
                    sops.add(sop);
                }
            }
            return StubServer.deviceList("getMaintainSopListResponse", "maintainSopList", "maintainSop", sops);
        });
    }

    /** The rows of a table of that customer whose model field is that model. */
    private List<JsonObject> ofModel(String table, String userId, String field, String model) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject row : s.rows(table, field, String.valueOf(model))) {
            if (row.get("userId").getAsString().equals(userId)) {
                found.add(row);
            }
        }
        return found;
    }
}
