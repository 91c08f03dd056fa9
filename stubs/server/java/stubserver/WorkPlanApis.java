/*
 * Part of the stand-in server: the calls of 工作计划 and 任务执行 (plans, tasks, history).
 */
package stubserver;

class WorkPlanApis {
    private final StubServer s;

    WorkPlanApis(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
