/*
 * Part of the stand-in server: the calls of 工作计划 and 任务执行 (plans, tasks, history).
 * 点检 / 润滑 / 进站保养 tasks (inspect / lubricate / maintain) are rows of <kind>Tasks naming a
 * definition in <kind>s; a task is done once it has an op in <kind>TaskOps (its last op counts).
 * Rotation plans hold items whose planItemStatus the update call sets.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

class WorkPlanApis {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final StubServer s;

    WorkPlanApis(StubServer s) {
        this.s = s;
    }

    void register() {
        for (String kind : new String[]{"inspect", "lubricate", "maintain"}) {
            tasks(kind, Character.toUpperCase(kind.charAt(0)) + kind.substring(1));
        }
        s.on("api.device.rotation.plan.list.get", p -> StubServer.deviceList("getRotationPlanListResponse",
                "rotationPlanList", "rotationPlan", s.rows("rotationPlans", "machineOrganizationId", p.get("machine_organization_id"))));
        s.on("api.device.rotation.plan.item.list.get", p -> StubServer.deviceList("getRotationPlanItemListResponse",
                "rotationPlanItemList", "rotationPlanItem", s.rows("rotationPlanItems", "rotationPlanId", p.get("rotation_plan_id"))));
        s.on("api.device.rotation.plan.item.update", p -> {
            JsonObject item = s.row("rotationPlanItems", "rotationPlanItemId", p.get("rotation_plan_item_id"));
            if (item == null) {
                return StubServer.jsonError("1", "轮保项目不存在");
            }
            item.addProperty("planItemStatus", Integer.parseInt(p.get("plan_item_status")));
            item.addProperty("workerId", Integer.parseInt(p.get("worker_id")));
            item.addProperty("updateTime", LocalDateTime.now().format(TIME));
            JsonObject reply = new JsonObject();
            reply.add("rotationPlanItem", item);
            return wrap("updateRotationPlanItemResponse", reply);
        });
        // 该机台各轮保计划中自 start_time 起执行过（4 完成、6 故障）的项目
        s.on("api.device.rotation.plan.item.history.list.get", p -> {
            LocalDate since = day(p.get("start_time"));
            List<JsonObject> done = new ArrayList<>();
            for (JsonObject plan : s.rows("rotationPlans", "machineOrganizationId", p.get("machine_organization_id"))) {
                for (JsonObject item : s.rows("rotationPlanItems", "rotationPlanId", plan.get("rotationPlanId").getAsString())) {
                    int status = item.get("planItemStatus").getAsInt();
                    if ((status == 4 || status == 6) && !day(item.get("updateTime").getAsString()).isBefore(since)) {
                        done.add(item);
                    }
                }
            }
            return arrayList("getRotationPlanItemListResponse", "rotationPlanItemList", "rotationPlanItem", done);
        });
    }

    /** The task list, op add and op history calls of one kind (inspect, lubricate or maintain). */
    private void tasks(String kind, String cap) {
        String tasks = kind + "Tasks", ops = kind + "TaskOps", taskId = kind + "TaskId";
        // is_full=false：未执行的任务（待办）；is_full=true：已执行的任务，带最后一次执行记录
        s.on("api.device." + kind + ".task.list.get", p -> {
            boolean full = "true".equals(p.get("is_full"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject task : s.rows(tasks, "machineOrganizationId", p.get("machine_organization_id"))) {
                JsonObject op = lastOp(ops, taskId, task.get(taskId).getAsString());
                if ((op != null) == full) {
                    JsonObject row = withDefinition(kind, task);
                    if (op != null) {
                        row.add(kind + "TaskOp", op);
                    }
                    found.add(row);
                }
            }
            return StubServer.deviceList("get" + cap + "TaskListResponse", kind + "TaskList", kind + "Task", found);
        });
        s.on("api.device." + kind + ".task.op.add", p -> {
            JsonObject task = s.row(tasks, taskId, p.get(kind + "_task_id"));
            if (task == null) {
                return StubServer.jsonError("1", "任务不存在");
            }
            LocalDateTime now = LocalDateTime.now();
            JsonObject op = new JsonObject();
            op.addProperty(kind + "TaskOpId", s.nextId(ops, kind + "TaskOpId"));
            op.add(taskId, task.get(taskId));
            op.add("machineOrganizationId", task.get("machineOrganizationId"));
            op.addProperty("createDate", Integer.parseInt(now.format(DateTimeFormatter.BASIC_ISO_DATE)));
            op.addProperty("taskOpStatus", Integer.parseInt(p.get("task_op_status")));
            op.addProperty("execTime", now.format(TIME));
            s.table(ops).add(op);
            JsonObject reply = new JsonObject();
            reply.add(kind + "TaskOp", op);
            return wrap("add" + cap + "TaskOpResponse", reply);
        });
        // 该机台自 start_time 起的执行记录，各带其任务的定义
        s.on("api.device." + kind + ".task.op.list.get", p -> {
            LocalDate since = day(p.get("start_time"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject op : s.rows(ops, "machineOrganizationId", p.get("machine_organization_id"))) {
                if (!day(op.get("execTime").getAsString()).isBefore(since)) {
                    JsonObject row = op.deepCopy();
                    JsonObject task = s.row(tasks, taskId, op.get(taskId).getAsString());
                    row.add(kind, withDefinition(kind, task).get(kind));
                    found.add(row);
                }
            }
            return arrayList("get" + cap + "TaskOpListResponse", kind + "TaskOpList", kind + "TaskOp", found);
        });
    }

    /** A copy of the task with its definition under the kind's name. */
    private JsonObject withDefinition(String kind, JsonObject task) {
        JsonObject row = task.deepCopy();
        row.add(kind, s.row(kind + "s", kind + "Id", task.get(kind + "Id").getAsString()));
        return row;
    }

    private JsonObject lastOp(String ops, String taskId, String id) {
        List<JsonObject> found = s.rows(ops, taskId, id);
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    /** The date of "2024-3-7" or "2024-03-07 08:00:00". */
    private static LocalDate day(String text) {
        String[] ymd = text.trim().split("[ T]")[0].split("-");
        return LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
    }

    /** The history lists are parsed into List fields, so their elements are always an array. */
    private static String arrayList(String root, String listName, String elemName, List<JsonObject> rows) {
        if (rows.isEmpty()) {
            return StubServer.jsonError("0", "没有数据");
        }
        JsonObject elem = new JsonObject();
        elem.add(elemName, new Gson().toJsonTree(rows));
        JsonArray list = new JsonArray();
        list.add(elem);
        JsonObject inner = new JsonObject();
        inner.add(listName, list);
        return wrap(root, inner);
    }

    private static String wrap(String root, JsonObject body) {
        JsonObject outer = new JsonObject();
        outer.add(root, body);
        return outer.toString();
    }
}
