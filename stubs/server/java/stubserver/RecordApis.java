/*
 * Part of the stand-in server: the calls of 一机一档 and 维修辅助 (machine records, documents).
 */
package stubserver;

class RecordApis {
    private final StubServer s;

    RecordApis(StubServer s) {
        this.s = s;
    }

    void register() {
    }
}
